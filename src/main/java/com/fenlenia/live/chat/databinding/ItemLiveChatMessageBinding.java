/*
 * Binds the chat row layout, whose root view is itself the single text view, so getRoot and
 * itemLiveChatContent return the same object. inflate never attaches while inflating. It adds the
 * row to the parent only when asked, then passes the row to bind, which casts the root.
 */
package com.fenlenia.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenlenia.live.chat.R;

public final class ItemLiveChatMessageBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView itemLiveChatContent;

  private ItemLiveChatMessageBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView itemLiveChatContent) {
    this.rootView = rootView;
    this.itemLiveChatContent = itemLiveChatContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the row itself rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.item_live_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChatMessageBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null view is rejected here with the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups, because the row's root is the text view.
    AppCompatTextView itemLiveChatContent = (AppCompatTextView) rootView;

    return new ItemLiveChatMessageBinding((AppCompatTextView) rootView, itemLiveChatContent);
  }
}
