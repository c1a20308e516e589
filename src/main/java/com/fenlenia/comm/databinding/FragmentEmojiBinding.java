/*
 * Binds the fragment_emoji layout, whose root is itself a RecyclerView, so getRoot() and
 * emojiRvEmoji return the same view object. bind does no id lookup; it only rejects null and
 * casts.
 */
package com.fenlenia.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlenia.comm.R;

public final class FragmentEmojiBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView emojiRvEmoji;

  private FragmentEmojiBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView emojiRvEmoji) {
    this.rootView = rootView;
    this.emojiRvEmoji = emojiRvEmoji;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup runs here that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so any non-RecyclerView passed to bind throws a
    // ClassCastException here.
    RecyclerView emojiRvEmoji = (RecyclerView) rootView;

    return new FragmentEmojiBinding((RecyclerView) rootView, emojiRvEmoji);
  }
}
