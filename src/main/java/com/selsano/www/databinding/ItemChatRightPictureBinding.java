/*
 * Wraps the views of the item_chat_right_picture layout in one object whose public final fields
 * give typed access to fifteen of its child views. Callers either use one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each child by id in a fixed order and builds the object only when every lookup succeeds.
 * Otherwise it throws and names the first id it could not find. The object keeps no state beyond
 * these view references.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

/**
 * The root stays private and is reached through getRoot, as the ViewBinding interface requires.
 * Every field can be final and non-null because the only route to the constructor is through
 * bind's complete set of successful lookups.
 */
public final class ItemChatRightPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clChatSelect and itemChatPicture are the two views this binding has that the text and voice
   * bindings in this document lack. The other views use the same ids as theirs.
   */
  @NonNull
  public final ConstraintLayout clChatSelect;

  @NonNull
  public final LinearLayoutCompat itemChatContentLayout;

  @NonNull
  public final MaterialButton itemChatFailed;

  @NonNull
  public final ShapeableImageView itemChatHead;

  @NonNull
  public final AppCompatImageView itemChatIcon;

  @NonNull
  public final ShapeableImageView itemChatPicture;

  @NonNull
  public final ProgressBar itemChatProgress;

  @NonNull
  public final AppCompatImageView itemChatSelect;

  @NonNull
  public final ConstraintLayout itemChatStateLayout;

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

  @NonNull
  public final AppCompatTextView tvUnread;

  /**
   * The constructor is private, so instances come only from bind. Arguments are matched by
   * position, and several share a type: itemChatHead and itemChatPicture are both
   * ShapeableImageView, and three views are AppCompatImageView. Swapping two of them in bind's
   * call would still compile, so the field assignments must follow this parameter order exactly.
   */
  private ItemChatRightPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatSelect, @NonNull LinearLayoutCompat itemChatContentLayout,
      @NonNull MaterialButton itemChatFailed, @NonNull ShapeableImageView itemChatHead,
      @NonNull AppCompatImageView itemChatIcon, @NonNull ShapeableImageView itemChatPicture,
      @NonNull ProgressBar itemChatProgress, @NonNull AppCompatImageView itemChatSelect,
      @NonNull ConstraintLayout itemChatStateLayout, @NonNull AppCompatTextView itemChatTime,
      @NonNull AppCompatTextView itemChatTip, @NonNull LinearLayoutCompat itemChatTipLayout,
      @NonNull AppCompatImageView ivWear, @NonNull AppCompatTextView tvReBack,
      @NonNull AppCompatTextView tvUnread) {
    this.rootView = rootView;
    this.clChatSelect = clChatSelect;
    this.itemChatContentLayout = itemChatContentLayout;
    this.itemChatFailed = itemChatFailed;
    this.itemChatHead = itemChatHead;
    this.itemChatIcon = itemChatIcon;
    this.itemChatPicture = itemChatPicture;
    this.itemChatProgress = itemChatProgress;
    this.itemChatSelect = itemChatSelect;
    this.itemChatStateLayout = itemChatStateLayout;
    this.itemChatTime = itemChatTime;
    this.itemChatTip = itemChatTip;
    this.itemChatTipLayout = itemChatTipLayout;
    this.ivWear = ivWear;
    this.tvReBack = tvReBack;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, cast to ConstraintLayout, which is the layout's
    // top-level view.
    return rootView;
  }

  @NonNull
  public static ItemChatRightPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params from. The returned
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. A supplied parent still lets
    // the inflater create layout params of the parent's type. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_chat_right_picture, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly. For
    // example, inflate(inflater, null, true) fails at this call before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. A layout missing a child view therefore throws only after its
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemChatRightPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block. That skips the constructor call and
    // lands on the throw below, with id still holding the id just tried. For example, if
    // item_chat_time were absent, the lookups through item_chat_state_layout succeed, id becomes
    // R.id.item_chat_time, the lookup returns null, and the exception names that id.
    missingId: {
      id = R.id.clChatSelect;
      // Looks below rootView for a view with this id and returns null if none is found.
      // clChatSelect is checked first, so it is the one reported when several views are missing.
      ConstraintLayout clChatSelect = ViewBindings.findChildViewById(rootView, id);
      if (clChatSelect == null) {
        break missingId;
      }

      id = R.id.item_chat_content_layout;
      LinearLayoutCompat itemChatContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatContentLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_failed;
      MaterialButton itemChatFailed = ViewBindings.findChildViewById(rootView, id);
      if (itemChatFailed == null) {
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

      id = R.id.item_chat_picture;
      ShapeableImageView itemChatPicture = ViewBindings.findChildViewById(rootView, id);
      if (itemChatPicture == null) {
        break missingId;
      }

      id = R.id.item_chat_progress;
      ProgressBar itemChatProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemChatProgress == null) {
        break missingId;
      }

      id = R.id.item_chat_select;
      AppCompatImageView itemChatSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemChatSelect == null) {
        break missingId;
      }

      id = R.id.item_chat_state_layout;
      ConstraintLayout itemChatStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatStateLayout == null) {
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

      id = R.id.tvUnread;
      AppCompatTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new ItemChatRightPictureBinding((ConstraintLayout) rootView, clChatSelect,
          itemChatContentLayout, itemChatFailed, itemChatHead, itemChatIcon, itemChatPicture,
          itemChatProgress, itemChatSelect, itemChatStateLayout, itemChatTime, itemChatTip,
          itemChatTipLayout, ivWear, tvReBack, tvUnread);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full package,
    // type and entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
