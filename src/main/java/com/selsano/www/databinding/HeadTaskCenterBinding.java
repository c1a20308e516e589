/*
 * Binds the head_task_center layout, whose root is a ConstraintLayout, to eight typed child
 * references. inflate builds the tree and calls bind. bind resolves each child by ID in a fixed
 * order, throws on the first absent one and otherwise stores the results through the private
 * constructor.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixmeza.custom.widget.TextViewTypeface;
import com.selsano.www.R;
import com.zhpan.bannerview.BannerViewPager;

public final class HeadTaskCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and guideline are ConstraintLayout helpers that position other children. They are
   * bound like any view, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final BannerViewPager taskBanner;

  @NonNull
  public final ConstraintLayout taskUser;

  @NonNull
  public final TextViewTypeface tvCoin;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Private, so instances only come from bind with every argument already checked. The parameter
   * order must match the call at the end of bind.
   */
  private HeadTaskCenterBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Guideline guideline, @NonNull ShapeableImageView ivHead,
      @NonNull BannerViewPager taskBanner, @NonNull ConstraintLayout taskUser,
      @NonNull TextViewTypeface tvCoin, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.guideline = guideline;
    this.ivHead = ivHead;
    this.taskBanner = taskBanner;
    this.taskUser = taskUser;
    this.tvCoin = tvCoin;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment is done on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(R.layout.head_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTaskCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so when several children are missing only the first in that
    // order is named. For example, if barrier and tvUnit are both absent, the message names
    // barrier.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.taskBanner;
      BannerViewPager taskBanner = ViewBindings.findChildViewById(rootView, id);
      if (taskBanner == null) {
        break missingId;
      }

      id = R.id.taskUser;
      ConstraintLayout taskUser = ViewBindings.findChildViewById(rootView, id);
      if (taskUser == null) {
        break missingId;
      }

      // The view with this ID must be the custom TextViewTypeface class or a subclass of it, or
      // the typed assignment fails with ClassCastException.
      id = R.id.tvCoin;
      TextViewTypeface tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Casting to ConstraintLayout here means bind rejects a root of another class even when all
      // eight children exist.
      return new HeadTaskCenterBinding((ConstraintLayout) rootView, barrier, guideline, ivHead,
          taskBanner, taskUser, tvCoin, tvName, tvUnit);
    }
    // Reached only through a break, with id left at the failing lookup. For example, a missing
    // tvUnit yields its full resource name after the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
