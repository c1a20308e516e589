/*
 * Binds the item_rv_tag layout, a LinearLayoutCompat root with two image views and one text view.
 * Inflate and bind share one path, since inflate ends by calling bind. Bind looks up each child by
 * id and either returns a full binding or throws with the name of the first absent view.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemRvTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivHot;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * Reachable only through bind, which guarantees each argument is non-null before calling it.
   */
  private ItemRvTagBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivHot,
      @NonNull AppCompatImageView ivTag, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.ivTag = ivTag;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is left detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent to build layout params, while attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.item_rv_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvTagBinding bind(@NonNull View rootView) {
    int id;
    // The ids ivHot, ivTag and tvTag are tried in that order. The first one not found ends the
    // block, leaving its id for the error message.
    missingId: {
      id = R.id.ivHot;
      AppCompatImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivTag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here instead of the
      // NullPointerException used for absent children.
      return new ItemRvTagBinding((LinearLayoutCompat) rootView, ivHot, ivTag, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any absent child; the resource name comes from the root's Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
