/*
 * Gives typed access to the views of the item_msg_call layout. inflate builds the tree from
 * R.layout.item_msg_call and hands its root to bind. bind looks up fifteen required child views by
 * ID and passes them, with the root, to the private constructor. A binding therefore exists only
 * when every lookup succeeded, and each field points into that one tree. bind may also be called
 * on a root inflated elsewhere, but it throws if any required ID is absent.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlenia.comm.widget.BadgeView;

/**
 * Fields are final and set only in the constructor, so a binding always refers to the tree it was
 * built from.
 */
public final class ItemMsgCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat itemNameLayout;

  /**
   * Typed as plain View, so any view class carrying item_online_status passes bind; callers need a
   * cast for subclass methods.
   */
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
  public final AppCompatImageView msgCall;

  @NonNull
  public final AppCompatTextView msgContent;

  @NonNull
  public final LinearLayoutCompat msgContentLayout;

  @NonNull
  public final ShapeableImageView msgHead;

  @NonNull
  public final AppCompatTextView msgIntimacy;

  @NonNull
  public final AppCompatTextView msgName;

  @NonNull
  public final LinearLayoutCompat msgNameLayout;

  @NonNull
  public final AppCompatTextView msgTime;

  @NonNull
  public final SVGAImageView svgaLive;

  /**
   * Private, so bind is the only way to create a binding; every argument has already been checked
   * for null there.
   */
  private ItemMsgCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat itemNameLayout, @NonNull View itemOnlineStatus,
      @NonNull AppCompatImageView ivGuard, @NonNull AppCompatImageView ivNewer,
      @NonNull AppCompatImageView ivWear, @NonNull BadgeView msgBadge,
      @NonNull AppCompatImageView msgCall, @NonNull AppCompatTextView msgContent,
      @NonNull LinearLayoutCompat msgContentLayout, @NonNull ShapeableImageView msgHead,
      @NonNull AppCompatTextView msgIntimacy, @NonNull AppCompatTextView msgName,
      @NonNull LinearLayoutCompat msgNameLayout, @NonNull AppCompatTextView msgTime,
      @NonNull SVGAImageView svgaLive) {
    this.rootView = rootView;
    this.itemNameLayout = itemNameLayout;
    this.itemOnlineStatus = itemOnlineStatus;
    this.ivGuard = ivGuard;
    this.ivNewer = ivNewer;
    this.ivWear = ivWear;
    this.msgBadge = msgBadge;
    this.msgCall = msgCall;
    this.msgContent = msgContent;
    this.msgContentLayout = msgContentLayout;
    this.msgHead = msgHead;
    this.msgIntimacy = msgIntimacy;
    this.msgName = msgName;
    this.msgNameLayout = msgNameLayout;
    this.msgTime = msgTime;
    this.svgaLive = svgaLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root gets no
   * LayoutParams from a container.
   */
  @NonNull
  public static ItemMsgCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching through it would return the
    // parent instead of the layout root; parent, when given, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.item_msg_call, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view is reported after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemMsgCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing view in this order. For example, if every view up to msgBadge is found but msgCall
    // is not, id is R.id.msgCall and the later lookups never run.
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

      id = R.id.msgCall;
      AppCompatImageView msgCall = ViewBindings.findChildViewById(rootView, id);
      if (msgCall == null) {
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

      id = R.id.msg_head;
      ShapeableImageView msgHead = ViewBindings.findChildViewById(rootView, id);
      if (msgHead == null) {
        break missingId;
      }

      id = R.id.msgIntimacy;
      AppCompatTextView msgIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (msgIntimacy == null) {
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

      id = R.id.svgaLive;
      SVGAImageView svgaLive = ViewBindings.findChildViewById(rootView, id);
      if (svgaLive == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast still throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemMsgCallBinding((ConstraintLayout) rootView, itemNameLayout, itemOnlineStatus,
          ivGuard, ivNewer, ivWear, msgBadge, msgCall, msgContent, msgContentLayout, msgHead,
          msgIntimacy, msgName, msgNameLayout, msgTime, svgaLive);
    }
    // Converts the numeric ID to its resource name for the message. Throwing instead of returning
    // null keeps bind's result non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
