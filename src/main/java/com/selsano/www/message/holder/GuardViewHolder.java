package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatGuardBinding;

/**
 * ViewHolder for the guard row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class GuardViewHolder extends RecyclerView.ViewHolder {

    public ItemChatGuardBinding mViewBinding;

    public GuardViewHolder(@NonNull ItemChatGuardBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
