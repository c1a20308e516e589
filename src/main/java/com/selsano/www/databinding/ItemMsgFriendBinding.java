/*
 * Binds the item_msg_friend layout the same way ItemMsgCallBinding binds its own layout. inflate
 * builds the tree, and bind looks up sixteen required child views and passes them with the root to
 * a private constructor. The required set differs from the call item: msgCall is absent, while
 * msgFailed, msgIntimacyValue and rvLabel are added. bind therefore rejects a tree inflated from
 * the other layout unless it also carries these IDs. A binding exists only when every lookup
 * succeeds, so all fields are non-null references into one view tree.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlenia.comm.widget.BadgeView;

/**
 * Holds the root plus sixteen child views; all are final and assigned once in the constructor.
 */
public final class ItemMsgFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat itemNameLayout;

  @NonNull
  public final View itemOnlineStatus;

  @NonNull
  public final AppCompatImageView ivGuard;

  @NonNull
  public final AppCompatImageView ivNewer;

  @NonNull
  public final AppCompatImageView ivWear;

  @NonNull
  public final BadgeView msgBadge;

  @NonNull
  public final AppCompatTextView msgContent;

  @NonNull
  public final LinearLayoutCompat msgContentLayout;

  @NonNull
  public final AppCompatImageView msgFailed;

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

  /**
   * Only a reference is kept here; nothing in this class sets a layout manager or adapter on it.
   */
  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final SVGAImageView svgaLive;

  /**
   * Private, so bind is the only way in; its arguments arrive already checked for null and are
   * stored unchanged.
   */
  private ItemMsgFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat itemNameLayout, @NonNull View itemOnlineStatus,
      @NonNull AppCompatImageView ivGuard, @NonNull AppCompatImageView ivNewer,
      @NonNull AppCompatImageView ivWear, @NonNull BadgeView msgBadge,
      @NonNull AppCompatTextView msgContent, @NonNull LinearLayoutCompat msgContentLayout,
      @NonNull AppCompatImageView msgFailed, @NonNull ShapeableImageView msgHead,
      @NonNull AppCompatTextView msgIntimacyValue, @NonNull AppCompatTextView msgName,
      @NonNull LinearLayoutCompat msgNameLayout, @NonNull AppCompatTextView msgTime,
      @NonNull RecyclerView rvLabel, @NonNull SVGAImageView svgaLive) {
    this.rootView = rootView;
    this.itemNameLayout = itemNameLayout;
    this.itemOnlineStatus = itemOnlineStatus;
    this.ivGuard = ivGuard;
    this.ivNewer = ivNewer;
    this.ivWear = ivWear;
    this.msgBadge = msgBadge;
    this.msgContent = msgContent;
    this.msgContentLayout = msgContentLayout;
    this.msgFailed = msgFailed;
    this.msgHead = msgHead;
    this.msgIntimacyValue = msgIntimacyValue;
    this.msgName = msgName;
    this.msgNameLayout = msgNameLayout;
    this.msgTime = msgTime;
    this.rvLabel = rvLabel;
    this.svgaLive = svgaLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attach leaves the root without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // parent; parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.item_msg_friend, parent, false);
    // A null parent with attachToParent true makes the addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens first, so if bind then throws, the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemMsgFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view in this
    // fixed order. For example, if every view through msgContentLayout exists but msg_failed does
    // not, id is R.id.msg_failed and the remaining seven lookups never run.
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

      id = R.id.ivNewer;
      AppCompatImageView ivNewer = ViewBindings.findChildViewById(rootView, id);
      if (ivNewer == null) {
        break missingId;
      }

      id = R.id.ivWear;
      AppCompatImageView ivWear = ViewBindings.findChildViewById(rootView, id);
      if (ivWear == null) {
        break missingId;
      }

      id = R.id.msg_badge;
      BadgeView msgBadge = ViewBindings.findChildViewById(rootView, id);
      if (msgBadge == null) {
        break missingId;
      }

      id = R.id.msgContent;
      AppCompatTextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_content_layout;
      LinearLayoutCompat msgContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLayout == null) {
        break missingId;
      }

      id = R.id.msg_failed;
      AppCompatImageView msgFailed = ViewBindings.findChildViewById(rootView, id);
      if (msgFailed == null) {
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

      // The lookup is by ID and declared type only. A view with this ID but a different class
      // fails at the assignment, not with the missing-view message below.
      id = R.id.rvLabel;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.svgaLive;
      SVGAImageView svgaLive = ViewBindings.findChildViewById(rootView, id);
      if (svgaLive == null) {
        break missingId;
      }

      // Runs only after all sixteen views are found. The cast throws if the root is not a
      // ConstraintLayout.
      return new ItemMsgFriendBinding((ConstraintLayout) rootView, itemNameLayout, itemOnlineStatus,
          ivGuard, ivNewer, ivWear, msgBadge, msgContent, msgContentLayout, msgFailed, msgHead,
          msgIntimacyValue, msgName, msgNameLayout, msgTime, rvLabel, svgaLive);
    }
    // The message names the failed ID by resource name; throwing keeps bind from ever returning
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
