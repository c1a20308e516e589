package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatLoveLetterBinding;

/**
 * ViewHolder for the love letter tip row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class LoveLetterTipViewHolder extends RecyclerView.ViewHolder {

    public ItemChatLoveLetterBinding mViewBinding;

    public LoveLetterTipViewHolder(@NonNull ItemChatLoveLetterBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
