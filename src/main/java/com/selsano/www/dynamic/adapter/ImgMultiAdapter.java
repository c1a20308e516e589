/*
 * Loads each image URL of a multi-image moment into an item_dynamic_multi cell as a rounded image,
 * tying the load to the first host that is still alive.
 */
package com.selsano.www.dynamic.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.GlideUtils2;

public class ImgMultiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public ImgMultiAdapter(FragmentActivity mActivity, Fragment mFragment) {
        super(R.layout.item_dynamic_multi);
        this.mActivity = mActivity;
        this.mFragment = mFragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        AppCompatImageView dynamicImg = holder.getView(R.id.item_dynamic_multi_img);
        // Fragment first, activity second, so the load follows the narrowest lifecycle that is not
        // destroyed; when both are destroyed, the overload that takes only the view is used. All
        // three calls pass the same common options and placeholder.
        if (!AppUtils.isDestroy(mFragment)) {
            GlideUtils2.INSTANCE.loadRoundImage(mFragment, dynamicImg, item, GlideUtils2.OptionComm().placeholder(2131231543));
        } else if(!AppUtils.isDestroy(mActivity)){
            GlideUtils2.INSTANCE.loadRoundImage(mActivity, dynamicImg, item, GlideUtils2.OptionComm().placeholder(2131231543));
        }else {
            GlideUtils2.INSTANCE.loadRoundImage(dynamicImg, item, GlideUtils2.OptionComm().placeholder(2131231543));
        }
    }
}
