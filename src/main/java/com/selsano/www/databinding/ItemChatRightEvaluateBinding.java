/*
 * Gives typed, direct access to the views of the item_chat_right_evaluate layout: the root
 * ConstraintLayout and fourteen child views held in final fields. inflate creates the layout from
 * its resource and passes the root to bind, while bind alone serves views that are already
 * inflated. bind resolves the children in a fixed order and either builds the instance or throws,
 * naming the first id it could not find. Here the item_chat_content_layout id resolves to a
 * ConstraintLayout, so this class depends on the view type in this particular layout.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * Implements ViewBinding; getRoot hands back the same root view that bind received.
 */
public final class ItemChatRightEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemChatContent;

  @NonNull
  public final ConstraintLayout itemChatContentLayout;

  @NonNull
  public final ShapeableImageView itemChatHead;

  @NonNull
  public final AppCompatImageView itemChatIcon;

  @NonNull
  public final ShapeableImageView itemChatLeftHead;

  @NonNull
  public final ShapeableImageView itemChatRightHead;

  @NonNull
  public final AppCompatImageView itemChatSelect;

  @NonNull
  public final ConstraintLayout itemChatSelectLayout;

  @NonNull
  public final AppCompatTextView itemChatTime;

  @NonNull
  public final AppCompatTextView itemChatTip;

  @NonNull
  public final LinearLayoutCompat itemChatTipLayout;

  @NonNull
  public final AppCompatTextView itemChatTitle;

  @NonNull
  public final AppCompatImageView ivWear;

  @NonNull
  public final AppCompatTextView tvUnread;

  /**
   * Private so that only bind, which has null-checked all fourteen children, can create an
   * instance.
   */
  private ItemChatRightEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemChatContent,
      @NonNull ConstraintLayout itemChatContentLayout, @NonNull ShapeableImageView itemChatHead,
      @NonNull AppCompatImageView itemChatIcon, @NonNull ShapeableImageView itemChatLeftHead,
      @NonNull ShapeableImageView itemChatRightHead, @NonNull AppCompatImageView itemChatSelect,
      @NonNull ConstraintLayout itemChatSelectLayout, @NonNull AppCompatTextView itemChatTime,
      @NonNull AppCompatTextView itemChatTip, @NonNull LinearLayoutCompat itemChatTipLayout,
      @NonNull AppCompatTextView itemChatTitle, @NonNull AppCompatImageView ivWear,
      @NonNull AppCompatTextView tvUnread) {
    this.rootView = rootView;
    this.itemChatContent = itemChatContent;
    this.itemChatContentLayout = itemChatContentLayout;
    this.itemChatHead = itemChatHead;
    this.itemChatIcon = itemChatIcon;
    this.itemChatLeftHead = itemChatLeftHead;
    this.itemChatRightHead = itemChatRightHead;
    this.itemChatSelect = itemChatSelect;
    this.itemChatSelectLayout = itemChatSelectLayout;
    this.itemChatTime = itemChatTime;
    this.itemChatTip = itemChatTip;
    this.itemChatTipLayout = itemChatTipLayout;
    this.itemChatTitle = itemChatTitle;
    this.ivWear = ivWear;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving the root detached and its
   * parent-dependent layout attributes unresolved.
   */
  @NonNull
  public static ItemChatRightEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because attachToRoot true would return the parent, not this
    // layout's root, which bind needs; the parent, if any, still provides layout params.
    View root = inflater.inflate(R.layout.item_chat_right_evaluate, parent, false);
    if (attachToParent) {
      // Appends the root as parent's last child, so a non-null parent is required whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.item_chat_content;
      AppCompatTextView itemChatContent = ViewBindings.findChildViewById(rootView, id);
      if (itemChatContent == null) {
        break missingId;
      }

      id = R.id.item_chat_content_layout;
      // Typed as ConstraintLayout here, so this lookup throws ClassCastException if the view with
      // this id in the layout is of another class.
      ConstraintLayout itemChatContentLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.item_chat_left_head;
      ShapeableImageView itemChatLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (itemChatLeftHead == null) {
        break missingId;
      }

      id = R.id.item_chat_right_head;
      ShapeableImageView itemChatRightHead = ViewBindings.findChildViewById(rootView, id);
      if (itemChatRightHead == null) {
        break missingId;
      }

      id = R.id.item_chat_select;
      AppCompatImageView itemChatSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemChatSelect == null) {
        break missingId;
      }

      id = R.id.item_chat_select_layout;
      ConstraintLayout itemChatSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatSelectLayout == null) {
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

      id = R.id.item_chat_title;
      AppCompatTextView itemChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTitle == null) {
        break missingId;
      }

      id = R.id.ivWear;
      AppCompatImageView ivWear = ViewBindings.findChildViewById(rootView, id);
      if (ivWear == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      AppCompatTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Casting rootView means a root of any class other than ConstraintLayout fails here, after
      // all the child lookups have passed.
      return new ItemChatRightEvaluateBinding((ConstraintLayout) rootView, itemChatContent,
          itemChatContentLayout, itemChatHead, itemChatIcon, itemChatLeftHead, itemChatRightHead,
          itemChatSelect, itemChatSelectLayout, itemChatTime, itemChatTip, itemChatTipLayout,
          itemChatTitle, ivWear, tvUnread);
    }
    // Reports the id from the lookup that failed. For example, if item_chat_left_head is missing,
    // the lookups for item_chat_content through item_chat_icon succeed first, and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null lets callers of bind and of both inflate methods use the
    // result without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
