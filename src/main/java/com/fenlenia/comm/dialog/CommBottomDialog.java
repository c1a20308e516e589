/*
 * Bottom sheet that lists CommBottomBean rows through a CommBottomAdapter, with an optional
 * icon-and-title header and a cancel button. initView pins it to the bottom at full width through
 * the shared config, and the cancel click asks the listener before dismissing. setTop, setData and
 * update use mViewBinding, so they need the dialog created first.
 */
package com.fenlenia.comm.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlenia.comm.R;
import com.fenlenia.comm.adapter.CommBottomAdapter;
import com.fenlenia.comm.bean.CommBottomBean;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.databinding.DialogCommBottomBinding;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.GlideUtils;

import java.util.List;

public class CommBottomDialog extends BaseAppCompatDialog<DialogCommBottomBinding> implements View.OnClickListener {
    /**
     * Replaces any listener given earlier.
     */
    public void setOnDialogListener(OnDialogListener onDialogListener) {
        mOnDialogListener = onDialogListener;
    }

    public CommBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected DialogCommBottomBinding getViewBinding() {
        return DialogCommBottomBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        // The cancel button is the only click view, so onClick sees only its id.
        return new View[]{mViewBinding.dialogCommBottomCancel};
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        // Width 0 with ratio 1 makes dialogShow use MATCH_PARENT, a full-width sheet.
        config.gravity = Gravity.BOTTOM;
        config.width = 0;
        config.widthRatio = 1F;
        addOnClickListener(this);
    }

    /**
     * Null until setData; update does nothing before then.
     */
    private CommBottomAdapter mAdapter;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_comm_bottom_cancel) {
            if (mOnDialogListener != null) {
                // The listener's onCancel result decides: true dismisses, false keeps the sheet
                // open.
                if (mOnDialogListener.onCancel(this)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    }

    /**
     * Shows the header; an empty icon hides the round image while the title is still set.
     */
    public void setTop(String icon, String title) {
        mViewBinding.dialogCommBottomTopLayout.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(icon)) {
            mViewBinding.dialogCommBottomTopHead.setVisibility(View.GONE);
        } else {
            mViewBinding.dialogCommBottomTopHead.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(mViewBinding.dialogCommBottomTopHead, icon);
        }
        mViewBinding.dialogCommBottomTopName.setText(title);
    }

    /**
     * Each call builds a new adapter and replaces the old one with its click listener.
     */
    public void setData(List<CommBottomBean> list, OnItemClickListener onItemClickListener) {
        mViewBinding.listRecycler.setHasFixedSize(true);
        mAdapter = new CommBottomAdapter();
        mViewBinding.listRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(onItemClickListener);
        mAdapter.setList(list);
    }

    public void update(int type, String text) {
        if (mAdapter != null) {
            // Every row with the given type gets the text, not just the first, then the whole list
            // redraws.
            for (CommBottomBean bean : mAdapter.getData()) {
                if (bean.getType() == type) {
                    bean.setText(text);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
