/*
 * Binds the include_call_video_top layout to typed fields, so callers reach its fifteen child
 * views without calling findViewById themselves. Both inflate overloads end in the three-argument
 * form, which always passes the new root to bind. bind looks up each id in a fixed order and fails
 * on the first one that is absent. Only when all fifteen are found does it build the holder
 * through the private constructor. getRoot then returns the ConstraintLayout root that bind cast
 * and stored.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.ixmeza.custom.widget.CustomLinearLayout;
import com.selsano.www.R;
import com.selsano.www.widget.CallFloatView;
import com.selsano.www.widget.CallTaskView2;

public final class IncludeCallVideoTopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomLinearLayout clTime;

  @NonNull
  public final CustomConstraintLayout clUserInfo;

  @NonNull
  public final Guideline guideline1;

  /**
   * Typed as Space, not Guideline. The view with this id must be a Space or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space guideline2;

  @NonNull
  public final AppCompatImageView ivHangUp;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final AppCompatImageView ivRemoteMike;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvFriendPurpose;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Held only as View, so any view class with this id is accepted, and callers need a cast to use
   * anything narrower.
   */
  @NonNull
  public final View tvQuality;

  @NonNull
  public final AppCompatTextView tvRtcType;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final CallTaskView2 viewCallTask2;

  @NonNull
  public final CallFloatView viewFloatScreen;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   * All fields are final and never reassigned afterwards.
   */
  private IncludeCallVideoTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomLinearLayout clTime, @NonNull CustomConstraintLayout clUserInfo,
      @NonNull Guideline guideline1, @NonNull Space guideline2,
      @NonNull AppCompatImageView ivHangUp, @NonNull ShapeableImageView ivHead,
      @NonNull AppCompatImageView ivRemoteMike, @NonNull AppCompatTextView tvAge,
      @NonNull AppCompatTextView tvFriendPurpose, @NonNull AppCompatTextView tvName,
      @NonNull View tvQuality, @NonNull AppCompatTextView tvRtcType,
      @NonNull AppCompatTextView tvTime, @NonNull CallTaskView2 viewCallTask2,
      @NonNull CallFloatView viewFloatScreen) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.clUserInfo = clUserInfo;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivHangUp = ivHangUp;
    this.ivHead = ivHead;
    this.ivRemoteMike = ivRemoteMike;
    this.tvAge = tvAge;
    this.tvFriendPurpose = tvFriendPurpose;
    this.tvName = tvName;
    this.tvQuality = tvQuality;
    this.tvRtcType = tvRtcType;
    this.tvTime = tvTime;
    this.viewCallTask2 = viewCallTask2;
    this.viewFloatScreen = viewFloatScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a root that has no parent: no LayoutParams come from a container, and nothing is added
   * to a hierarchy.
   */
  @NonNull
  public static IncludeCallVideoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCallVideoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent supplies only
    // LayoutParams. Attaching is left to the explicit addView below. Because of this, bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.include_call_video_top, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCallVideoTopBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Control leaves this labeled block either through the return at its bottom or, after any
    // break, by falling through to the throw. id always holds the last id tried, which is the
    // missing one. Example: if clTime through tvName are found but tvQuality is not, id equals
    // R.id.tvQuality when the block is left.
    missingId: {
      id = R.id.clTime;
      CustomLinearLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.clUserInfo;
      CustomConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Space guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivHangUp;
      AppCompatImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivRemoteMike;
      AppCompatImageView ivRemoteMike = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteMike == null) {
        break missingId;
      }

      id = R.id.tvAge;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvFriendPurpose;
      AppCompatTextView tvFriendPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendPurpose == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuality;
      View tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tvRtcType;
      AppCompatTextView tvRtcType = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewCallTask2;
      CallTaskView2 viewCallTask2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCallTask2 == null) {
        break missingId;
      }

      id = R.id.viewFloatScreen;
      CallFloatView viewFloatScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatScreen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      // This happens only after all fifteen lookups have succeeded.
      return new IncludeCallVideoTopBinding((ConstraintLayout) rootView, clTime, clUserInfo,
          guideline1, guideline2, ivHangUp, ivHead, ivRemoteMike, tvAge, tvFriendPurpose, tvName,
          tvQuality, tvRtcType, tvTime, viewCallTask2, viewFloatScreen);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry for the
    // message, for example one ending in id/tvQuality.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
