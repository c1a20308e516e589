package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatShareDynamicRightBinding;

/**
 * ViewHolder for the sent shared moment row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class ShareDynamicRightViewHolder extends RecyclerView.ViewHolder {

    public ItemChatShareDynamicRightBinding mViewBinding;

    public ShareDynamicRightViewHolder(@NonNull ItemChatShareDynamicRightBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
