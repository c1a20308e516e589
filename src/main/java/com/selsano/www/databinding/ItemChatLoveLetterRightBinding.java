/*
 * Gives typed, direct access to the views of the item_chat_love_letter_right layout: the root
 * ConstraintLayout plus sixteen child views, each held in a final field. Callers get an instance
 * either from inflate, which builds the layout and then delegates to bind, or from bind on a view
 * that was already inflated elsewhere. bind finds each child by id in a fixed order and either
 * builds the instance with all of them or throws, naming the first id it could not find. The
 * private constructor means no instance exists with a null view.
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
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * layout's child views.
 */
public final class ItemChatLoveLetterRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final LinearLayoutCompat itemChatContentLayout;

  @NonNull
  public final ShapeableImageView itemChatHead;

  @NonNull
  public final AppCompatImageView itemChatIcon;

  @NonNull
  public final AppCompatImageView itemChatSelect;

  @NonNull
  public final AppCompatTextView itemChatTime;

  @NonNull
  public final AppCompatTextView itemChatTip;

  @NonNull
  public final LinearLayoutCompat itemChatTipLayout;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivWear;

  @NonNull
  public final AppCompatTextView tvGiftCount;

  @NonNull
  public final AppCompatTextView tvGiftName;

  @NonNull
  public final AppCompatTextView tvReBack;

  @NonNull
  public final AppCompatTextView tvSendGift;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnread;

  /**
   * Private, so bind is the only way in, and bind passes a value here only after every lookup has
   * returned non-null.
   */
  private ItemChatLoveLetterRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGift, @NonNull LinearLayoutCompat itemChatContentLayout,
      @NonNull ShapeableImageView itemChatHead, @NonNull AppCompatImageView itemChatIcon,
      @NonNull AppCompatImageView itemChatSelect, @NonNull AppCompatTextView itemChatTime,
      @NonNull AppCompatTextView itemChatTip, @NonNull LinearLayoutCompat itemChatTipLayout,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivWear,
      @NonNull AppCompatTextView tvGiftCount, @NonNull AppCompatTextView tvGiftName,
      @NonNull AppCompatTextView tvReBack, @NonNull AppCompatTextView tvSendGift,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUnread) {
    this.rootView = rootView;
    this.clGift = clGift;
    this.itemChatContentLayout = itemChatContentLayout;
    this.itemChatHead = itemChatHead;
    this.itemChatIcon = itemChatIcon;
    this.itemChatSelect = itemChatSelect;
    this.itemChatTime = itemChatTime;
    this.itemChatTip = itemChatTip;
    this.itemChatTipLayout = itemChatTipLayout;
    this.ivGift = ivGift;
    this.ivWear = ivWear;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftName = tvGiftName;
    this.tvReBack = tvReBack;
    this.tvSendGift = tvSendGift;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the returned root has no parent, and any
   * parent-dependent layout attributes on the root element are not resolved against one.
   */
  @NonNull
  public static ItemChatLoveLetterRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLoveLetterRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is asked for, because inflating
    // with true returns the parent rather than the layout root, and bind needs the root; the
    // parent still supplies layout params here.
    View root = inflater.inflate(R.layout.item_chat_love_letter_right, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; a caller must pass a parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLoveLetterRightBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
    // The block ends in a return, so execution only falls out of it through a break, and every
    // break lands on the throw below.
    missingId: {
      id = R.id.clGift;
      ConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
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

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivWear;
      AppCompatImageView ivWear = ViewBindings.findChildViewById(rootView, id);
      if (ivWear == null) {
        break missingId;
      }

      id = R.id.tvGiftCount;
      AppCompatTextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      AppCompatTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvReBack;
      AppCompatTextView tvReBack = ViewBindings.findChildViewById(rootView, id);
      if (tvReBack == null) {
        break missingId;
      }

      id = R.id.tvSendGift;
      AppCompatTextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      AppCompatTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so binding a view whose root is another class fails
      // with ClassCastException even when every child is present.
      return new ItemChatLoveLetterRightBinding((ConstraintLayout) rootView, clGift,
          itemChatContentLayout, itemChatHead, itemChatIcon, itemChatSelect, itemChatTime,
          itemChatTip, itemChatTipLayout, ivGift, ivWear, tvGiftCount, tvGiftName, tvReBack,
          tvSendGift, tvTitle, tvUnread);
    }
    // Turns the id left by the last lookup into its package-qualified resource name. For example,
    // if tvTitle is missing, id still holds R.id.tvTitle when the break runs; the message names
    // it, and tvUnread is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull return of bind and both inflate methods
    // holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
