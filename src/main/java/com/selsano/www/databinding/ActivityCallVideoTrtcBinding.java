/*
 * Gives typed access to the views of the activity_call_video_trtc layout. Both inflate overloads
 * build the layout and pass its root to bind. bind resolves eleven required children by id,
 * turning the three include roots into nested bindings, before it constructs the object. Any child
 * it cannot find ends the call with a NullPointerException naming that id, so callers never get a
 * partly filled binding. Its fields and lookup order match ActivityCallVideoAgoraBinding; only the
 * layout resource differs.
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

public final class ActivityCallVideoTrtcBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GiftAnimationView callGiftAnima;

  @NonNull
  public final FrameLayout callGiftAnimaFl;

  /**
   * A nested binding, not a plain view: its bind runs on the include's root, so the bottom
   * include's children are exposed as its fields. The two includes below follow the same pattern.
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
   * Only bind calls this, after each view it passes has been checked for null.
   */
  private ActivityCallVideoTrtcBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCallVideoTrtcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallVideoTrtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent. Any
    // attaching is done with addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_call_video_trtc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallVideoTrtcBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below. Because id is set before each
    // lookup, it then holds the id that failed, and lookups after it are skipped.
    missingId: {
      id = R.id.call_gift_anima;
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
      // Binding the included layout here means its inner views are resolved as part of this same
      // bind call.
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

      // All lookups succeeded; the cast still requires the layout root to be a ConstraintLayout.
      return new ActivityCallVideoTrtcBinding((ConstraintLayout) rootView, callGiftAnima,
          callGiftAnimaFl, binding_includeCallBottom, binding_includeCallLocal,
          binding_includeCallTop, ivLocalCover, ivRemoteCover, localVideoBigLayout,
          remoteVideoLayout, statusBarView, tvTips);
    }
    // Example: with remoteVideoLayout absent, the lookups of statusBarView and tvTips never run,
    // and the message names remoteVideoLayout's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
