/*
 * Gives typed access to the fourteen child views of the R.layout.item_chat_left_voice layout, so
 * callers reach them through fields instead of looking them up by id. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind can also take a tree that was
 * inflated elsewhere. It looks up every child by id in a fixed order and calls the private
 * constructor only after all of them are found, so each public field is set once and is never
 * null. getRoot returns the same top-level ConstraintLayout that was passed to bind.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ItemChatLeftVoiceBinding implements ViewBinding {
  /**
   * Top view of the layout. It is private, so callers reach it only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemChatAudioIcon;

  @NonNull
  public final LinearLayoutCompat itemChatAudioLayout;

  @NonNull
  public final ProgressBar itemChatAudioProgress;

  @NonNull
  public final AppCompatTextView itemChatAudioTime;

  @NonNull
  public final LinearLayoutCompat itemChatContentLayout;

  @NonNull
  public final ShapeableImageView itemChatHead;

  @NonNull
  public final AppCompatImageView itemChatIcon;

  @NonNull
  public final ShapeableImageView itemChatRedDot;

  @NonNull
  public final AppCompatImageView itemChatSelect;

  @NonNull
  public final AppCompatTextView itemChatTime;

  @NonNull
  public final AppCompatTextView itemChatTip;

  @NonNull
  public final LinearLayoutCompat itemChatTipLayout;

  @NonNull
  public final AppCompatImageView ivWear;

  @NonNull
  public final AppCompatTextView tvReBack;

  private ItemChatLeftVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemChatAudioIcon,
      @NonNull LinearLayoutCompat itemChatAudioLayout, @NonNull ProgressBar itemChatAudioProgress,
      @NonNull AppCompatTextView itemChatAudioTime,
      @NonNull LinearLayoutCompat itemChatContentLayout, @NonNull ShapeableImageView itemChatHead,
      @NonNull AppCompatImageView itemChatIcon, @NonNull ShapeableImageView itemChatRedDot,
      @NonNull AppCompatImageView itemChatSelect, @NonNull AppCompatTextView itemChatTime,
      @NonNull AppCompatTextView itemChatTip, @NonNull LinearLayoutCompat itemChatTipLayout,
      @NonNull AppCompatImageView ivWear, @NonNull AppCompatTextView tvReBack) {
    this.rootView = rootView;
    this.itemChatAudioIcon = itemChatAudioIcon;
    this.itemChatAudioLayout = itemChatAudioLayout;
    this.itemChatAudioProgress = itemChatAudioProgress;
    this.itemChatAudioTime = itemChatAudioTime;
    this.itemChatContentLayout = itemChatContentLayout;
    this.itemChatHead = itemChatHead;
    this.itemChatIcon = itemChatIcon;
    this.itemChatRedDot = itemChatRedDot;
    this.itemChatSelect = itemChatSelect;
    this.itemChatTime = itemChatTime;
    this.itemChatTip = itemChatTip;
    this.itemChatTipLayout = itemChatTipLayout;
    this.ivWear = ivWear;
    this.tvReBack = tvReBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added to parent by hand below. If
    // the inflater attached it, inflate would return the parent instead of the layout's root, and
    // bind would search the wrong tree. Passing parent still lets the inflater build layout params
    // for the root.
    View root = inflater.inflate(R.layout.item_chat_left_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftVoiceBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in the order written, and the first miss ends the block. If both item_chat_head
    // and ivWear were absent, the message would name only item_chat_head.
    missingId: {
      // This id is camel case while several of its neighbours use underscores. The lookup uses
      // R.id.itemChatAudioIcon exactly, so renaming the id in the XML without changing it here
      // makes bind throw.
      id = R.id.itemChatAudioIcon;
      AppCompatImageView itemChatAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemChatAudioIcon == null) {
        break missingId;
      }

      id = R.id.item_chat_audio_layout;
      LinearLayoutCompat itemChatAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatAudioLayout == null) {
        break missingId;
      }

      id = R.id.itemChatAudioProgress;
      ProgressBar itemChatAudioProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemChatAudioProgress == null) {
        break missingId;
      }

      id = R.id.item_chat_audio_time;
      AppCompatTextView itemChatAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (itemChatAudioTime == null) {
        break missingId;
      }

      id = R.id.item_chat_content_layout;
      LinearLayoutCompat itemChatContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatContentLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_head;
      ShapeableImageView itemChatHead = ViewBindings.findChildViewById(rootView, id);
      if (itemChatHead == null) {
        break missingId;
      }

      id = R.id.item_chat_icon;
      AppCompatImageView itemChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemChatIcon == null) {
        break missingId;
      }

      id = R.id.item_chat_red_dot;
      ShapeableImageView itemChatRedDot = ViewBindings.findChildViewById(rootView, id);
      if (itemChatRedDot == null) {
        break missingId;
      }

      id = R.id.item_chat_select;
      AppCompatImageView itemChatSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemChatSelect == null) {
        break missingId;
      }

      id = R.id.item_chat_time;
      AppCompatTextView itemChatTime = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTime == null) {
        break missingId;
      }

      id = R.id.item_chat_tip;
      AppCompatTextView itemChatTip = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTip == null) {
        break missingId;
      }

      id = R.id.item_chat_tip_layout;
      LinearLayoutCompat itemChatTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTipLayout == null) {
        break missingId;
      }

      id = R.id.ivWear;
      AppCompatImageView ivWear = ViewBindings.findChildViewById(rootView, id);
      if (ivWear == null) {
        break missingId;
      }

      id = R.id.tvReBack;
      AppCompatTextView tvReBack = ViewBindings.findChildViewById(rootView, id);
      if (tvReBack == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. Any other root type
      // fails here with a ClassCastException, but only after every child lookup has succeeded.
      return new ItemChatLeftVoiceBinding((ConstraintLayout) rootView, itemChatAudioIcon,
          itemChatAudioLayout, itemChatAudioProgress, itemChatAudioTime, itemChatContentLayout,
          itemChatHead, itemChatIcon, itemChatRedDot, itemChatSelect, itemChatTime, itemChatTip,
          itemChatTipLayout, ivWear, tvReBack);
    }
    // This is reached only through a break. getResourceName turns the int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
