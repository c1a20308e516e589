/*
 * Inflates view_home_top_banner and keeps typed references to its ConstraintLayout root, three
 * HomeTopPictureView items and four positioning views. The inflate overloads pass the inflated
 * root to bind. bind looks up item1 to item3 and then line1 to line4 in that order, and throws
 * naming the first id it cannot find. If every lookup succeeds, it builds the holder with all
 * seven children.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.selsano.www.widget.HomeTopPictureView;

public final class ViewHomeTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * item1, item2 and item3 share one type, but each has its own id. A holder with all three
   * present means the layout declares three separate HomeTopPictureView instances.
   */
  @NonNull
  public final HomeTopPictureView item1;

  @NonNull
  public final HomeTopPictureView item2;

  @NonNull
  public final HomeTopPictureView item3;

  /**
   * line1 and line4 are Guidelines, while line2 and line3 are Space views. The lookup result is
   * cast to the declared type, so swapping a tag in the layout needs a matching change here, or
   * bind throws a ClassCastException.
   */
  @NonNull
  public final Guideline line1;

  @NonNull
  public final Space line2;

  @NonNull
  public final Space line3;

  @NonNull
  public final Guideline line4;

  private ViewHomeTopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeTopPictureView item1, @NonNull HomeTopPictureView item2,
      @NonNull HomeTopPictureView item3, @NonNull Guideline line1, @NonNull Space line2,
      @NonNull Space line3, @NonNull Guideline line4) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to attach the root and supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attach stays false so that the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_home_top_banner, parent, false);
    if (attachToParent) {
      // This call throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTopBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The lookups stop at the first failure. For example, if item2 is missing, id still holds
    // R.id.item2, and the exception names ":id/item2" without checking item3 or any line.
    missingId: {
      id = R.id.item1;
      HomeTopPictureView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      HomeTopPictureView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      HomeTopPictureView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.line1;
      Guideline line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      Space line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      Space line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      Guideline line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // The constructor runs only after all seven lookups are non-null. The cast to
      // ConstraintLayout is the last check that can fail.
      return new ViewHomeTopBannerBinding((ConstraintLayout) rootView, item1, item2, item3, line1,
          line2, line3, line4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
