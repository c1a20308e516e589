/*
 * Binds poster banner pages, each a poster image URL plus one QR code image shared by all pages.
 * It records each bound page's root view by position so callers can reach it through getViewMap.
 * setQrcode must come before binding for the code to appear.
 */
package com.selsano.www.dialog.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.ArrayMap;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.fenlenia.comm.utils.GlideUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.Map;

public class SharePosterBannerAdapter extends BaseBannerAdapter<String> {

    /**
     * Null or empty skips the QR load, so pages bound before setQrcode keep no code until they are
     * bound again.
     */
    private String mQrcode;

    private final Map<Integer, View> mViewMap;

    public SharePosterBannerAdapter() {
        mViewMap = new ArrayMap<>();
        mViewMap.clear();
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        // Binding the same position again replaces the stored view, so the map holds one view per
        // position.
        mViewMap.put(position, holder.itemView);

        ShapeableImageView itemSharePosterImg = holder.findViewById(R.id.item_share_poster_img);
        AppCompatImageView itemSharePosterQrcode = holder.findViewById(R.id.item_share_poster_qrcode);
        GlideUtils.loadRoundImage(itemSharePosterImg, data);
        if (!TextUtils.isEmpty(mQrcode)) {
            GlideUtils.loadRoundImage(itemSharePosterQrcode, mQrcode);
        }
    }

    public void setQrcode(String qrcode) {
        this.mQrcode = qrcode;
    }

    public Map<Integer, View> getViewMap() {
        return mViewMap;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_share_poster_banner;
    }
}
