/*
 * Binds the view_auto_text layout: a ConstraintLayout root holding a horizontal scroll view and a
 * text view. inflate creates the tree from the layout and optionally attaches it, then calls bind.
 * bind resolves both children by id, scroll view first. If either is missing, bind throws an
 * exception that names the first absent id.
 */
package com.fenlenia.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.comm.R;

public final class ViewAutoTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root; bind fails if the layout lacks view_auto_scroll.
   */
  @NonNull
  public final HorizontalScrollView viewAutoScroll;

  @NonNull
  public final AppCompatTextView viewAutoText;

  private ViewAutoTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView viewAutoScroll, @NonNull AppCompatTextView viewAutoText) {
    this.rootView = rootView;
    this.viewAutoScroll = viewAutoScroll;
    this.viewAutoText = viewAutoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_auto_text, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutoTextBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Checked before the text view, so when both are absent the error names view_auto_scroll.
      id = R.id.view_auto_scroll;
      HorizontalScrollView viewAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoScroll == null) {
        break missingId;
      }

      id = R.id.view_auto_text;
      AppCompatTextView viewAutoText = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoText == null) {
        break missingId;
      }

      // The root cast comes last, so a non-ConstraintLayout root passes both lookups and then
      // fails with a ClassCastException.
      return new ViewAutoTextBinding((ConstraintLayout) rootView, viewAutoScroll, viewAutoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
