/*
 * Wraps the item_dynamic_empty layout, whose root is a Space. The binding holds only that root:
 * inflate creates it and bind casts it, with no child views looked up.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selsano.www.R;

public final class ItemDynamicEmptyBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ItemDynamicEmptyBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the Space as the returned view. Attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A root that is not a Space
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDynamicEmptyBinding((Space) rootView);
  }
}
