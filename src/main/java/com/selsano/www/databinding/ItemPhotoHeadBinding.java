/*
 * Binds the item_photo_head layout, a ConstraintLayout root holding one required image view,
 * exposed as a final field. Either inflate overload inflates the layout and calls bind, which
 * throws if the image is missing and otherwise wraps the root and the image.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemPhotoHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemPhotoHeadImg;

  /**
   * Private; bind is the only caller, so the image view is never null.
   */
  private ItemPhotoHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemPhotoHeadImg) {
    this.rootView = rootView;
    this.itemPhotoHeadImg = itemPhotoHeadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below runs only when attachToParent
    // is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoHeadBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup, so any failure names item_photo_head_img.
    missingId: {
      id = R.id.item_photo_head_img;
      AppCompatImageView itemPhotoHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoHeadImg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemPhotoHeadBinding((ConstraintLayout) rootView, itemPhotoHeadImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
