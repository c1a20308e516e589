/*
 * Binds the friend_head layout: inflate loads it and bind resolves six required children by id
 * before building the read-only binding. The lookups run in declared order and stop at the first
 * child not found. That child's resource name goes into a NullPointerException, so the layout must
 * keep these ids and view classes.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class FriendHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class under this id without a cast
   * failing.
   */
  @NonNull
  public final View msgBadge;

  @NonNull
  public final AppCompatTextView msgContent;

  @NonNull
  public final ShapeableImageView msgHead;

  @NonNull
  public final AppCompatTextView msgName;

  @NonNull
  public final LinearLayoutCompat msgNameLayout;

  @NonNull
  public final AppCompatTextView msgTime;

  /**
   * Private; bind is the only caller and has already checked that every argument exists.
   */
  private FriendHeadBinding(@NonNull ConstraintLayout rootView, @NonNull View msgBadge,
      @NonNull AppCompatTextView msgContent, @NonNull ShapeableImageView msgHead,
      @NonNull AppCompatTextView msgName, @NonNull LinearLayoutCompat msgNameLayout,
      @NonNull AppCompatTextView msgTime) {
    this.rootView = rootView;
    this.msgBadge = msgBadge;
    this.msgContent = msgContent;
    this.msgHead = msgHead;
    this.msgName = msgName;
    this.msgNameLayout = msgNameLayout;
    this.msgTime = msgTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.friend_head, parent, false);
    // A null parent with attachToParent true would fail at addView, so a parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendHeadBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Some ids are underscored in the layout, such as msg_badge, while the field is camelCase;
      // renaming an id in the layout means changing the R.id reference here, not the field.
      id = R.id.msg_badge;
      View msgBadge = ViewBindings.findChildViewById(rootView, id);
      if (msgBadge == null) {
        break missingId;
      }

      // This id is camelCase in the layout, unlike its neighbours, and is used exactly as
      // declared.
      id = R.id.msgContent;
      AppCompatTextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_head;
      ShapeableImageView msgHead = ViewBindings.findChildViewById(rootView, id);
      if (msgHead == null) {
        break missingId;
      }

      id = R.id.msg_name;
      AppCompatTextView msgName = ViewBindings.findChildViewById(rootView, id);
      if (msgName == null) {
        break missingId;
      }

      id = R.id.msg_name_layout;
      LinearLayoutCompat msgNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgNameLayout == null) {
        break missingId;
      }

      id = R.id.msgTime;
      AppCompatTextView msgTime = ViewBindings.findChildViewById(rootView, id);
      if (msgTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast requires a ConstraintLayout root.
      return new FriendHeadBinding((ConstraintLayout) rootView, msgBadge, msgContent, msgHead,
          msgName, msgNameLayout, msgTime);
    }
    // getResourceName gives the package:type/name string of whichever id was set last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
