/*
 * Inflates or binds item_video_match, a LinearLayoutCompat root with one shaped image child. bind
 * requires that child and throws a NullPointerException naming its id if it is absent.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ItemVideoMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView itemVideoMatchHead;

  private ItemVideoMatchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView itemVideoMatchHead) {
    this.rootView = rootView;
    this.itemVideoMatchHead = itemVideoMatchHead;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached: there is no parent, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; otherwise the parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.item_video_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMatchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // With only one required child, any failure message names item_video_match_head.
      id = R.id.item_video_match_head;
      ShapeableImageView itemVideoMatchHead = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoMatchHead == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; a root of a different type throws a
      // ClassCastException at this cast.
      return new ItemVideoMatchBinding((LinearLayoutCompat) rootView, itemVideoMatchHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
