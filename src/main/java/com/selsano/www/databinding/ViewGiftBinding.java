/*
 * Binds the view_gift layout, whose root is itself a RecyclerView with no children to look up.
 * bind checks the root for null, casts it and stores the same object both as rootView and as
 * listRecycler.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selsano.www.R;

public final class ViewGiftBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, since the layout's root is the list.
   */
  @NonNull
  public final RecyclerView listRecycler;

  private ViewGiftBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView listRecycler) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftBinding bind(@NonNull View rootView) {
    // The only missing-view case here is a null root; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself; a root that is not a RecyclerView throws ClassCastException.
    RecyclerView listRecycler = (RecyclerView) rootView;
    return new ViewGiftBinding((RecyclerView) rootView, listRecycler);
  }
}
