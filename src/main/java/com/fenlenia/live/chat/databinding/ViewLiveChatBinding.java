/*
 * Binds the chat panel layout, whose root is a ConstraintLayout, to typed fields for its nine
 * child views. inflate never attaches while inflating. It adds the view to the parent only when
 * asked and then always calls bind. bind looks up each child id in a fixed order and returns a
 * binding only when all nine are found. Otherwise it throws a NullPointerException that names the
 * first id that is missing.
 */
package com.fenlenia.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenlenia.live.chat.R;

public final class ViewLiveChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton liveBtn1;

  @NonNull
  public final MaterialButton liveBtn2;

  @NonNull
  public final MaterialButton liveBtn3;

  @NonNull
  public final MaterialButton liveBtn4;

  @NonNull
  public final AppCompatTextView liveChatBottomContent;

  @NonNull
  public final RecyclerView liveChatRecycler;

  @NonNull
  public final LinearLayoutCompat liveChatRecyclerLayout;

  @NonNull
  public final LinearLayoutCompat liveChatTest;

  @NonNull
  public final MaterialButton liveChatUnread;

  private ViewLiveChatBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton liveBtn1,
      @NonNull MaterialButton liveBtn2, @NonNull MaterialButton liveBtn3,
      @NonNull MaterialButton liveBtn4, @NonNull AppCompatTextView liveChatBottomContent,
      @NonNull RecyclerView liveChatRecycler, @NonNull LinearLayoutCompat liveChatRecyclerLayout,
      @NonNull LinearLayoutCompat liveChatTest, @NonNull MaterialButton liveChatUnread) {
    this.rootView = rootView;
    this.liveBtn1 = liveBtn1;
    this.liveBtn2 = liveBtn2;
    this.liveBtn3 = liveBtn3;
    this.liveBtn4 = liveBtn4;
    this.liveChatBottomContent = liveChatBottomContent;
    this.liveChatRecycler = liveChatRecycler;
    this.liveChatRecyclerLayout = liveChatRecyclerLayout;
    this.liveChatTest = liveChatTest;
    this.liveChatUnread = liveChatUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false gives the panel's root itself, so bind searches from the
    // right view even when a parent is passed.
    View root = inflater.inflate(R.layout.view_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveChatBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, after a break, id names the view that
      // failed.
      id = R.id.liveBtn1;
      // A null result means the id was not found under the root, and the labelled block is exited
      // at once.
      MaterialButton liveBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (liveBtn1 == null) {
        break missingId;
      }

      id = R.id.liveBtn2;
      MaterialButton liveBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (liveBtn2 == null) {
        break missingId;
      }

      id = R.id.liveBtn3;
      MaterialButton liveBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (liveBtn3 == null) {
        break missingId;
      }

      id = R.id.liveBtn4;
      MaterialButton liveBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (liveBtn4 == null) {
        break missingId;
      }

      id = R.id.liveChatBottomContent;
      AppCompatTextView liveChatBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (liveChatBottomContent == null) {
        break missingId;
      }

      id = R.id.liveChatRecycler;
      RecyclerView liveChatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (liveChatRecycler == null) {
        break missingId;
      }

      id = R.id.liveChatRecyclerLayout;
      LinearLayoutCompat liveChatRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveChatRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.liveChatTest;
      LinearLayoutCompat liveChatTest = ViewBindings.findChildViewById(rootView, id);
      if (liveChatTest == null) {
        break missingId;
      }

      id = R.id.liveChatUnread;
      MaterialButton liveChatUnread = ViewBindings.findChildViewById(rootView, id);
      if (liveChatUnread == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type throws
      // ClassCastException here.
      return new ViewLiveChatBinding((ConstraintLayout) rootView, liveBtn1, liveBtn2, liveBtn3,
          liveBtn4, liveChatBottomContent, liveChatRecycler, liveChatRecyclerLayout, liveChatTest,
          liveChatUnread);
    }
    // getResourceName gives the full "package:type/entry" form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
