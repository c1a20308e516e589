/*
 * Binds the activity_test_auth layout: a NestedScrollView root, a LinearLayoutCompat content
 * container, and six ConstraintLayout rows named testLayout1 to testLayout6. inflate creates the
 * tree and hands it to bind. bind resolves the seven ids in order and constructs the binding only
 * when all of them exist; otherwise it throws a NullPointerException naming the first one missing.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityTestAuthBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat aboutContentLayout;

  @NonNull
  public final ConstraintLayout testLayout1;

  @NonNull
  public final ConstraintLayout testLayout2;

  @NonNull
  public final ConstraintLayout testLayout3;

  @NonNull
  public final ConstraintLayout testLayout4;

  @NonNull
  public final ConstraintLayout testLayout5;

  @NonNull
  public final ConstraintLayout testLayout6;

  /**
   * The six row parameters share one type, so their positions must line up with bind's argument
   * list; a swap would compile and silently bind the wrong row.
   */
  private ActivityTestAuthBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat aboutContentLayout, @NonNull ConstraintLayout testLayout1,
      @NonNull ConstraintLayout testLayout2, @NonNull ConstraintLayout testLayout3,
      @NonNull ConstraintLayout testLayout4, @NonNull ConstraintLayout testLayout5,
      @NonNull ConstraintLayout testLayout6) {
    this.rootView = rootView;
    this.aboutContentLayout = aboutContentLayout;
    this.testLayout1 = testLayout1;
    this.testLayout2 = testLayout2;
    this.testLayout3 = testLayout3;
    this.testLayout4 = testLayout4;
    this.testLayout5 = testLayout5;
    this.testLayout6 = testLayout6;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root carries no LayoutParams from the
    // layout file's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_test_auth, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // On the first null, id holds that view's id. For example, a missing testLayout4 leaves id =
    // R.id.testLayout4, and testLayout5 and testLayout6 are skipped.
    missingId: {
      id = R.id.about_content_layout;
      // The layout id about_content_layout differs in spelling from the field name
      // aboutContentLayout, so a rename must change the id here, not just the field.
      LinearLayoutCompat aboutContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutContentLayout == null) {
        break missingId;
      }

      id = R.id.testLayout1;
      ConstraintLayout testLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (testLayout1 == null) {
        break missingId;
      }

      id = R.id.testLayout2;
      ConstraintLayout testLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (testLayout2 == null) {
        break missingId;
      }

      id = R.id.testLayout3;
      ConstraintLayout testLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (testLayout3 == null) {
        break missingId;
      }

      id = R.id.testLayout4;
      ConstraintLayout testLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (testLayout4 == null) {
        break missingId;
      }

      id = R.id.testLayout5;
      ConstraintLayout testLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (testLayout5 == null) {
        break missingId;
      }

      id = R.id.testLayout6;
      ConstraintLayout testLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (testLayout6 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView, or it throws
      // ClassCastException.
      return new ActivityTestAuthBinding((NestedScrollView) rootView, aboutContentLayout,
          testLayout1, testLayout2, testLayout3, testLayout4, testLayout5, testLayout6);
    }
    // Only the first missing id in lookup order reaches the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
