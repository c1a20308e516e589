/*
 * Inflates or binds item_video_data, a ConstraintLayout root that holds images, an SVGA animation
 * view, texts and a VideoPlayer. bind looks up the seven children in field order. At the first
 * absent one it throws a NullPointerException naming its resource, and only a complete set builds
 * the holder. Each looked-up view is typed by its local variable, so a view that has the right id
 * but a different class fails with a ClassCastException at its assignment.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.selsano.www.widget.VideoPlayer;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemVideoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivPlayer;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final VideoPlayer videoPlayer;

  private ItemVideoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCall, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivPlayer, @NonNull SVGAImageView svga,
      @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvName,
      @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivPlay = ivPlay;
    this.ivPlayer = ivPlayer;
    this.svga = svga;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are derived from parent when one is given; attaching with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_video_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The seven lookups run in a fixed order; if ivPlay and videoPlayer are both missing, only
      // ivPlay is reported.
      id = R.id.ivCall;
      AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      AppCompatImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tvAge;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when the six earlier views exist.
      id = R.id.videoPlayer;
      VideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a root of any other type throws a
      // ClassCastException here.
      return new ItemVideoDataBinding((ConstraintLayout) rootView, ivCall, ivPlay, ivPlayer, svga,
          tvAge, tvName, videoPlayer);
    }
    // The message names the id of the lookup that broke out, for example one ending in id/svga.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
