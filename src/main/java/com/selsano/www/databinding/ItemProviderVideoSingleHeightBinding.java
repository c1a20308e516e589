/*
 * Wraps the item_provider_video_single_height layout: a LinearLayoutCompat root holding two
 * AppCompatImageViews, one for the height-sized image and one for the play image. inflate builds
 * the views from the layout resource and hands the root to bind. bind looks up both children, then
 * checks them, and builds the binding only when both exist. A returned binding therefore always
 * holds two non-null image views.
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

public final class ItemProviderVideoSingleHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Held as a final reference; bind has already confirmed it exists under the root.
   */
  @NonNull
  public final AppCompatImageView itemProviderVideoSingleHeightImg;

  /**
   * Shares the id item_provider_video_single_play_img with the square and width video bindings, so
   * code working with the play image can use the same id for all three layouts.
   */
  @NonNull
  public final AppCompatImageView itemProviderVideoSinglePlayImg;

  private ItemProviderVideoSingleHeightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemProviderVideoSingleHeightImg,
      @NonNull AppCompatImageView itemProviderVideoSinglePlayImg) {
    this.rootView = rootView;
    this.itemProviderVideoSingleHeightImg = itemProviderVideoSingleHeightImg;
    this.itemProviderVideoSinglePlayImg = itemProviderVideoSinglePlayImg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderVideoSingleHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderVideoSingleHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives matching LayoutParams without adding the view. Adding happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_provider_video_single_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderVideoSingleHeightBinding bind(@NonNull View rootView) {
    // Required child views are looked up below the root; the first missing one is reported by resource name.
    AppCompatImageView itemProviderVideoSingleHeightImg = ViewBindings.findChildViewById(rootView, R.id.item_provider_video_single_height_img);
    AppCompatImageView itemProviderVideoSinglePlayImg = ViewBindings.findChildViewById(rootView, R.id.item_provider_video_single_play_img);

    // Both lookups are already done, so the check order decides which id is named. If both views
    // are missing, only item_provider_video_single_height_img is reported.
    if (itemProviderVideoSingleHeightImg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_provider_video_single_height_img));
    }
    if (itemProviderVideoSinglePlayImg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_provider_video_single_play_img));
    }

    // The cast needs the root to be a LinearLayoutCompat; anything else throws ClassCastException.
    return new ItemProviderVideoSingleHeightBinding((LinearLayoutCompat)rootView, itemProviderVideoSingleHeightImg, itemProviderVideoSinglePlayImg
    );
  }
}
