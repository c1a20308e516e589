/*
 * Binds a list row layout with eighteen looked-up child views, among them an avatar, name,
 * location, content, time, badge, reply text, a label list, an SVGA view and several image views.
 * Both inflate overloads end in bind, which checks each child in declaration order and throws on
 * the first missing one, so a returned binding holds every view non-null. clParent is not looked
 * up by id: it is the root itself, so clParent and getRoot() return the same ConstraintLayout.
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

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed publicly since rootView is private; it is assigned by casting
   * the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final LinearLayoutCompat itemNameLayout;

  /**
   * Typed as plain View, so callers can only use View methods on it without casting.
   */
  @NonNull
  public final View itemOnlineStatus;

  @NonNull
  public final AppCompatImageView ivGuard;

  @NonNull
  public final AppCompatImageView ivNewer;

  @NonNull
  public final AppCompatImageView ivWear;

  /**
   * The assignment from findChildViewById casts to BadgeView, so a view of another class under
   * msg_badge throws ClassCastException during bind.
   */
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
  public final AppCompatTextView msgLocation;

  @NonNull
  public final AppCompatTextView msgName;

  @NonNull
  public final LinearLayoutCompat msgNameLayout;

  @NonNull
  public final AppCompatTextView msgReply;

  @NonNull
  public final AppCompatTextView msgTime;

  /**
   * The binding only holds the RecyclerView; nothing here gives it an adapter.
   */
  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final SVGAImageView svgaLive;

  @NonNull
  public final AppCompatTextView tvTop;

  private ItemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent,
      @NonNull LinearLayoutCompat itemNameLayout, @NonNull View itemOnlineStatus,
      @NonNull AppCompatImageView ivGuard, @NonNull AppCompatImageView ivNewer,
      @NonNull AppCompatImageView ivWear, @NonNull BadgeView msgBadge,
      @NonNull AppCompatTextView msgContent, @NonNull LinearLayoutCompat msgContentLayout,
      @NonNull AppCompatImageView msgFailed, @NonNull ShapeableImageView msgHead,
      @NonNull AppCompatTextView msgLocation, @NonNull AppCompatTextView msgName,
      @NonNull LinearLayoutCompat msgNameLayout, @NonNull AppCompatTextView msgReply,
      @NonNull AppCompatTextView msgTime, @NonNull RecyclerView rvLabel,
      @NonNull SVGAImageView svgaLive, @NonNull AppCompatTextView tvTop) {
    this.rootView = rootView;
    this.clParent = clParent;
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
    this.msgLocation = msgLocation;
    this.msgName = msgName;
    this.msgNameLayout = msgNameLayout;
    this.msgReply = msgReply;
    this.msgTime = msgTime;
    this.rvLabel = rvLabel;
    this.svgaLive = svgaLive;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can create fitting layout params; the false flag keeps
    // the inflated root as the returned view, and the optional add happens below.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before any missing child is reported.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.item_name_layout;
      LinearLayoutCompat itemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLayout == null) {
        break missingId;
      }

      id = R.id.item_online_status;
      // Looked up as a generic View, so any view class carrying item_online_status satisfies this
      // step.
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

      // If both msg_badge and msgContent were absent, the break here leaves id set to msg_badge,
      // so the message names msg_badge and the later missing view goes unreported.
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

      id = R.id.msg_location;
      AppCompatTextView msgLocation = ViewBindings.findChildViewById(rootView, id);
      if (msgLocation == null) {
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

      id = R.id.msgReply;
      AppCompatTextView msgReply = ViewBindings.findChildViewById(rootView, id);
      if (msgReply == null) {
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

      id = R.id.svgaLive;
      // The SVGAImageView is only located here; nothing is loaded into it or started.
      SVGAImageView svgaLive = ViewBindings.findChildViewById(rootView, id);
      if (svgaLive == null) {
        break missingId;
      }

      id = R.id.tvTop;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root is passed twice in effect, once as rootView and once as clParent, so both fields
      // refer to one view.
      return new ItemMsgBinding((ConstraintLayout) rootView, clParent, itemNameLayout,
          itemOnlineStatus, ivGuard, ivNewer, ivWear, msgBadge, msgContent, msgContentLayout,
          msgFailed, msgHead, msgLocation, msgName, msgNameLayout, msgReply, msgTime, rvLabel,
          svgaLive, tvTop);
    }
    // Builds the message from the resource name of the last id tried, which is the first one whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
