package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatRightVoiceBinding;

/**
 * ViewHolder for the sent voice row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class RightVoiceViewHolder extends RecyclerView.ViewHolder {

    public ItemChatRightVoiceBinding mViewBinding;

    public RightVoiceViewHolder(@NonNull ItemChatRightVoiceBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
