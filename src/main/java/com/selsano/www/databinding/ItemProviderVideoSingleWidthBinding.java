/*
 * Wraps the item_provider_video_single_width layout, a LinearLayoutCompat root with two
 * AppCompatImageViews: a play image and a width-sized image. inflate turns the layout resource
 * into views and gives the root to bind. bind finds both children by id and checks the play image
 * first. It throws a NullPointerException naming the first missing id, and otherwise returns an
 * immutable binding of the root and both images.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemProviderVideoSingleWidthBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up through the same play-image id that the square and height video bindings use.
   */
  @NonNull
  public final AppCompatImageView itemProviderVideoSinglePlayImg;

  /**
   * Final and null-checked in bind, so callers can read it without testing for null.
   */
  @NonNull
  public final AppCompatImageView itemProviderVideoSingleWidthImg;

  private ItemProviderVideoSingleWidthBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemProviderVideoSinglePlayImg,
      @NonNull AppCompatImageView itemProviderVideoSingleWidthImg) {
    this.rootView = rootView;
    this.itemProviderVideoSinglePlayImg = itemProviderVideoSinglePlayImg;
    this.itemProviderVideoSingleWidthImg = itemProviderVideoSingleWidthImg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderVideoSingleWidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToParent false, leaving the root detached and without
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderVideoSingleWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds LayoutParams from the parent without attaching. Attaching is left to
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_provider_video_single_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderVideoSingleWidthBinding bind(@NonNull View rootView) {
    // Required child views are looked up below the root; the first missing one is reported by resource name.
    AppCompatImageView itemProviderVideoSinglePlayImg = ViewBindings.findChildViewById(rootView, R.id.item_provider_video_single_play_img);
    AppCompatImageView itemProviderVideoSingleWidthImg = ViewBindings.findChildViewById(rootView, R.id.item_provider_video_single_width_img);

    // Both lookups finish before these checks. If both views are missing, the play image's id is
    // the one reported.
    if (itemProviderVideoSinglePlayImg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_provider_video_single_play_img));
    }
    if (itemProviderVideoSingleWidthImg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_provider_video_single_width_img));
    }

    // The root must be a LinearLayoutCompat for this cast; another root type throws
    // ClassCastException.
    return new ItemProviderVideoSingleWidthBinding((LinearLayoutCompat)rootView, itemProviderVideoSinglePlayImg, itemProviderVideoSingleWidthImg
    );
  }
}
