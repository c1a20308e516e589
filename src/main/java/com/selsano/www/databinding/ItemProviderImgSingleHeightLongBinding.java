/*
 * Wraps the item_provider_img_single_height_long layout, a LinearLayoutCompat root with one
 * AppCompatImageView child. inflate turns the layout resource into views and forwards the root to
 * bind. bind resolves the image view by its id and stores both views in an immutable binding. If
 * the child is absent, bind throws a NullPointerException that names the id, so no half-built
 * binding is returned.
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

public final class ItemProviderImgSingleHeightLongBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Set once from bind after a null check, so callers can use it without testing for null.
   */
  @NonNull
  public final AppCompatImageView itemProviderImgSingleHeightLongImg;

  private ItemProviderImgSingleHeightLongBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemProviderImgSingleHeightLongImg) {
    this.rootView = rootView;
    this.itemProviderImgSingleHeightLongImg = itemProviderImgSingleHeightLongImg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderImgSingleHeightLongBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps only the layout's own
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderImgSingleHeightLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater derives LayoutParams from it, but attaching happens only through
    // addView here. That call fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_provider_img_single_height_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderImgSingleHeightLongBinding bind(@NonNull View rootView) {
    // Required child views are looked up below the root; a missing one is reported by resource name.
    AppCompatImageView itemProviderImgSingleHeightLongImg = ViewBindings.findChildViewById(rootView, R.id.item_provider_img_single_height_long_img);

    if (itemProviderImgSingleHeightLongImg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_provider_img_single_height_long_img));
    }

    // The cast requires a LinearLayoutCompat root; a tree with another root type throws
    // ClassCastException.
    return new ItemProviderImgSingleHeightLongBinding((LinearLayoutCompat)rootView, itemProviderImgSingleHeightLongImg
    );
  }
}
