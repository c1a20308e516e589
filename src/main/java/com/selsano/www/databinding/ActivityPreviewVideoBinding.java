/*
 * Binds the activity_preview_video layout: a ConstraintLayout root with seven required
 * descendants, namely a SurfaceView, a cover image and five views with title ids. inflate produces
 * the tree and passes it to bind, which looks them up in declaration order and constructs the
 * binding only when every one is found. A missing view ends the search at once and surfaces as a
 * NullPointerException carrying that id's resource name.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

public final class ActivityPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView previewSurfaceView;

  @NonNull
  public final AppCompatImageView previewVideoCover;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleName;

  @NonNull
  public final AppCompatImageView titleRightIcon;

  @NonNull
  public final AppCompatTextView titleRightText;

  private ActivityPreviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView previewSurfaceView, @NonNull AppCompatImageView previewVideoCover,
      @NonNull AppCompatImageView titleBack, @NonNull ConstraintLayout titleLayout,
      @NonNull AppCompatTextView titleName, @NonNull AppCompatImageView titleRightIcon,
      @NonNull AppCompatTextView titleRightText) {
    this.rootView = rootView;
    this.previewSurfaceView = previewSurfaceView;
    this.previewVideoCover = previewVideoCover;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.titleRightIcon = titleRightIcon;
    this.titleRightText = titleRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root rather than parent, and parent only
    // supplies layout params. addView then attaches the root on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block to the error path. Only a complete set of
    // views reaches the return inside.
    missingId: {
      id = R.id.preview_surfaceView;
      SurfaceView previewSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (previewSurfaceView == null) {
        break missingId;
      }

      id = R.id.preview_video_cover;
      AppCompatImageView previewVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (previewVideoCover == null) {
        break missingId;
      }

      // The same five title ids are also required by ActivityPreviewPictureBinding, each in its
      // own layout.
      id = R.id.titleBack;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_right_icon;
      AppCompatImageView titleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIcon == null) {
        break missingId;
      }

      id = R.id.title_right_text;
      AppCompatTextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a root that is not a
      // ConstraintLayout fails here last.
      return new ActivityPreviewVideoBinding((ConstraintLayout) rootView, previewSurfaceView,
          previewVideoCover, titleBack, titleLayout, titleName, titleRightIcon, titleRightText);
    }
    // Example: with the surface view and cover found but titleBack absent, id holds the titleBack
    // id. getResourceName then yields its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
