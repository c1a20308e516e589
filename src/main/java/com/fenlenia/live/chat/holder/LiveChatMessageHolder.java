/*
 * Row holder that keeps the row binding so the adapter can reach its text view. The item view it
 * passes to RecyclerView is the binding's root.
 */
package com.fenlenia.live.chat.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.live.chat.databinding.ItemLiveChatMessageBinding;

public class LiveChatMessageHolder extends RecyclerView.ViewHolder {

    public ItemLiveChatMessageBinding mViewBinding;

    public LiveChatMessageHolder(@NonNull ItemLiveChatMessageBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }

}
