/*
 * Binds the activity_test_mmkv layout, whose root is a NestedScrollView, to six MaterialCheckBox
 * fields numbered 0 to 5. inflate builds the tree from the resource and passes its root to bind.
 * bind looks up the check boxes in index order and returns an instance only when all six exist.
 * Nothing here reads or writes the check boxes' state; the fields just expose them.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.selsano.www.R;

public final class ActivityTestMmkvBinding implements ViewBinding {
  /**
   * Returned by getRoot as the top of the inflated tree that bind searched.
   */
  private final NestedScrollView rootView;

  public final MaterialCheckBox checkBox0;

  public final MaterialCheckBox checkBox1;

  public final MaterialCheckBox checkBox2;

  public final MaterialCheckBox checkBox3;

  public final MaterialCheckBox checkBox4;

  public final MaterialCheckBox checkBox5;

  private ActivityTestMmkvBinding(NestedScrollView rootView, MaterialCheckBox checkBox0,
      MaterialCheckBox checkBox1, MaterialCheckBox checkBox2, MaterialCheckBox checkBox3,
      MaterialCheckBox checkBox4, MaterialCheckBox checkBox5) {
    this.rootView = rootView;
    this.checkBox0 = checkBox0;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ActivityTestMmkvBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTestMmkvBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to addView below, so the
    // root of the layout, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.activity_test_mmkv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from checkBox0 first to checkBox5 last, so if both checkBox2 and checkBox4 are
   * absent the exception names checkBox2 only.
   */
  public static ActivityTestMmkvBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.checkBox0;
      MaterialCheckBox checkBox0 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox0 == null) {
        break missingId;
      }

      id = R.id.checkBox1;
      MaterialCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      MaterialCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      MaterialCheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      MaterialCheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.checkBox5;
      MaterialCheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a NestedScrollView,
      // even when all six children were found.
      return new ActivityTestMmkvBinding((NestedScrollView) rootView, checkBox0, checkBox1,
          checkBox2, checkBox3, checkBox4, checkBox5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
