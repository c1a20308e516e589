/*
 * Connects the item_chat_invite_call layout to typed references for its root ConstraintLayout and
 * each named child view. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up every
 * child by id and fails on the first one that is absent. A finished instance holds only final
 * fields, so it never changes after construction and all its views are non-null.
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
 * The constructor is private, so bind is the only source of instances, and each instance reflects
 * a view tree that passed every lookup.
 */
public final class ItemChatInviteCallBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to ConstraintLayout; if the layout's top element is
   * some other type, bind throws ClassCastException at construction.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public view is found by id under the root in bind and is never null here, because bind
   * throws before construction when any lookup misses.
   */
  public final ConstraintLayout itemChatContentLayout;

  public final ShapeableImageView itemChatHead;

  public final AppCompatImageView itemChatIcon;

  public final AppCompatImageView itemChatSelect;

  public final AppCompatTextView itemChatTime;

  public final AppCompatTextView itemChatTip;

  public final LinearLayoutCompat itemChatTipLayout;

  public final AppCompatImageView ivWear;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvInviteBtn;

  public final AppCompatTextView tvSubTitle;

  public final AppCompatTextView tvTitle;

  /**
   * Stores the references without checking them, so it relies on bind to have confirmed each one
   * is non-null.
   */
  private ItemChatInviteCallBinding(ConstraintLayout rootView,
      ConstraintLayout itemChatContentLayout, ShapeableImageView itemChatHead,
      AppCompatImageView itemChatIcon, AppCompatImageView itemChatSelect,
      AppCompatTextView itemChatTime, AppCompatTextView itemChatTip,
      LinearLayoutCompat itemChatTipLayout, AppCompatImageView ivWear, AppCompatTextView tvContent,
      AppCompatTextView tvInviteBtn, AppCompatTextView tvSubTitle, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.itemChatContentLayout = itemChatContentLayout;
    this.itemChatHead = itemChatHead;
    this.itemChatIcon = itemChatIcon;
    this.itemChatSelect = itemChatSelect;
    this.itemChatTime = itemChatTime;
    this.itemChatTip = itemChatTip;
    this.itemChatTipLayout = itemChatTipLayout;
    this.ivWear = ivWear;
    this.tvContent = tvContent;
    this.tvInviteBtn = tvInviteBtn;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns ConstraintLayout rather than plain View, which the ViewBinding interface allows as a
   * covariant return, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached and gets no layout params
   * from a parent until it is added to one.
   */
  @NonNull
  public static ItemChatInviteCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params suited to it, and
   * attaching is done separately with addView; when attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ItemChatInviteCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_invite_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the exception leaves the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Checks children in a fixed order and keeps in id only the last id tried, so the error names
   * the first absent view: if both item_chat_icon and tvTitle were missing, the search stops at
   * item_chat_icon and only that id is reported.
   */
  @NonNull
  public static ItemChatInviteCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each result is typed by the variable it is assigned to, so a view with the right id but a
      // different class throws ClassCastException here instead of yielding null.
      id = R.id.item_chat_content_layout;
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

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvInviteBtn;
      AppCompatTextView tvInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteBtn == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments must follow the constructor's
      // parameter order, because several share a type and a swap would still compile.
      return new ItemChatInviteCallBinding((ConstraintLayout) rootView, itemChatContentLayout,
          itemChatHead, itemChatIcon, itemChatSelect, itemChatTime, itemChatTip, itemChatTipLayout,
          ivWear, tvContent, tvInviteBtn, tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // a layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break; when every view is found, the return inside the labeled block has
    // already left the method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
