/*
 * Inflates view_home_top_picture and keeps typed references to its ConstraintLayout root, a
 * ShapeableImageView, a LightingAnimationView and a count text view. Both inflate overloads pass
 * the new root to bind. bind looks up img, lightView and tvCount in that order and throws naming
 * the first id that is missing.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.fenlenia.comm.widget.LightingAnimationView;

public final class ViewHomeTopPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  /**
   * The lookup result is cast to LightingAnimationView when assigned, so the layout entry for this
   * id must be that class or a subclass.
   */
  @NonNull
  public final LightingAnimationView lightView;

  @NonNull
  public final AppCompatTextView tvCount;

  private ViewHomeTopPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView img, @NonNull LightingAnimationView lightView,
      @NonNull AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.img = img;
    this.lightView = lightView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTopPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTopPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is this layout's root and not parent. parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.view_home_top_picture, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTopPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A missing child breaks out with id still holding its id. For example, if tvCount is absent,
    // the message ends in ":id/tvCount" after img and lightView have already been found.
    missingId: {
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lightView;
      LightingAnimationView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // rootView is cast only after all three children are found, so a root of another type fails
      // only at this point.
      return new ViewHomeTopPictureBinding((ConstraintLayout) rootView, img, lightView, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
