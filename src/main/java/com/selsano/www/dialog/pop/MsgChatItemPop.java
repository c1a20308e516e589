/*
 * Offers up to two actions for a chat item, tvCopy and tvReBack, each shown only when its
 * constructor flag is true. A click on tvCopy passes 1 to the callback and a click on tvReBack
 * passes 2, if a callback was given, and then the pop dismisses.
 */
package com.selsano.www.dialog.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.selsano.www.R;
import com.selsano.www.databinding.PopMsgChatItemBinding;
import com.selsano.www.listener.OnCallBack;

public class MsgChatItemPop extends BasePop<PopMsgChatItemBinding> implements View.OnClickListener {

    private OnCallBack<Integer> callBack;
    private boolean canReBack, isText;

    public MsgChatItemPop(Activity context, boolean canReBack, boolean isText, OnCallBack<Integer> callBack) {
        super(context);
        this.callBack = callBack;
        this.canReBack = canReBack;
        this.isText = isText;
        // The base constructor already ran initView while both flags were still false, which hid
        // both items; this second call applies the real flags.
        initView();
    }

    @Override
    protected PopMsgChatItemBinding getViewBinding() {
        return PopMsgChatItemBinding.inflate(LayoutInflater.from(activity));
    }

    @Override
    protected void initView() {
        if (canReBack) {
            mViewBind.tvReBack.setVisibility(View.VISIBLE);
            mViewBind.tvReBack.setOnClickListener(this);
        } else {
            mViewBind.tvReBack.setVisibility(View.GONE);
        }
        if (isText) {
            mViewBind.tvCopy.setVisibility(View.VISIBLE);
            mViewBind.tvCopy.setOnClickListener(this);
        } else {
            mViewBind.tvCopy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Hidden items get no click listener, so only visible items can reach these branches.
        if (id == R.id.tvCopy) {
            if (null != callBack) {
                callBack.onCallBack(1);
            }
            dismiss();
        } else if (id == R.id.tvReBack) {
            if (null != callBack) {
                callBack.onCallBack(2);
            }
            dismiss();
        }
    }

}
