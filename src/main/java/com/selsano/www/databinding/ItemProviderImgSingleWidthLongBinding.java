/*
 * Wraps the item_provider_img_single_width_long layout, a LinearLayoutCompat root containing one
 * AppCompatImageView. inflate creates the views from the layout resource and passes the root to
 * bind. bind resolves the image view by id and packs it with the root into a binding whose fields
 * are final. When the image view cannot be found, bind throws a NullPointerException carrying the
 * id's resource name and returns nothing.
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

public final class ItemProviderImgSingleWidthLongBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Checked for null in bind before the constructor runs, so it is always present in a returned
   * binding.
   */
  @NonNull
  public final AppCompatImageView itemProviderImgSingleWidthLongImg;

  private ItemProviderImgSingleWidthLongBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemProviderImgSingleWidthLongImg) {
    this.rootView = rootView;
    this.itemProviderImgSingleWidthLongImg = itemProviderImgSingleWidthLongImg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderImgSingleWidthLongBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false. The root is neither attached nor given parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderImgSingleWidthLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the LayoutParams during inflation without attaching.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_provider_img_single_width_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderImgSingleWidthLongBinding bind(@NonNull View rootView) {
    // Required child views are looked up below the root; a missing one is reported by resource name.
    AppCompatImageView itemProviderImgSingleWidthLongImg = ViewBindings.findChildViewById(rootView, R.id.item_provider_img_single_width_long_img);

    if (itemProviderImgSingleWidthLongImg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_provider_img_single_width_long_img));
    }

    // The cast throws ClassCastException unless the given root is a LinearLayoutCompat.
    return new ItemProviderImgSingleWidthLongBinding((LinearLayoutCompat)rootView, itemProviderImgSingleWidthLongImg
    );
  }
}
