/*
 * Binds the twenty-one child views of the fragment_video layout, under a ConstraintLayout root, to
 * typed final fields. Both inflate overloads inflate the layout, optionally attach it to a parent
 * and hand the root to bind. bind looks up each id in declaration order and jumps out of a
 * labelled block at the first one it cannot find. It then turns that id into a resource name for
 * the exception message. A binding object is created only when all lookups succeed, so every
 * public field is non-null for the life of the instance.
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
import com.selsano.www.widget.ShortVideoProgressView;
import com.selsano.www.widget.VideoPlayer;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the ConstraintLayout that bind cast
   * the given view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnCall;

  @NonNull
  public final AppCompatImageView ivAttention;

  @NonNull
  public final AppCompatImageView ivAuth;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivGreet;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final AppCompatImageView ivZan;

  @NonNull
  public final LinearLayoutCompat llGreet;

  @NonNull
  public final LinearLayoutCompat llZan;

  @NonNull
  public final SVGAImageView svgaGuide;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvBio;

  @NonNull
  public final AppCompatTextView tvCallTips;

  @NonNull
  public final AppCompatTextView tvGreet;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvZan;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup; the other fields
   * need the exact class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final View vOnline;

  @NonNull
  public final VideoPlayer videoPlayer;

  @NonNull
  public final ShortVideoProgressView videoProgress;

  /**
   * Private, so the only way to get an instance is bind, which passes each argument only after its
   * null check has passed.
   */
  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnCall, @NonNull AppCompatImageView ivAttention,
      @NonNull AppCompatImageView ivAuth, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivGreet, @NonNull ShapeableImageView ivHead,
      @NonNull AppCompatImageView ivZan, @NonNull LinearLayoutCompat llGreet,
      @NonNull LinearLayoutCompat llZan, @NonNull SVGAImageView svgaGuide,
      @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvBio,
      @NonNull AppCompatTextView tvCallTips, @NonNull AppCompatTextView tvGreet,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvZan, @NonNull View vOnline,
      @NonNull VideoPlayer videoPlayer, @NonNull ShortVideoProgressView videoProgress) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.ivAttention = ivAttention;
    this.ivAuth = ivAuth;
    this.ivCover = ivCover;
    this.ivGreet = ivGreet;
    this.ivHead = ivHead;
    this.ivZan = ivZan;
    this.llGreet = llGreet;
    this.llZan = llZan;
    this.svgaGuide = svgaGuide;
    this.tvAge = tvAge;
    this.tvBio = tvBio;
    this.tvCallTips = tvCallTips;
    this.tvGreet = tvGreet;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvZan = tvZan;
    this.vOnline = vOnline;
    this.videoPlayer = videoPlayer;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so it is the view a caller attaches or
    // returns as content.
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the root is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here, before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Every lookup below follows the same pattern: set id, search, and break to the error path on
    // null, so id always names the view that was missing.
    missingId: {
      id = R.id.btnCall;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when the id is absent.
      LinearLayoutCompat btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.ivAttention;
      AppCompatImageView ivAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.ivAuth;
      AppCompatImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivGreet;
      AppCompatImageView ivGreet = ViewBindings.findChildViewById(rootView, id);
      if (ivGreet == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivZan;
      AppCompatImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.llGreet;
      LinearLayoutCompat llGreet = ViewBindings.findChildViewById(rootView, id);
      if (llGreet == null) {
        break missingId;
      }

      id = R.id.llZan;
      LinearLayoutCompat llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.svgaGuide;
      SVGAImageView svgaGuide = ViewBindings.findChildViewById(rootView, id);
      if (svgaGuide == null) {
        break missingId;
      }

      id = R.id.tvAge;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvBio;
      AppCompatTextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tvCallTips;
      AppCompatTextView tvCallTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTips == null) {
        break missingId;
      }

      id = R.id.tvGreet;
      AppCompatTextView tvGreet = ViewBindings.findChildViewById(rootView, id);
      if (tvGreet == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZan;
      AppCompatTextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.vOnline;
      // Because vOnline is typed as View, this lookup fails only when the id is absent, never
      // because of the view's class.
      View vOnline = ViewBindings.findChildViewById(rootView, id);
      if (vOnline == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.videoProgress;
      ShortVideoProgressView videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all child views were found.
      return new FragmentVideoBinding((ConstraintLayout) rootView, btnCall, ivAttention, ivAuth,
          ivCover, ivGreet, ivHead, ivZan, llGreet, llZan, svgaGuide, tvAge, tvBio, tvCallTips,
          tvGreet, tvName, tvPrice, tvTitle, tvZan, vOnline, videoPlayer, videoProgress);
    }
    // For example, if tvPrice is absent, the lookups before it succeed, id still equals
    // R.id.tvPrice here, and the name ends in ":id/tvPrice".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
