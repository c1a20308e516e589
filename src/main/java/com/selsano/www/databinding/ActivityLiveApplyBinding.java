/*
 * Binds the activity_live_apply layout to typed view fields. inflate builds the view tree without
 * letting the inflater attach it, adds it to a parent only on request, and then hands the root to
 * bind. bind looks up sixteen child views by id in a fixed order and stops at the first one it
 * cannot find, throwing an exception that names that id's resource. Otherwise it passes every view
 * to the private constructor, so a returned binding never holds a null field.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

/**
 * Instances come only from bind, because the constructor is private, and that call runs only after
 * every lookup has succeeded.
 */
public final class ActivityLiveApplyBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView because bind casts the view it is given to that
   * class, so the root of the inflated layout must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivApply;

  @NonNull
  public final ShapeableImageView ivBg1;

  @NonNull
  public final ShapeableImageView ivBg2;

  @NonNull
  public final AppCompatImageView ivCondition1;

  @NonNull
  public final AppCompatImageView ivCondition2;

  @NonNull
  public final AppCompatImageView ivState1;

  @NonNull
  public final AppCompatImageView ivState2;

  @NonNull
  public final AppCompatImageView ivTitle1;

  @NonNull
  public final AppCompatImageView ivTitle2;

  @NonNull
  public final ShapeableImageView ivVideo;

  @NonNull
  public final AppCompatImageView ivVideoAdd;

  @NonNull
  public final AppCompatTextView tvAskContent;

  @NonNull
  public final AppCompatTextView tvAskTitle;

  @NonNull
  public final AppCompatTextView tvCondition2;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvVideoState;

  /**
   * Only stores the references. All checking is done by bind before this is reached, which is why
   * each parameter can be marked non-null.
   */
  private ActivityLiveApplyBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivApply, @NonNull ShapeableImageView ivBg1,
      @NonNull ShapeableImageView ivBg2, @NonNull AppCompatImageView ivCondition1,
      @NonNull AppCompatImageView ivCondition2, @NonNull AppCompatImageView ivState1,
      @NonNull AppCompatImageView ivState2, @NonNull AppCompatImageView ivTitle1,
      @NonNull AppCompatImageView ivTitle2, @NonNull ShapeableImageView ivVideo,
      @NonNull AppCompatImageView ivVideoAdd, @NonNull AppCompatTextView tvAskContent,
      @NonNull AppCompatTextView tvAskTitle, @NonNull AppCompatTextView tvCondition2,
      @NonNull AppCompatTextView tvContent1, @NonNull AppCompatTextView tvVideoState) {
    this.rootView = rootView;
    this.ivApply = ivApply;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivCondition1 = ivCondition1;
    this.ivCondition2 = ivCondition2;
    this.ivState1 = ivState1;
    this.ivState2 = ivState2;
    this.ivTitle1 = ivTitle1;
    this.ivTitle2 = ivTitle2;
    this.ivVideo = ivVideo;
    this.ivVideoAdd = ivVideoAdd;
    this.tvAskContent = tvAskContent;
    this.tvAskTitle = tvAskTitle;
    this.tvCondition2 = tvCondition2;
    this.tvContent1 = tvContent1;
    this.tvVideoState = tvVideoState;
  }

  /**
   * Returns the same root object that was passed to bind, with the narrower NestedScrollView type
   * instead of a plain View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, leaving the caller to place the
   * returned root, for example by setting it as an activity's content view.
   */
  @NonNull
  public static ActivityLiveApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityLiveApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. It still uses parent to work out layout params,
    // and attaching is done separately below so that the call always returns the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_live_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so inflate fails in the same way as bind when a view
    // is missing.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Each id is searched for among the views below it,
   * and any other root class fails the NestedScrollView cast in the constructor call.
   */
  @NonNull
  public static ActivityLiveApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break from this block skips the return and lands on the exception below, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.ivApply;
      AppCompatImageView ivApply = ViewBindings.findChildViewById(rootView, id);
      // For example, if ivApply is found but ivBg1 is not, this check passes and the next one
      // breaks with id equal to R.id.ivBg1.
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.ivBg1;
      ShapeableImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.ivBg2;
      ShapeableImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.ivCondition1;
      AppCompatImageView ivCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCondition1 == null) {
        break missingId;
      }

      id = R.id.ivCondition2;
      AppCompatImageView ivCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCondition2 == null) {
        break missingId;
      }

      id = R.id.ivState1;
      AppCompatImageView ivState1 = ViewBindings.findChildViewById(rootView, id);
      if (ivState1 == null) {
        break missingId;
      }

      id = R.id.ivState2;
      AppCompatImageView ivState2 = ViewBindings.findChildViewById(rootView, id);
      if (ivState2 == null) {
        break missingId;
      }

      id = R.id.ivTitle1;
      AppCompatImageView ivTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle1 == null) {
        break missingId;
      }

      id = R.id.ivTitle2;
      AppCompatImageView ivTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle2 == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ShapeableImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoAdd;
      AppCompatImageView ivVideoAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAdd == null) {
        break missingId;
      }

      id = R.id.tvAskContent;
      AppCompatTextView tvAskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAskContent == null) {
        break missingId;
      }

      id = R.id.tvAskTitle;
      AppCompatTextView tvAskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAskTitle == null) {
        break missingId;
      }

      id = R.id.tvCondition2;
      AppCompatTextView tvCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition2 == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvVideoState;
      AppCompatTextView tvVideoState = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoState == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ActivityLiveApplyBinding((NestedScrollView) rootView, ivApply, ivBg1, ivBg2,
          ivCondition1, ivCondition2, ivState1, ivState2, ivTitle1, ivTitle2, ivVideo, ivVideoAdd,
          tvAskContent, tvAskTitle, tvCondition2, tvContent1, tvVideoState);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as the layout's id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
