/*
 * Holds the three required children of the item_filter layout: an image, a name and a second image
 * under a ConstraintLayout root. Inflation always goes through bind, which resolves each child
 * once and keeps the references in final fields.
 */
package com.fenlenia.faceunity.databinding;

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

import com.fenlenia.faceunity.R;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemFilterImg;

  @NonNull
  public final AppCompatTextView itemFilterName;

  /**
   * A second AppCompatImageView, separate from itemFilterImg. The two are told apart only by their
   * ids.
   */
  @NonNull
  public final AppCompatImageView itemFilterSelect;

  private ItemFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemFilterImg, @NonNull AppCompatTextView itemFilterName,
      @NonNull AppCompatImageView itemFilterSelect) {
    this.rootView = rootView;
    this.itemFilterImg = itemFilterImg;
    this.itemFilterName = itemFilterName;
    this.itemFilterSelect = itemFilterSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored and default layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never attaches on its own. Attachment, if any,
    // happens only through addView below.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // The checks run in the order img, name, select. The first one that is missing ends the block,
    // leaving its id for the message.
    missingId: {
      id = R.id.item_filter_img;
      AppCompatImageView itemFilterImg = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterImg == null) {
        break missingId;
      }

      id = R.id.item_filter_name;
      AppCompatTextView itemFilterName = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterName == null) {
        break missingId;
      }

      id = R.id.item_filter_select;
      AppCompatImageView itemFilterSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterSelect == null) {
        break missingId;
      }

      // Built only after all three lookups succeed. The root must be a ConstraintLayout for the
      // cast to pass.
      return new ItemFilterBinding((ConstraintLayout) rootView, itemFilterImg, itemFilterName,
          itemFilterSelect);
    }
    // Resolves the failed id to its resource name, such as the package followed by
    // id/item_filter_select, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
