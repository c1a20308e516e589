package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatRightEvaluateBinding;

/**
 * ViewHolder for the sent evaluation row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class RightEvaluateViewHolder extends RecyclerView.ViewHolder {

    public ItemChatRightEvaluateBinding mViewBinding;

    public RightEvaluateViewHolder(@NonNull ItemChatRightEvaluateBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
