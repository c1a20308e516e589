/*
 * Binds the views of the activity_call_video_agora layout to typed fields so callers need no id
 * lookups of their own. inflate builds the layout and always hands its root to bind. bind finds
 * each required child by id and wraps the three included sub-layouts in their own binding classes.
 * Only then does it call the private constructor, so a returned instance has no null fields, and
 * any failed lookup throws instead. The lookups are the same as in ActivityCallVideoTrtcBinding;
 * only the inflated layout differs.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.selsano.www.widget.GiftAnimationView;

public final class ActivityCallVideoAgoraBinding implements ViewBinding {
  /**
   * The layout's top view, taken by casting the view passed to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GiftAnimationView callGiftAnima;

  @NonNull
  public final FrameLayout callGiftAnimaFl;

  /**
   * Holds the nested binding of the included bottom section rather than its raw view, so that
   * section's children are reached through this object; the local and top includes work the same
   * way.
   */
  @NonNull
  public final IncludeCallVideoBottomBinding includeCallBottom;

  @NonNull
  public final IncludeCallVideoLocalBinding includeCallLocal;

  @NonNull
  public final IncludeCallVideoTopBinding includeCallTop;

  @NonNull
  public final AppCompatImageView ivLocalCover;

  @NonNull
  public final AppCompatImageView ivRemoteCover;

  @NonNull
  public final FrameLayout localVideoBigLayout;

  @NonNull
  public final FrameLayout remoteVideoLayout;

  @NonNull
  public final Space statusBarView;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityCallVideoAgoraBinding(@NonNull ConstraintLayout rootView,
      @NonNull GiftAnimationView callGiftAnima, @NonNull FrameLayout callGiftAnimaFl,
      @NonNull IncludeCallVideoBottomBinding includeCallBottom,
      @NonNull IncludeCallVideoLocalBinding includeCallLocal,
      @NonNull IncludeCallVideoTopBinding includeCallTop, @NonNull AppCompatImageView ivLocalCover,
      @NonNull AppCompatImageView ivRemoteCover, @NonNull FrameLayout localVideoBigLayout,
      @NonNull FrameLayout remoteVideoLayout, @NonNull Space statusBarView,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.callGiftAnima = callGiftAnima;
    this.callGiftAnimaFl = callGiftAnimaFl;
    this.includeCallBottom = includeCallBottom;
    this.includeCallLocal = includeCallLocal;
    this.includeCallTop = includeCallTop;
    this.ivLocalCover = ivLocalCover;
    this.ivRemoteCover = ivRemoteCover;
    this.localVideoBigLayout = localVideoBigLayout;
    this.remoteVideoLayout = remoteVideoLayout;
    this.statusBarView = statusBarView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallVideoAgoraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallVideoAgoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root; a given parent only
    // supplies layout params. Attaching is done by hand below, and when attachToParent is true
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_call_video_agora, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallVideoAgoraBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break it names exactly the view not found.
    // If several views are absent, the first in this order is the one reported.
    missingId: {
      id = R.id.call_gift_anima;
      // findChildViewById returns null when no view under rootView has this id; the result type is
      // taken from the variable it is assigned to.
      GiftAnimationView callGiftAnima = ViewBindings.findChildViewById(rootView, id);
      if (callGiftAnima == null) {
        break missingId;
      }

      id = R.id.call_gift_anima_fl;
      FrameLayout callGiftAnimaFl = ViewBindings.findChildViewById(rootView, id);
      if (callGiftAnimaFl == null) {
        break missingId;
      }

      id = R.id.includeCallBottom;
      View includeCallBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeCallBottom == null) {
        break missingId;
      }
      // The include's root view is handed to its own binding class, which resolves the views
      // inside the included layout.
      IncludeCallVideoBottomBinding binding_includeCallBottom = IncludeCallVideoBottomBinding.bind(includeCallBottom);

      id = R.id.includeCallLocal;
      View includeCallLocal = ViewBindings.findChildViewById(rootView, id);
      if (includeCallLocal == null) {
        break missingId;
      }
      IncludeCallVideoLocalBinding binding_includeCallLocal = IncludeCallVideoLocalBinding.bind(includeCallLocal);

      id = R.id.includeCallTop;
      View includeCallTop = ViewBindings.findChildViewById(rootView, id);
      if (includeCallTop == null) {
        break missingId;
      }
      IncludeCallVideoTopBinding binding_includeCallTop = IncludeCallVideoTopBinding.bind(includeCallTop);

      id = R.id.ivLocalCover;
      AppCompatImageView ivLocalCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalCover == null) {
        break missingId;
      }

      id = R.id.ivRemoteCover;
      AppCompatImageView ivRemoteCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteCover == null) {
        break missingId;
      }

      id = R.id.localVideoBigLayout;
      FrameLayout localVideoBigLayout = ViewBindings.findChildViewById(rootView, id);
      if (localVideoBigLayout == null) {
        break missingId;
      }

      id = R.id.remoteVideoLayout;
      FrameLayout remoteVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoLayout == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      Space statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivityCallVideoAgoraBinding((ConstraintLayout) rootView, callGiftAnima,
          callGiftAnimaFl, binding_includeCallBottom, binding_includeCallLocal,
          binding_includeCallTop, ivLocalCover, ivRemoteCover, localVideoBigLayout,
          remoteVideoLayout, statusBarView, tvTips);
    }
    // Example: if tvTips is absent, id still holds R.id.tvTips, so the message ends with its full
    // resource name in the form package:id/tvTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
