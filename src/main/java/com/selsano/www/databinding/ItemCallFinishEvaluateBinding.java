/*
 * Binds the item_call_finish_evaluate layout, whose root is itself a single AppCompatTextView, so
 * no child lookup is needed. inflate creates the view and passes it to bind, which casts the root
 * and returns the holder.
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

public final class ItemCallFinishEvaluateBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as rootView: both fields point at the one text view.
   */
  @NonNull
  public final AppCompatTextView itemCallFinishEvaluateTv;

  private ItemCallFinishEvaluateBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView itemCallFinishEvaluateTv) {
    this.rootView = rootView;
    this.itemCallFinishEvaluateTv = itemCallFinishEvaluateTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallFinishEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallFinishEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_finish_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallFinishEvaluateBinding bind(@NonNull View rootView) {
    // With no ID lookup, this explicit check is what rejects a null root, using the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    AppCompatTextView itemCallFinishEvaluateTv = (AppCompatTextView) rootView;

    return new ItemCallFinishEvaluateBinding((AppCompatTextView) rootView,
        itemCallFinishEvaluateTv);
  }
}
