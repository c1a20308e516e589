package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatDynamicTipsBinding;

/**
 * ViewHolder for the dynamic tips row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class DynamicTipsViewHolder extends RecyclerView.ViewHolder {

    public ItemChatDynamicTipsBinding mViewBinding;

    public DynamicTipsViewHolder(@NonNull ItemChatDynamicTipsBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
