/*
 * Inflates the view_gift_page layout and keeps typed references to its ConstraintLayout root and
 * five required children: a RecyclerView, a placeholder text view, an IndicatorLayout, a loading
 * bar and a ViewPager. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and either builds the holder or throws, naming the first id it could not find. The
 * private constructor sets every reference once, so a holder always points into a single inflated
 * tree.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selsano.www.R;
import com.fenlenia.comm.widget.IndicatorLayout;

public final class ViewGiftPageBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it is given to ConstraintLayout, so a layout
   * whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDescList;

  @NonNull
  public final AppCompatTextView viewGiftPlaceholder;

  @NonNull
  public final IndicatorLayout viewIndicator;

  @NonNull
  public final ContentLoadingProgressBar viewLoading;

  @NonNull
  public final ViewPager viewPager;

  private ViewGiftPageBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvDescList,
      @NonNull AppCompatTextView viewGiftPlaceholder, @NonNull IndicatorLayout viewIndicator,
      @NonNull ContentLoadingProgressBar viewLoading, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rvDescList = rvDescList;
    this.viewGiftPlaceholder = viewGiftPlaceholder;
    this.viewIndicator = viewIndicator;
    this.viewLoading = viewLoading;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller has to add
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // and still return the new root. With attach set to true it would return parent instead.
    View root = inflater.inflate(R.layout.view_gift_page, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block and skips the constructor, while id still holds the
    // failing lookup's id. For example, if rvDescList is found but view_gift_placeholder is not,
    // the message ends in ":id/view_gift_placeholder".
    missingId: {
      id = R.id.rvDescList;
      RecyclerView rvDescList = ViewBindings.findChildViewById(rootView, id);
      if (rvDescList == null) {
        break missingId;
      }

      id = R.id.view_gift_placeholder;
      AppCompatTextView viewGiftPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      IndicatorLayout viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ContentLoadingProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ViewGiftPageBinding((ConstraintLayout) rootView, rvDescList,
          viewGiftPlaceholder, viewIndicator, viewLoading, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
