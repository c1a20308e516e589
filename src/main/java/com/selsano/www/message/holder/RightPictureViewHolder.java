package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatRightPictureBinding;

/**
 * ViewHolder for the sent picture row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class RightPictureViewHolder extends RecyclerView.ViewHolder {

    public ItemChatRightPictureBinding mViewBinding;

    public RightPictureViewHolder(@NonNull ItemChatRightPictureBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
