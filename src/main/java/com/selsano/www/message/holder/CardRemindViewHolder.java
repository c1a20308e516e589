package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatCardRemindBinding;

/**
 * ViewHolder for the card remind row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class CardRemindViewHolder extends RecyclerView.ViewHolder {

    public ItemChatCardRemindBinding mViewBinding;

    public CardRemindViewHolder(@NonNull ItemChatCardRemindBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
