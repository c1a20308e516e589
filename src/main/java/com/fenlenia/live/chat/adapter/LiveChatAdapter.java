/*
 * Shows live chat entries in a RecyclerView, using one row layout for every kind of entry. Each
 * bean's getType becomes the view type, and onBindViewHolder uses it to pick the system, message
 * or gift binding. Row clicks and row attachment are passed to listeners that may be set at any
 * time or never set. Gift rows replace the first PLACEHOLDER_GIFT_ICON in the bean's text with an
 * image span once per bean, and a flag on the bean marks that this was done.
 */
package com.fenlenia.live.chat.adapter;

import static com.fenlenia.live.chat.enums.LiveChatType.GIFT;
import static com.fenlenia.live.chat.enums.LiveChatType.MESSAGE;
import static com.fenlenia.live.chat.enums.LiveChatType.SYSTEM;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.live.chat.GlideImageSpan;
import com.fenlenia.live.chat.bean.LiveChatBean;
import com.fenlenia.live.chat.databinding.ItemLiveChatMessageBinding;
import com.fenlenia.live.chat.enums.LiveChatType;
import com.fenlenia.live.chat.holder.LiveChatMessageHolder;
import com.fenlenia.live.chat.listener.OnItemClickListener;
import com.fenlenia.live.chat.listener.OnItemViewAttachedListener;

import java.util.List;

public class LiveChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Marker inside gift text where the icon goes. Only its first occurrence is replaced, and the
     * span covers its 5 characters.
     */
    public static final String PLACEHOLDER_GIFT_ICON = "[img]";
    /**
     * Kept as passed in and read on every call, so the count and contents follow whatever the list
     * holds when RecyclerView asks.
     */
    private final List<LiveChatBean> mDataList;
    private OnItemClickListener<LiveChatBean> mItemClickListener;
    private OnItemViewAttachedListener mItemViewAttachedListener;

    public LiveChatAdapter(List<LiveChatBean> mDataList) {
        this.mDataList = mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener<LiveChatBean> mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setOnItemViewAttachedListener(OnItemViewAttachedListener mItemViewAttachedListener) {
        this.mItemViewAttachedListener = mItemViewAttachedListener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (mItemViewAttachedListener != null) {
            // The position comes from RecyclerView and can be RecyclerView.NO_POSITION (-1) if the
            // holder no longer maps to an item.
            mItemViewAttachedListener.onItemViewAttached(holder.getBindingAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView binds no rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is returned as is. onBindViewHolder handles SYSTEM (1), MESSAGE (2) and
        // GIFT (3) and binds nothing for any other value.
        return mDataList == null ? super.getItemViewType(position) : mDataList.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same row. attachToParent is false because RecyclerView adds
        // rows itself.
        ItemLiveChatMessageBinding binding = ItemLiveChatMessageBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new LiveChatMessageHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each cast below holds because onCreateViewHolder only ever creates
        // LiveChatMessageHolder.
        @LiveChatType int type = getItemViewType(position);
        if (type == SYSTEM) {
            setSystemData((LiveChatMessageHolder) holder, position);
        } else if (type == MESSAGE) {
            setMessageData((LiveChatMessageHolder) holder, position);
        } else if (type == GIFT) {
            setGiftData((LiveChatMessageHolder) holder, position);
        }
    }

    private void setSystemData(LiveChatMessageHolder holder, int position) {
        LiveChatBean item = mDataList.get(position);
        // A null entry returns before any view or listener is touched.
        if (item == null) {
            return;
        }
        holder.mViewBinding.itemLiveChatContent.setText(item.getSpannableString());
        // The listener captures the item and the position from this bind. A click is forwarded
        // only when the entry has a sender and a click listener is registered.
        holder.mViewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getFromUser() != null && mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position, item);
                }
            }
        });
    }

    private void setMessageData(LiveChatMessageHolder holder, int position) {
        LiveChatBean item = mDataList.get(position);
        if (item == null) {
            return;
        }
        // Message rows show the bean's text as given, the same way system rows do.
        holder.mViewBinding.itemLiveChatContent.setText(item.getSpannableString());
        holder.mViewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getFromUser() != null && mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position, item);
                }
            }
        });
    }

    private void setGiftData(LiveChatMessageHolder holder, int position) {
        LiveChatBean item = mDataList.get(position);
        if (item == null) {
            return;
        }
        holder.mViewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getFromUser() != null && mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position, item);
                }
            }
        });

        SpannableStringBuilder itemSpan = item.getSpannableString();
        // The check order matters: the flag is read first, and a null span skips the block without
        // calling toString.
        if (!item.isReplaceGiftIcon() && itemSpan != null && itemSpan.toString().contains(PLACEHOLDER_GIFT_ICON)) {
            // The flag is set on the bean before the span is added, so later binds of the same
            // bean skip this block.
            item.setReplaceGiftIcon(true);
            // For example, with the text "sent [img] x1", start is 5 and the span covers indices 5
            // to 10.
            int start = itemSpan.toString().indexOf(PLACEHOLDER_GIFT_ICON);
            Log.d("LiveChatAdapter", PLACEHOLDER_GIFT_ICON + "下标：" + start + "，itemSpan: " + itemSpan);
            // The span gets the row's text view and the gift icon, is centred, and is sized at
            // 20dp converted to pixels. It replaces the placeholder characters exclusively at both
            // ends.
            itemSpan.setSpan(new GlideImageSpan(holder.mViewBinding.itemLiveChatContent, item.getGift().getIcon())
                            .setAlign(GlideImageSpan.Align.CENTER)
                            .setDrawableSize(SizeUtils.dp2px(20f)),
                    start, start + PLACEHOLDER_GIFT_ICON.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The text is set even when there is no placeholder or the flag was already set, so a
        // recycled row never keeps an older entry's text.
        holder.mViewBinding.itemLiveChatContent.setText(itemSpan);
    }

}
