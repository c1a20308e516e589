/*
 * Binds the item_dynamic_multi layout, whose root is a CustomConstraintLayout with a single image
 * child. inflate creates the layout and passes its root to bind, which looks up the image by id
 * and fails with a NullPointerException naming that id when it is absent.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

/**
 * Keeps the root and its one image view as final references fixed at bind time.
 */
public final class ItemDynamicMultiBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemDynamicMultiImg;

  private ItemDynamicMultiBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull AppCompatImageView itemDynamicMultiImg) {
    this.rootView = rootView;
    this.itemDynamicMultiImg = itemDynamicMultiImg;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and only returns the layout's root; attaching, if asked, is
    // done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMultiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With a single lookup, the reported id can only be item_dynamic_multi_img.
    missingId: {
      id = R.id.item_dynamic_multi_img;
      AppCompatImageView itemDynamicMultiImg = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicMultiImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CustomConstraintLayout.
      return new ItemDynamicMultiBinding((CustomConstraintLayout) rootView, itemDynamicMultiImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
