/*
 * Binds a task item layout made of an image and a name text, resolving both children once at bind
 * time so later code reads fields instead of searching the view tree. The same bind path serves
 * both inflate overloads and roots inflated elsewhere.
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

public final class ItemMineTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemMineTaskImg;

  @NonNull
  public final AppCompatTextView itemMineTaskName;

  private ItemMineTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemMineTaskImg,
      @NonNull AppCompatTextView itemMineTaskName) {
    this.rootView = rootView;
    this.itemMineTaskImg = itemMineTaskImg;
    this.itemMineTaskName = itemMineTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding manually keeps the returned view as the
    // inflated root; requesting attachment with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_mine_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is overwritten before each lookup so the code after the block can report whichever lookup
    // failed; item_mine_task_img is tried first.
    missingId: {
      id = R.id.item_mine_task_img;
      AppCompatImageView itemMineTaskImg = ViewBindings.findChildViewById(rootView, id);
      if (itemMineTaskImg == null) {
        break missingId;
      }

      id = R.id.item_mine_task_name;
      AppCompatTextView itemMineTaskName = ViewBindings.findChildViewById(rootView, id);
      if (itemMineTaskName == null) {
        break missingId;
      }

      return new ItemMineTaskBinding((ConstraintLayout) rootView, itemMineTaskImg, itemMineTaskName);
    }
    // Reached only through a break, since a full match returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
