package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatInviteCallBinding;

/**
 * ViewHolder for the call invite row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class InviteCallViewHolder extends RecyclerView.ViewHolder {

    public ItemChatInviteCallBinding mViewBinding;

    public InviteCallViewHolder(@NonNull ItemChatInviteCallBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
