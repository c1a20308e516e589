/*
 * Inflates view_home_girl_top and keeps typed references to its ConstraintLayout root and eight
 * required children: a Guideline, one AppCompatImageView, a nested ConstraintLayout, a
 * HomeTopBannerView, three SVGAImageViews and a VapVideoPlayer. The inflate overloads create the
 * tree and pass its root to bind. bind checks each id in order and either builds the holder or
 * throws for the first missing view. Compared with ViewHomeBoyTopBinding, invite, mailbox and task
 * here are SVGAImageViews instead of AppCompatImageViews.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.selsano.www.widget.HomeTopBannerView;
import com.selsano.www.widget.VapVideoPlayer;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewHomeGirlTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView ivDiscount;

  /**
   * The field type must match the layout tag for this id, because the lookup result is cast on
   * assignment.
   */
  @NonNull
  public final ConstraintLayout llVideoSpecials;

  @NonNull
  public final HomeTopBannerView pictureBanner;

  /**
   * These three SVGAImageView fields replace AppCompatImageView fields of similar names in
   * ViewHomeBoyTopBinding. Code shared between the two holders cannot treat these fields as one
   * type.
   */
  @NonNull
  public final SVGAImageView svgaInvite;

  @NonNull
  public final SVGAImageView svgaMailbox;

  @NonNull
  public final SVGAImageView svgaTask;

  @NonNull
  public final VapVideoPlayer vapVideoPlayer;

  private ViewHomeGirlTopBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull AppCompatImageView ivDiscount, @NonNull ConstraintLayout llVideoSpecials,
      @NonNull HomeTopBannerView pictureBanner, @NonNull SVGAImageView svgaInvite,
      @NonNull SVGAImageView svgaMailbox, @NonNull SVGAImageView svgaTask,
      @NonNull VapVideoPlayer vapVideoPlayer) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.ivDiscount = ivDiscount;
    this.llVideoSpecials = llVideoSpecials;
    this.pictureBanner = pictureBanner;
    this.svgaInvite = svgaInvite;
    this.svgaMailbox = svgaMailbox;
    this.svgaTask = svgaTask;
    this.vapVideoPlayer = vapVideoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeGirlTopBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeGirlTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflater returns the layout root rather than parent. parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.view_home_girl_top, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeGirlTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still set to the id that failed. For example, if
    // svgaMailbox is missing, the message ends in ":id/svgaMailbox", and svgaTask and
    // vapVideoPlayer are never looked up.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      AppCompatImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.llVideoSpecials;
      ConstraintLayout llVideoSpecials = ViewBindings.findChildViewById(rootView, id);
      if (llVideoSpecials == null) {
        break missingId;
      }

      id = R.id.pictureBanner;
      HomeTopBannerView pictureBanner = ViewBindings.findChildViewById(rootView, id);
      if (pictureBanner == null) {
        break missingId;
      }

      id = R.id.svgaInvite;
      SVGAImageView svgaInvite = ViewBindings.findChildViewById(rootView, id);
      if (svgaInvite == null) {
        break missingId;
      }

      id = R.id.svgaMailbox;
      SVGAImageView svgaMailbox = ViewBindings.findChildViewById(rootView, id);
      if (svgaMailbox == null) {
        break missingId;
      }

      id = R.id.svgaTask;
      SVGAImageView svgaTask = ViewBindings.findChildViewById(rootView, id);
      if (svgaTask == null) {
        break missingId;
      }

      id = R.id.vapVideoPlayer;
      VapVideoPlayer vapVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vapVideoPlayer == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all eight children are found. A root of
      // another type therefore fails only once every lookup has passed.
      return new ViewHomeGirlTopBinding((ConstraintLayout) rootView, guideline1, ivDiscount,
          llVideoSpecials, pictureBanner, svgaInvite, svgaMailbox, svgaTask, vapVideoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
