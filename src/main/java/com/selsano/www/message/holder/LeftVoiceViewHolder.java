package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatLeftVoiceBinding;

/**
 * ViewHolder for the received voice row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class LeftVoiceViewHolder extends RecyclerView.ViewHolder {

    public ItemChatLeftVoiceBinding mViewBinding;

    public LeftVoiceViewHolder(@NonNull ItemChatLeftVoiceBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
