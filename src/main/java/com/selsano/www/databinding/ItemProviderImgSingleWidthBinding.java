/*
 * Wraps the item_provider_img_single_width layout, a LinearLayoutCompat root with one
 * AppCompatImageView. inflate expands the layout resource and hands its root to bind. bind finds
 * the image view by id and returns a binding holding it and the root. A missing image view makes
 * bind throw a NullPointerException naming the id instead of returning.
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

public final class ItemProviderImgSingleWidthBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Non-null once constructed, because bind rejects a tree that lacks this view.
   */
  @NonNull
  public final AppCompatImageView itemProviderImgSingleWidthImg;

  private ItemProviderImgSingleWidthBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemProviderImgSingleWidthImg) {
    this.rootView = rootView;
    this.itemProviderImgSingleWidthImg = itemProviderImgSingleWidthImg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderImgSingleWidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, so the inflated root carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderImgSingleWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build LayoutParams; the view is added below. That step
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_provider_img_single_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderImgSingleWidthBinding bind(@NonNull View rootView) {
    // Required child views are looked up below the root; a missing one is reported by resource name.
    AppCompatImageView itemProviderImgSingleWidthImg = ViewBindings.findChildViewById(rootView, R.id.item_provider_img_single_width_img);

    if (itemProviderImgSingleWidthImg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_provider_img_single_width_img));
    }

    // The tree's root must be a LinearLayoutCompat; any other root type throws ClassCastException
    // here.
    return new ItemProviderImgSingleWidthBinding((LinearLayoutCompat)rootView, itemProviderImgSingleWidthImg
    );
  }
}
