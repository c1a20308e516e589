/*
 * Binds the item_friend_online layout: ten child views under a ConstraintLayout root, among them a
 * RecyclerView, a ShapeableImageView and a BadgeView. inflate builds the view tree and hands its
 * root to bind, which resolves the children one by one in declaration order. The private
 * constructor runs only when all ten are found, so every public field of a returned binding refers
 * to a view inside the tree below getRoot().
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.fenlenia.comm.widget.BadgeView;

public final class ItemFriendOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat itemNameLayout;

  /**
   * Typed as plain View, so whatever class the layout uses under item_online_status is accepted.
   * The other fields fail with ClassCastException on a class that does not match.
   */
  @NonNull
  public final View itemOnlineStatus;

  @NonNull
  public final AppCompatImageView ivGuard;

  @NonNull
  public final BadgeView msgBadge;

  @NonNull
  public final ShapeableImageView msgHead;

  @NonNull
  public final AppCompatTextView msgIntimacyValue;

  @NonNull
  public final AppCompatTextView msgName;

  @NonNull
  public final LinearLayoutCompat msgNameLayout;

  @NonNull
  public final AppCompatTextView msgTime;

  @NonNull
  public final RecyclerView rvLabel;

  private ItemFriendOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat itemNameLayout, @NonNull View itemOnlineStatus,
      @NonNull AppCompatImageView ivGuard, @NonNull BadgeView msgBadge,
      @NonNull ShapeableImageView msgHead, @NonNull AppCompatTextView msgIntimacyValue,
      @NonNull AppCompatTextView msgName, @NonNull LinearLayoutCompat msgNameLayout,
      @NonNull AppCompatTextView msgTime, @NonNull RecyclerView rvLabel) {
    this.rootView = rootView;
    this.itemNameLayout = itemNameLayout;
    this.itemOnlineStatus = itemOnlineStatus;
    this.ivGuard = ivGuard;
    this.msgBadge = msgBadge;
    this.msgHead = msgHead;
    this.msgIntimacyValue = msgIntimacyValue;
    this.msgName = msgName;
    this.msgNameLayout = msgNameLayout;
    this.msgTime = msgTime;
    this.rvLabel = rvLabel;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout; this is the same object bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the layout_* attributes on the
   * XML root are not applied, and the view is left detached.
   */
  @NonNull
  public static ItemFriendOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent without
    // adding the view. Attachment happens below, so bind always receives the layout's own root
    // instead of the parent that attachToRoot true would return.
    View root = inflater.inflate(R.layout.item_friend_online, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendOnlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ViewBindings.findChildViewById searches below rootView, not rootView itself. Any null result
    // breaks out with id still set to that view's ID: a layout lacking msg_name reports msg_name,
    // and msgTime and rvLabel are never checked.
    missingId: {
      id = R.id.item_name_layout;
      LinearLayoutCompat itemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLayout == null) {
        break missingId;
      }

      id = R.id.item_online_status;
      View itemOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemOnlineStatus == null) {
        break missingId;
      }

      id = R.id.ivGuard;
      AppCompatImageView ivGuard = ViewBindings.findChildViewById(rootView, id);
      if (ivGuard == null) {
        break missingId;
      }

      id = R.id.msg_badge;
      // BadgeView comes from the shared com.fenlenia.comm.widget package; a view under this ID of
      // another class fails with ClassCastException, not the missing-view error.
      BadgeView msgBadge = ViewBindings.findChildViewById(rootView, id);
      if (msgBadge == null) {
        break missingId;
      }

      id = R.id.msg_head;
      ShapeableImageView msgHead = ViewBindings.findChildViewById(rootView, id);
      if (msgHead == null) {
        break missingId;
      }

      id = R.id.msg_intimacy_value;
      AppCompatTextView msgIntimacyValue = ViewBindings.findChildViewById(rootView, id);
      if (msgIntimacyValue == null) {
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

      id = R.id.rvLabel;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      return new ItemFriendOnlineBinding((ConstraintLayout) rootView, itemNameLayout,
          itemOnlineStatus, ivGuard, msgBadge, msgHead, msgIntimacyValue, msgName, msgNameLayout,
          msgTime, rvLabel);
    }
    // getResourceName yields the full name in the form package:id/entry, so the message reads like
    // "Missing required view with ID: <package>:id/msg_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
