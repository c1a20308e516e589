/*
 * Wraps the item_picture_preview layout so callers get its root and its single PhotoView as typed
 * fields. Either inflate overload builds the view tree from the layout resource and hands the root
 * to bind. bind can also be called on a tree inflated elsewhere, as long as that tree contains the
 * PhotoView.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class ItemPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView itemPicturePreviewView;

  private ItemPicturePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView itemPicturePreviewView) {
    this.rootView = rootView;
    this.itemPicturePreviewView = itemPicturePreviewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, typed as the layout's ConstraintLayout root instead of plain
    // View.
    return rootView;
  }

  @NonNull
  public static ItemPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can create LayoutParams suited
    // to it. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicturePreviewBinding bind(@NonNull View rootView) {
    // Required child views are looked up below the root; a missing one is reported by resource name.
    PhotoView itemPicturePreviewView = ViewBindings.findChildViewById(rootView, R.id.item_picture_preview_view);

    if (itemPicturePreviewView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_picture_preview_view));
    }

    // The layout's root must be a ConstraintLayout; any other root type makes this cast throw
    // ClassCastException.
    return new ItemPicturePreviewBinding((ConstraintLayout)rootView, itemPicturePreviewView);
  }
}
