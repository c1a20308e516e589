package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatRightTextBinding;

/**
 * ViewHolder for the sent text row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class RightTextViewHolder extends RecyclerView.ViewHolder {

    public ItemChatRightTextBinding mViewBinding;

    public RightTextViewHolder(@NonNull ItemChatRightTextBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
