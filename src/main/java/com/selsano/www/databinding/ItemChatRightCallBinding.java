/*
 * Gives typed, direct access to the views of the item_chat_right_call layout: the root
 * ConstraintLayout and fifteen child views, including a MaterialButton, a ProgressBar and a nested
 * ConstraintLayout. inflate builds the layout from the resource and hands its root to bind; bind
 * can also be called on a view inflated elsewhere. bind checks the children one by one in a fixed
 * order and either constructs the instance with all of them or throws, naming the first missing
 * id. Every field is final and set once in the private constructor.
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
 * Implements ViewBinding, so getRoot exposes the root view to code that handles bindings
 * generically.
 */
public final class ItemChatRightCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemChatCallIcon;

  @NonNull
  public final LinearLayoutCompat itemChatCallLayout;

  @NonNull
  public final AppCompatTextView itemChatCallTime;

  @NonNull
  public final LinearLayoutCompat itemChatContentLayout;

  @NonNull
  public final MaterialButton itemChatFailed;

  @NonNull
  public final ShapeableImageView itemChatHead;

  @NonNull
  public final AppCompatImageView itemChatIcon;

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
  public final AppCompatTextView tvUnread;

  /**
   * Only bind calls this, after checking each of the fifteen lookups for null, so every field is
   * non-null once constructed.
   */
  private ItemChatRightCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemChatCallIcon,
      @NonNull LinearLayoutCompat itemChatCallLayout, @NonNull AppCompatTextView itemChatCallTime,
      @NonNull LinearLayoutCompat itemChatContentLayout, @NonNull MaterialButton itemChatFailed,
      @NonNull ShapeableImageView itemChatHead, @NonNull AppCompatImageView itemChatIcon,
      @NonNull ProgressBar itemChatProgress, @NonNull AppCompatImageView itemChatSelect,
      @NonNull ConstraintLayout itemChatStateLayout, @NonNull AppCompatTextView itemChatTime,
      @NonNull AppCompatTextView itemChatTip, @NonNull LinearLayoutCompat itemChatTipLayout,
      @NonNull AppCompatImageView ivWear, @NonNull AppCompatTextView tvUnread) {
    this.rootView = rootView;
    this.itemChatCallIcon = itemChatCallIcon;
    this.itemChatCallLayout = itemChatCallLayout;
    this.itemChatCallTime = itemChatCallTime;
    this.itemChatContentLayout = itemChatContentLayout;
    this.itemChatFailed = itemChatFailed;
    this.itemChatHead = itemChatHead;
    this.itemChatIcon = itemChatIcon;
    this.itemChatProgress = itemChatProgress;
    this.itemChatSelect = itemChatSelect;
    this.itemChatStateLayout = itemChatStateLayout;
    this.itemChatTime = itemChatTime;
    this.itemChatTip = itemChatTip;
    this.itemChatTipLayout = itemChatTipLayout;
    this.ivWear = ivWear;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false; the result is detached, and parent-dependent
   * layout attributes on the root are not applied against any parent.
   */
  @NonNull
  public static ItemChatRightCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to attach, since attachToRoot true would return
    // the parent instead of this layout's root; parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.item_chat_right_call, parent, false);
    if (attachToParent) {
      // Appends the root after parent's existing children; attachToParent true needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightCallBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
    // Every path out of this block other than the final return is a break, so reaching the code
    // after it always means a lookup returned null.
    missingId: {
      id = R.id.item_chat_call_icon;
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

      id = R.id.tvUnread;
      AppCompatTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root class throws
      // ClassCastException here after all children were found.
      return new ItemChatRightCallBinding((ConstraintLayout) rootView, itemChatCallIcon,
          itemChatCallLayout, itemChatCallTime, itemChatContentLayout, itemChatFailed, itemChatHead,
          itemChatIcon, itemChatProgress, itemChatSelect, itemChatStateLayout, itemChatTime,
          itemChatTip, itemChatTipLayout, ivWear, tvUnread);
    }
    // id still holds the value set just before the failing lookup. For example, if
    // itemChatProgress is missing, the lookups for item_chat_call_icon through item_chat_icon
    // succeed, id is R.id.item_chat_progress at the break, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception keeps bind from ever returning null, which both inflate overloads
    // rely on for their @NonNull results.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
