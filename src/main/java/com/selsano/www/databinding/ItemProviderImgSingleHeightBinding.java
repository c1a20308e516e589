/*
 * Wraps the item_provider_img_single_height layout: a LinearLayoutCompat root holding one
 * AppCompatImageView. Both inflate overloads inflate the resource and then call bind. bind looks
 * up the image view by id and keeps it together with the root in a new binding. A missing image
 * view stops bind with a NullPointerException before any binding is built.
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

public final class ItemProviderImgSingleHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Final and checked in bind, so it is non-null for the whole life of the binding.
   */
  @NonNull
  public final AppCompatImageView itemProviderImgSingleHeightImg;

  private ItemProviderImgSingleHeightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemProviderImgSingleHeightImg) {
    this.rootView = rootView;
    this.itemProviderImgSingleHeightImg = itemProviderImgSingleHeightImg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderImgSingleHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The root therefore gets no parent-specific
    // LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderImgSingleHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's LayoutParams. The explicit addView then needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_provider_img_single_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderImgSingleHeightBinding bind(@NonNull View rootView) {
    // Required child views are looked up below the root; a missing one is reported by resource name.
    AppCompatImageView itemProviderImgSingleHeightImg = ViewBindings.findChildViewById(rootView, R.id.item_provider_img_single_height_img);

    if (itemProviderImgSingleHeightImg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_provider_img_single_height_img));
    }

    // Throws ClassCastException if the root of the given tree is not a LinearLayoutCompat.
    return new ItemProviderImgSingleHeightBinding((LinearLayoutCompat)rootView, itemProviderImgSingleHeightImg
    );
  }
}
