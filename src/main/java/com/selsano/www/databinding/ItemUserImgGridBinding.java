/*
 * Binds the item_user_img_grid layout: a ConstraintLayout root containing an image, a text view, a
 * RecyclerView and a line view. The inflate overloads build the tree and hand it to bind. bind
 * finds four children by ID and reuses the root itself as itemUserInfoDynamicRoot. It throws on
 * the first missing child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemUserImgGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyDian;

  @NonNull
  public final AppCompatTextView itemDynamicContent;

  @NonNull
  public final RecyclerView itemUserImgMultiRv;

  /**
   * Same object as the root: bind casts the root instead of searching for it, so this field and
   * getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout itemUserInfoDynamicRoot;

  @NonNull
  public final View lineHorizontal;

  private ItemUserImgGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyDian, @NonNull AppCompatTextView itemDynamicContent,
      @NonNull RecyclerView itemUserImgMultiRv,
      @NonNull ConstraintLayout itemUserInfoDynamicRoot, @NonNull View lineHorizontal) {
    this.rootView = rootView;
    this.emptyDian = emptyDian;
    this.itemDynamicContent = itemDynamicContent;
    this.itemUserImgMultiRv = itemUserImgMultiRv;
    this.itemUserInfoDynamicRoot = itemUserInfoDynamicRoot;
    this.lineHorizontal = lineHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserImgGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserImgGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment is done by the explicit
    // addView when the flag is set.
    View root = inflater.inflate(R.layout.item_user_img_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserImgGridBinding bind(@NonNull View rootView) {
    // On the first missing view, control breaks out to the error below.
    int id;
    missingId: {
      id = R.id.emptyDian;
      AppCompatImageView emptyDian = ViewBindings.findChildViewById(rootView, id);
      if (emptyDian == null) {
        break missingId;
      }

      // These two IDs are snake_case in the layout while the others are camelCase; the Java field
      // names are camelCase either way.
      id = R.id.item_dynamic_content;
      AppCompatTextView itemDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicContent == null) {
        break missingId;
      }

      id = R.id.item_user_img_multi_rv;
      // A RecyclerView found by ID; it arrives without an adapter or layout manager, which the
      // caller must supply.
      RecyclerView itemUserImgMultiRv = ViewBindings.findChildViewById(rootView, id);
      if (itemUserImgMultiRv == null) {
        break missingId;
      }

      // No lookup or null check. id is overwritten by the next step, so the error message can
      // never name this view. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout itemUserInfoDynamicRoot = (ConstraintLayout) rootView;

      id = R.id.lineHorizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      return new ItemUserImgGridBinding((ConstraintLayout) rootView, emptyDian, itemDynamicContent,
          itemUserImgMultiRv, itemUserInfoDynamicRoot, lineHorizontal);
    }
    // Names the first ID, in lookup order, that was not found. If only lineHorizontal is missing,
    // the message carries lineHorizontal's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
