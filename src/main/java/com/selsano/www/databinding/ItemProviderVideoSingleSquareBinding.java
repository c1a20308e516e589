/*
 * Wraps the item_provider_video_single_square layout, whose LinearLayoutCompat root holds two
 * AppCompatImageViews: a play image and a square image. inflate expands the layout resource and
 * passes the root to bind. bind resolves both children before checking either one. It throws a
 * NullPointerException for the first absent child, so a binding is returned only when both image
 * views exist.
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

public final class ItemProviderVideoSingleSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Uses the same play-image id as the height and width video bindings, so the same id resolves it
   * in each of those layouts.
   */
  @NonNull
  public final AppCompatImageView itemProviderVideoSinglePlayImg;

  /**
   * Non-null in every returned binding, because bind checks it before calling the private
   * constructor.
   */
  @NonNull
  public final AppCompatImageView itemProviderVideoSingleSquareImg;

  private ItemProviderVideoSingleSquareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemProviderVideoSinglePlayImg,
      @NonNull AppCompatImageView itemProviderVideoSingleSquareImg) {
    this.rootView = rootView;
    this.itemProviderVideoSinglePlayImg = itemProviderVideoSinglePlayImg;
    this.itemProviderVideoSingleSquareImg = itemProviderVideoSingleSquareImg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderVideoSingleSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so no parent-derived LayoutParams
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderVideoSingleSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences LayoutParams during inflation. The explicit addView needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_provider_video_single_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderVideoSingleSquareBinding bind(@NonNull View rootView) {
    // Required child views are looked up below the root; the first missing one is reported by resource name.
    AppCompatImageView itemProviderVideoSinglePlayImg = ViewBindings.findChildViewById(rootView, R.id.item_provider_video_single_play_img);
    AppCompatImageView itemProviderVideoSingleSquareImg = ViewBindings.findChildViewById(rootView, R.id.item_provider_video_single_square_img);

    // The play image is checked first. If both children are absent, only the play image's id is
    // reported.
    if (itemProviderVideoSinglePlayImg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_provider_video_single_play_img));
    }
    if (itemProviderVideoSingleSquareImg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_provider_video_single_square_img));
    }

    // Throws ClassCastException if the root passed to bind is not a LinearLayoutCompat.
    return new ItemProviderVideoSingleSquareBinding((LinearLayoutCompat)rootView, itemProviderVideoSinglePlayImg, itemProviderVideoSingleSquareImg
    );
  }
}
