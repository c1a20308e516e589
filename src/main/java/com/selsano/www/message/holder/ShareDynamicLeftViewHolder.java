package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatShareDynamicLeftBinding;

/**
 * ViewHolder for the received shared moment row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class ShareDynamicLeftViewHolder extends RecyclerView.ViewHolder {

    public ItemChatShareDynamicLeftBinding mViewBinding;

    public ShareDynamicLeftViewHolder(@NonNull ItemChatShareDynamicLeftBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
