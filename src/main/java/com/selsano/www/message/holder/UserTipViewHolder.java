package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatUserTipBinding;

/**
 * ViewHolder for the user tip row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class UserTipViewHolder extends RecyclerView.ViewHolder {

    public ItemChatUserTipBinding mViewBinding;

    public UserTipViewHolder(@NonNull ItemChatUserTipBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
