/*
 * Binds the item_chat_left_call layout to typed fields, so callers reach its twelve child views
 * without repeated id lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up every child by id and calls the private constructor only after all twelve
 * are found. A layout lacking any of the ids yields a NullPointerException naming that id instead
 * of an instance, so a binding that exists holds every view.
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

public final class ItemChatLeftCallBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is set once, from a lookup in bind that returned non-null, so
   * callers can use it without null checks for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView itemChatCallIcon;

  @NonNull
  public final LinearLayoutCompat itemChatCallLayout;

  @NonNull
  public final AppCompatTextView itemChatCallTime;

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

  /**
   * Private so that instances come only from bind, which passes the views in this parameter order;
   * it only stores the references.
   */
  private ItemChatLeftCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemChatCallIcon,
      @NonNull LinearLayoutCompat itemChatCallLayout, @NonNull AppCompatTextView itemChatCallTime,
      @NonNull LinearLayoutCompat itemChatContentLayout, @NonNull ShapeableImageView itemChatHead,
      @NonNull AppCompatImageView itemChatIcon, @NonNull ShapeableImageView itemChatRedDot,
      @NonNull AppCompatImageView itemChatSelect, @NonNull AppCompatTextView itemChatTime,
      @NonNull AppCompatTextView itemChatTip, @NonNull LinearLayoutCompat itemChatTipLayout,
      @NonNull AppCompatImageView ivWear) {
    this.rootView = rootView;
    this.itemChatCallIcon = itemChatCallIcon;
    this.itemChatCallLayout = itemChatCallLayout;
    this.itemChatCallTime = itemChatCallTime;
    this.itemChatContentLayout = itemChatContentLayout;
    this.itemChatHead = itemChatHead;
    this.itemChatIcon = itemChatIcon;
    this.itemChatRedDot = itemChatRedDot;
    this.itemChatSelect = itemChatSelect;
    this.itemChatTime = itemChatTime;
    this.itemChatTip = itemChatTip;
    this.itemChatTipLayout = itemChatTipLayout;
    this.ivWear = ivWear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ItemChatLeftCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false to the inflater makes it return the item root rather than the
    // parent, which bind needs; the parent is still passed so it can supply layout parameters, and
    // attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.item_chat_left_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftCallBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each break missingId leaves this block with id still holding the id just tried, skipping the
    // return; the only other exit is the return at its end.
    missingId: {
      id = R.id.item_chat_call_icon;
      // findChildViewById is generic, so this assignment casts its result; a view with this id but
      // another type throws ClassCastException here rather than being reported as missing.
      AppCompatImageView itemChatCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemChatCallIcon == null) {
        break missingId;
      }

      id = R.id.item_chat_call_layout;
      LinearLayoutCompat itemChatCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatCallLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_call_time;
      AppCompatTextView itemChatCallTime = ViewBindings.findChildViewById(rootView, id);
      if (itemChatCallTime == null) {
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

      // Reached only when all twelve lookups returned non-null; the cast throws ClassCastException
      // if the root given to bind is not a ConstraintLayout.
      return new ItemChatLeftCallBinding((ConstraintLayout) rootView, itemChatCallIcon,
          itemChatCallLayout, itemChatCallTime, itemChatContentLayout, itemChatHead, itemChatIcon,
          itemChatRedDot, itemChatSelect, itemChatTime, itemChatTip, itemChatTipLayout, ivWear);
    }
    // getResourceName gives the full name in package:type/entry form; for example, if
    // item_chat_call_time is absent, id still holds R.id.item_chat_call_time and the message ends
    // in id/item_chat_call_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
