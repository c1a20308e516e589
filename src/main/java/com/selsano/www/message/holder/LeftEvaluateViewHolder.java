package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatLeftEvaluateBinding;

/**
 * ViewHolder for the received evaluation row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class LeftEvaluateViewHolder extends RecyclerView.ViewHolder {

    public ItemChatLeftEvaluateBinding mViewBinding;

    public LeftEvaluateViewHolder(@NonNull ItemChatLeftEvaluateBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
