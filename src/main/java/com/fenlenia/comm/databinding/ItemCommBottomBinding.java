/*
 * Wraps the item_comm_bottom layout, which is a single AppCompatTextView serving as both the root
 * and itemCommBottomText. Inflating with an optional parent and then calling bind is the path to
 * an instance, and bind only null-checks and casts.
 */
package com.fenlenia.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenlenia.comm.R;

public final class ItemCommBottomBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView itemCommBottomText;

  private ItemCommBottomBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView itemCommBottomText) {
    this.rootView = rootView;
    this.itemCommBottomText = itemCommBottomText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the text view the parent's layout
    // params; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_comm_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here; no child lookup is needed because
    // the root is the text view.
    AppCompatTextView itemCommBottomText = (AppCompatTextView) rootView;

    return new ItemCommBottomBinding((AppCompatTextView) rootView, itemCommBottomText);
  }
}
