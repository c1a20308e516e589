/*
 * Shows a list of selectable items in a popup built with the one-argument base constructor, so it
 * is not dimmed. setData must be called after construction to fill it.
 */
package com.selsano.www.dialog.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsano.www.R;
import com.fenlenia.comm.adapter.CommBottomAdapter;
import com.fenlenia.comm.bean.CommBottomBean;
import com.fenlenia.comm.databinding.DialogCommSelectBinding;
import com.fenlenia.comm.utils.SizeUtils;

import java.util.List;

public class CommSelectPop extends BasePop<DialogCommSelectBinding> {
    public CommSelectPop(Activity context) {
        super(context);
    }

    @Override
    protected DialogCommSelectBinding getViewBinding() {
        return DialogCommSelectBinding.inflate(LayoutInflater.from(activity));
    }

    public void setData(float dpWidth, List<CommBottomBean> bottomBeanList, OnItemClickListener listener){
        // The root's own layout params are changed and set back so the new width takes effect;
        // only the width is touched.
        ViewGroup.LayoutParams layoutParams = mViewBind.getRoot().getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(dpWidth);
        mViewBind.getRoot().setLayoutParams(layoutParams);
        mViewBind.getRoot().setBackgroundResource(R.drawable.bg_home_item_boy);

        mViewBind.listRecycler.setHasFixedSize(true);
        // Each call builds a new adapter, replacing any earlier adapter and its click listener.
        CommBottomAdapter mAdapter = new CommBottomAdapter();
        mViewBind.listRecycler.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(listener);

        mAdapter.setList(bottomBeanList);
    }
}
