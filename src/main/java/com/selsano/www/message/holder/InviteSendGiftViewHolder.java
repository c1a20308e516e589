package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatInviteSendGiftBinding;

/**
 * ViewHolder for the invite to send a gift row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class InviteSendGiftViewHolder extends RecyclerView.ViewHolder {

    public ItemChatInviteSendGiftBinding mViewBinding;

    public InviteSendGiftViewHolder(@NonNull ItemChatInviteSendGiftBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
