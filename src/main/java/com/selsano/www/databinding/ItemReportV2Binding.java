/*
 * Ties the item_report_v2 layout to a binding with two children: an image view and a text view
 * under a ConstraintLayout root. Inflate creates the view tree and hands it to bind. Bind either
 * returns a complete binding or throws, so a caller never sees a binding with a null field.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemReportV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemReportV2Next;

  @NonNull
  public final AppCompatTextView itemReportV2Title;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemReportV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemReportV2Next,
      @NonNull AppCompatTextView itemReportV2Title) {
    this.rootView = rootView;
    this.itemReportV2Next = itemReportV2Next;
    this.itemReportV2Title = itemReportV2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false keeps layout params right for the
    // parent while letting the code below choose whether to add the view.
    View root = inflater.inflate(R.layout.item_report_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportV2Binding bind(@NonNull View rootView) {
    int id;
    // Each required view is looked up in turn, and a null result jumps out of the block. Id keeps
    // the failing id, so the error below is specific to that view.
    missingId: {
      id = R.id.item_report_v2_next;
      AppCompatImageView itemReportV2Next = ViewBindings.findChildViewById(rootView, id);
      if (itemReportV2Next == null) {
        break missingId;
      }

      id = R.id.item_report_v2_title;
      AppCompatTextView itemReportV2Title = ViewBindings.findChildViewById(rootView, id);
      if (itemReportV2Title == null) {
        break missingId;
      }

      return new ItemReportV2Binding((ConstraintLayout) rootView, itemReportV2Next,
          itemReportV2Title);
    }
    // Reached only by a break from the block, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
