/*
 * Binds the item_chat_right_text layout into one object whose public final fields hold fourteen of
 * its child views. Both inflate overloads build the view tree and hand the root to bind, and a
 * caller with an existing root can call bind directly. bind finds the children one by one in a set
 * order and constructs the object only once all are present. A missing view ends the process with
 * an exception that names its resource. The view set matches the picture binding except that
 * itemChatText replaces clChatSelect and itemChatPicture.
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
 * getRoot exposes the private root for the ViewBinding interface. The non-null fields are
 * guaranteed by bind, the only caller of the constructor, which passes a view only after checking
 * that it was found.
 */
public final class ItemChatRightTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * itemChatText is the one view this binding has that neither the picture nor the voice binding
   * in this document declares.
   */
  @NonNull
  public final AppCompatTextView itemChatText;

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
   * Parameters are positional, and many share a type. Seven are AppCompatTextView: itemChatText,
   * itemChatTime, itemChatTip and tvReBack among them. A swapped argument in bind would compile
   * and silently bind the wrong view, so this order and the call in bind must change together.
   */
  private ItemChatRightTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat itemChatContentLayout, @NonNull MaterialButton itemChatFailed,
      @NonNull ShapeableImageView itemChatHead, @NonNull AppCompatImageView itemChatIcon,
      @NonNull ProgressBar itemChatProgress, @NonNull AppCompatImageView itemChatSelect,
      @NonNull ConstraintLayout itemChatStateLayout, @NonNull AppCompatTextView itemChatText,
      @NonNull AppCompatTextView itemChatTime, @NonNull AppCompatTextView itemChatTip,
      @NonNull LinearLayoutCompat itemChatTipLayout, @NonNull AppCompatImageView ivWear,
      @NonNull AppCompatTextView tvReBack, @NonNull AppCompatTextView tvUnread) {
    this.rootView = rootView;
    this.itemChatContentLayout = itemChatContentLayout;
    this.itemChatFailed = itemChatFailed;
    this.itemChatHead = itemChatHead;
    this.itemChatIcon = itemChatIcon;
    this.itemChatProgress = itemChatProgress;
    this.itemChatSelect = itemChatSelect;
    this.itemChatStateLayout = itemChatStateLayout;
    this.itemChatText = itemChatText;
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
    // Hands back the ConstraintLayout that bind received, i.e. the layout's top view.
    return rootView;
  }

  @NonNull
  public static ItemChatRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached. The root's layout attributes then have
    // no container type to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. It still receives the parent so it can produce
    // matching layout params, and the optional attach is done by hand just after.
    View root = inflater.inflate(R.layout.item_chat_right_text, parent, false);
    // With attachToParent set, parent must not be null, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a child view is missing, the exception comes after
    // the root has already joined the parent.
    return bind(root);
  }

  @NonNull
  public static ItemChatRightTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the return, so control reaches the throw
    // with id set to the id that failed. For example, a layout with every view except
    // item_chat_text passes the first seven checks, sets id to R.id.item_chat_text, finds null,
    // and reports that name.
    missingId: {
      id = R.id.item_chat_content_layout;
      // The search runs beneath rootView and returns null if no view has the id. Lookups follow
      // field order, so the earliest missing id in this sequence is the one reported.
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

      id = R.id.item_chat_text;
      AppCompatTextView itemChatText = ViewBindings.findChildViewById(rootView, id);
      if (itemChatText == null) {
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

      // The cast expects the root to be a ConstraintLayout. A root of another type throws
      // ClassCastException here, after all fourteen lookups have already succeeded.
      return new ItemChatRightTextBinding((ConstraintLayout) rootView, itemChatContentLayout,
          itemChatFailed, itemChatHead, itemChatIcon, itemChatProgress, itemChatSelect,
          itemChatStateLayout, itemChatText, itemChatTime, itemChatTip, itemChatTipLayout, ivWear,
          tvReBack, tvUnread);
    }
    // Only a break reaches this point. getResourceName expands the id into its full package, type
    // and entry form so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
