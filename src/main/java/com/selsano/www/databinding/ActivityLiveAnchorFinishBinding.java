/*
 * Does the same job for the activity_live_anchor_finish layout: it finds 14 child views by id,
 * keeps them in final fields and exposes the root. inflate builds the view tree and passes it to
 * bind, and bind also accepts a root inflated elsewhere. The constructor runs only after every
 * lookup has returned a view, so all fields are non-null, and a missing id stops binding with a
 * NullPointerException that carries its resource name.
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

/**
 * Each instance belongs to one inflated tree; inflating again produces a separate binding holding
 * different view objects.
 */
public final class ActivityLiveAnchorFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bg;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final LinearLayoutCompat llName;

  @NonNull
  public final AppCompatTextView tvCharm;

  @NonNull
  public final AppCompatTextView tvFansNum;

  @NonNull
  public final AppCompatTextView tvLiveTime;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserId;

  @NonNull
  public final AppCompatTextView tvWatchNum;

  @NonNull
  public final AppCompatTextView tvWatchTitle;

  /**
   * Private, and reached only from bind once all fourteen views have been found.
   */
  private ActivityLiveAnchorFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bg, @NonNull AppCompatImageView ivBack,
      @NonNull ShapeableImageView ivBg, @NonNull AppCompatImageView ivHead,
      @NonNull AppCompatImageView ivLabel, @NonNull LinearLayoutCompat llName,
      @NonNull AppCompatTextView tvCharm, @NonNull AppCompatTextView tvFansNum,
      @NonNull AppCompatTextView tvLiveTime, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUserId,
      @NonNull AppCompatTextView tvWatchNum, @NonNull AppCompatTextView tvWatchTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivLabel = ivLabel;
    this.llName = llName;
    this.tvCharm = tvCharm;
    this.tvFansNum = tvFansNum;
    this.tvLiveTime = tvLiveTime;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvUserId = tvUserId;
    this.tvWatchNum = tvWatchNum;
    this.tvWatchTitle = tvWatchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and nothing is attached.
   */
  @NonNull
  public static ActivityLiveAnchorFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ActivityLiveAnchorFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, so bind
    // searches the right tree; attaching, if asked, happens afterwards by hand.
    View root = inflater.inflate(R.layout.activity_live_anchor_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveAnchorFinishBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block with id set to the view that was not found and skips the return;
    // for example, a layout lacking tvName leaves id at R.id.tvName after nine successful lookups.
    missingId: {
      id = R.id.bg;
      AppCompatTextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tvCharm;
      AppCompatTextView tvCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tvFansNum;
      AppCompatTextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      AppCompatTextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvWatchNum;
      AppCompatTextView tvWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNum == null) {
        break missingId;
      }

      id = R.id.tvWatchTitle;
      AppCompatTextView tvWatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTitle == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded, in field order.
      return new ActivityLiveAnchorFinishBinding((ConstraintLayout) rootView, bg, ivBack, ivBg,
          ivHead, ivLabel, llName, tvCharm, tvFansNum, tvLiveTime, tvName, tvTitle, tvUserId,
          tvWatchNum, tvWatchTitle);
    }
    // Turns the numeric id into its resource name for a readable message; throwing here means a
    // binding with null fields can never be created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
