/*
 * View binding for the activity_beauty layout, with a ConstraintLayout root and four required
 * children: a settings text view, a TextureView for the local video preview, and back and camera
 * image buttons. inflate builds the tree and passes its root to bind. bind resolves the four ids
 * in a fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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

public final class ActivityBeautyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView beautySetting;

  /**
   * A TextureView supplies a surface that content, such as the local video, can be drawn onto
   * within the normal view hierarchy.
   */
  @NonNull
  public final TextureView localVideoView;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final AppCompatImageView titleCamera;

  private ActivityBeautyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView beautySetting, @NonNull TextureView localVideoView,
      @NonNull AppCompatImageView titleBack, @NonNull AppCompatImageView titleCamera) {
    this.rootView = rootView;
    this.beautySetting = beautySetting;
    this.localVideoView = localVideoView;
    this.titleBack = titleBack;
    this.titleCamera = titleCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument overload, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. Attaching happens only through the explicit step
    // below.
    View root = inflater.inflate(R.layout.activity_beauty, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null result breaks out of this block. id keeps the id that was just tried so the error
    // can name it.
    missingId: {
      id = R.id.beauty_setting;
      AppCompatTextView beautySetting = ViewBindings.findChildViewById(rootView, id);
      if (beautySetting == null) {
        break missingId;
      }

      id = R.id.local_video_view;
      TextureView localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      // This id is written in camel case, unlike title_camera, so the two names follow different
      // patterns in the layout.
      id = R.id.titleBack;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_camera;
      AppCompatImageView titleCamera = ViewBindings.findChildViewById(rootView, id);
      if (titleCamera == null) {
        break missingId;
      }

      // Runs only when all four views were found. The cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityBeautyBinding((ConstraintLayout) rootView, beautySetting, localVideoView,
          titleBack, titleCamera);
    }
    // Converts the failed numeric id into its resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
