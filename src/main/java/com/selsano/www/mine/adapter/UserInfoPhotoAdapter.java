/*
 * Grid of profile photos whose item width and corner radius are fixed when the adapter is built.
 * Each bind applies that width and radius. An empty URL shows the add-photo placeholder. The
 * delete button shows only in edit mode, for photos that have a URL, and taps on it go to the
 * child-click listener.
 */
package com.selsano.www.mine.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.math.MathUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.mine.bean.PhotoBean;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.SizeUnitsKt;

import org.apache.commons.lang3.StringUtils;

public class UserInfoPhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    private final int width;
    private final float corner;

    /**
     * Sentinels matching ViewGroup's own -1 and -2, so callers can request match or wrap width
     * instead of a dp size.
     */
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;

    public UserInfoPhotoAdapter(int dpWidth, float dpCorner) {
        super(R.layout.item_user_info_photo);
        if (dpWidth == MATCH_PARENT) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (dpWidth == WRAP_CONTENT) {
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // Other widths are clamped to 30..300 dp before conversion: 500 becomes 300 dp, 10
            // becomes 30 dp.
            width = SizeUnitsKt.dp2px(MathUtils.clamp(dpWidth, 30, 300));
        }
        corner = SizeUnitsKt.dp2px(dpCorner);
        addChildClickViewIds(R.id.item_user_info_photo_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean photoBean) {
        ConstraintLayout root = helper.getView(R.id.item_user_info_photo_root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = width;
        root.setLayoutParams(params);
        // A placeholder slot with no URL never shows the delete button, even in edit mode.
        helper.setVisible(R.id.item_user_info_photo_delete, photoBean.isEdit() && !TextUtils.isEmpty(photoBean.getUrl()));
        ShapeableImageView thumb = helper.getView(R.id.item_user_info_photo_img);
        // Blank URLs, including whitespace-only ones, get the add-photo icon.
        if (StringUtils.isBlank(photoBean.getUrl())) {
            GlideUtils.loadRoundImage(thumb, R.mipmap.ic_addphoto_80);
        } else {
            GlideUtils.loadRoundImage(thumb, photoBean.getUrl());
        }
        // The corner radius is reapplied on every bind so recycled thumbnails keep the configured
        // rounding.
        thumb.setShapeAppearanceModel(
                thumb.getShapeAppearanceModel().toBuilder()
                        .setAllCornerSizes(corner)
                        .build()
        );
    }
}
