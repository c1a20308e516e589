/*
 * Binds the item_share_poster_banner layout, exposing its itemSharePosterImg and
 * itemSharePosterQrcode image views as final fields over a ConstraintLayout root. inflate hands
 * the new root to bind. bind finds both views in order, throws NullPointerException naming the
 * first missing one, and otherwise returns the binding.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ItemSharePosterBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as found; the binding itself sets no image or shape on either view.
   */
  @NonNull
  public final ShapeableImageView itemSharePosterImg;

  @NonNull
  public final AppCompatImageView itemSharePosterQrcode;

  private ItemSharePosterBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemSharePosterImg,
      @NonNull AppCompatImageView itemSharePosterQrcode) {
    this.rootView = rootView;
    this.itemSharePosterImg = itemSharePosterImg;
    this.itemSharePosterQrcode = itemSharePosterQrcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharePosterBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and the caller must add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharePosterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_poster_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharePosterBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so when both views are absent the error names item_share_poster_img.
      id = R.id.item_share_poster_img;
      ShapeableImageView itemSharePosterImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSharePosterImg == null) {
        break missingId;
      }

      id = R.id.item_share_poster_qrcode;
      AppCompatImageView itemSharePosterQrcode = ViewBindings.findChildViewById(rootView, id);
      if (itemSharePosterQrcode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSharePosterBannerBinding((ConstraintLayout) rootView, itemSharePosterImg,
          itemSharePosterQrcode);
    }
    // Builds the message from the id held at the break, for example a name ending in
    // id/item_share_poster_qrcode when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
