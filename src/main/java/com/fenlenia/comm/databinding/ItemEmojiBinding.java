/*
 * Binds item_emoji, a layout made of one AppCompatTextView, exposing it as both getRoot() and
 * itemEmojiTvEmoji. The inflate overloads create the view and pass it to bind, which checks for
 * null and casts without searching children.
 */
package com.fenlenia.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenlenia.comm.R;

public final class ItemEmojiBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView itemEmojiTvEmoji;

  private ItemEmojiBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView itemEmojiTvEmoji) {
    this.rootView = rootView;
    this.itemEmojiTvEmoji = itemEmojiTvEmoji;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the text view has no parent-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View rootView) {
    // Throws with the parameter name as the message, instead of the missing-id message used where
    // children are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView itemEmojiTvEmoji = (AppCompatTextView) rootView;

    return new ItemEmojiBinding((AppCompatTextView) rootView, itemEmojiTvEmoji);
  }
}
