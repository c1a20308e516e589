/*
 * Wraps the item_provider_img_multi layout, whose LinearLayoutCompat root holds one RecyclerView.
 * inflate creates the views from the layout resource and passes the root to bind. bind finds the
 * RecyclerView, throws a NullPointerException naming its id if it is absent, and otherwise returns
 * it and the root as fields.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemProviderImgMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Only the reference is kept; this class sets no layout manager or adapter on the list.
   */
  @NonNull
  public final RecyclerView itemProviderImgMultiRv;

  private ItemProviderImgMultiBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView itemProviderImgMultiRv) {
    this.rootView = rootView;
    this.itemProviderImgMultiRv = itemProviderImgMultiRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderImgMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderImgMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, supplies LayoutParams without the view being attached. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_provider_img_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderImgMultiBinding bind(@NonNull View rootView) {
    // Required child views are looked up below the root; a missing one is reported by resource name.
    RecyclerView itemProviderImgMultiRv = ViewBindings.findChildViewById(rootView, R.id.item_provider_img_multi_rv);

    if (itemProviderImgMultiRv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_provider_img_multi_rv));
    }

    // The layout's root must be a LinearLayoutCompat; otherwise this cast throws
    // ClassCastException.
    return new ItemProviderImgMultiBinding((LinearLayoutCompat)rootView, itemProviderImgMultiRv
    );
  }
}
