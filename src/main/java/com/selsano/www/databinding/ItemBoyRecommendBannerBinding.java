/*
 * Wraps an inflated item_boy_recommend_banner view tree in typed references: a ConstraintLayout
 * root and one ShapeableImageView. Both inflate overloads inflate the layout and pass it to bind.
 * bind finds the image by ID and throws a NullPointerException naming that ID when it is absent.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ItemBoyRecommendBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself to fill this field rather than looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout itemBannerRoot;

  @NonNull
  public final ShapeableImageView itemBoyRecommendBannerImg;

  private ItemBoyRecommendBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemBannerRoot,
      @NonNull ShapeableImageView itemBoyRecommendBannerImg) {
    this.rootView = rootView;
    this.itemBannerRoot = itemBannerRoot;
    this.itemBoyRecommendBannerImg = itemBoyRecommendBannerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoyRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoyRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching
    // happens in the next step. So attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_boy_recommend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoyRecommendBannerBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException instead of the missing-ID error.
    ConstraintLayout itemBannerRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.item_boy_recommend_banner_img;
      ShapeableImageView itemBoyRecommendBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (itemBoyRecommendBannerImg == null) {
        break missingId;
      }

      return new ItemBoyRecommendBannerBinding((ConstraintLayout) rootView, itemBannerRoot,
          itemBoyRecommendBannerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
