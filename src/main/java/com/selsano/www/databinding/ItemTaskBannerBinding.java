/*
 * Wraps the item_task_banner layout, whose whole tree is one ShapeableImageView, so bind does no
 * child lookups. inflate creates the view and bind wraps it; getRoot and itemTaskBannerImg return
 * the same object.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ItemTaskBannerBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView itemTaskBannerImg;

  private ItemTaskBannerBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView itemTaskBannerImg) {
    this.rootView = rootView;
    this.itemTaskBannerImg = itemTaskBannerImg;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_task_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBannerBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, so a null view fails here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the banner image itself; the cast throws ClassCastException unless the view is a
    // ShapeableImageView.
    ShapeableImageView itemTaskBannerImg = (ShapeableImageView) rootView;

    return new ItemTaskBannerBinding((ShapeableImageView) rootView, itemTaskBannerImg);
  }
}
