/*
 * Binds the item_banner_gift_wall layout: a LinearLayoutCompat root holding three image views.
 * inflate builds the tree and calls bind. bind resolves the images in order and passes them to the
 * private constructor, so an instance never exists with a missing image. If an image is absent,
 * bind throws a NullPointerException that carries the resource name of the first absent id.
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

public final class ItemBannerGiftWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The three image fields are separate references with no shared list. Code that fills all three
   * must assign each one by name.
   */
  @NonNull
  public final AppCompatImageView itemGiftWallImg1;

  @NonNull
  public final AppCompatImageView itemGiftWallImg2;

  @NonNull
  public final AppCompatImageView itemGiftWallImg3;

  private ItemBannerGiftWallBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemGiftWallImg1, @NonNull AppCompatImageView itemGiftWallImg2,
      @NonNull AppCompatImageView itemGiftWallImg3) {
    this.rootView = rootView;
    this.itemGiftWallImg1 = itemGiftWallImg1;
    this.itemGiftWallImg2 = itemGiftWallImg2;
    this.itemGiftWallImg3 = itemGiftWallImg3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for LayoutParams. The addView call below is
    // what attaches the root, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerGiftWallBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Checked first, so if itemGiftWallImg1 and itemGiftWallImg3 are both missing, the error
      // names itemGiftWallImg1.
      id = R.id.itemGiftWallImg1;
      AppCompatImageView itemGiftWallImg1 = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftWallImg1 == null) {
        break missingId;
      }

      id = R.id.itemGiftWallImg2;
      AppCompatImageView itemGiftWallImg2 = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftWallImg2 == null) {
        break missingId;
      }

      id = R.id.itemGiftWallImg3;
      AppCompatImageView itemGiftWallImg3 = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftWallImg3 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayoutCompat. Any other root type throws
      // ClassCastException here.
      return new ItemBannerGiftWallBinding((LinearLayoutCompat) rootView, itemGiftWallImg1,
          itemGiftWallImg2, itemGiftWallImg3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
