/*
 * Binds the item_first_node layout, whose root is itself an AppCompatTextView. No child lookup is
 * needed, so bind casts the root and stores it as both rootView and itemFirstNodeText, making the
 * two fields the same object.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selsano.www.R;

public final class ItemFirstNodeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView itemFirstNodeText;

  private ItemFirstNodeBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView itemFirstNodeText) {
    this.rootView = rootView;
    this.itemFirstNodeText = itemFirstNodeText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller adds the returned text view to a
   * container.
   */
  @NonNull
  public static ItemFirstNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so attaching below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_first_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstNodeBinding bind(@NonNull View rootView) {
    // Without any child lookups, this explicit check is what makes a null root fail fast here with
    // a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not an AppCompatTextView.
    AppCompatTextView itemFirstNodeText = (AppCompatTextView) rootView;

    return new ItemFirstNodeBinding((AppCompatTextView) rootView, itemFirstNodeText);
  }
}
