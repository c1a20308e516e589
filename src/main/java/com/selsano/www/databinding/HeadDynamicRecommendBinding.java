/*
 * Binds the head_dynamic_recommend layout, whose root ConstraintLayout is exposed both as the root
 * and as clParent. bind looks up the banner and the tag list by id and casts the root for
 * clParent. It throws a NullPointerException naming the first id not found.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.zhpan.bannerview.BannerViewPager;

public final class HeadDynamicRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  /**
   * Same object as rootView; bind casts the root for it instead of searching, because
   * findChildViewById only searches below the root.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final RecyclerView rvTag;

  private HeadDynamicRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager banner, @NonNull ConstraintLayout clParent,
      @NonNull RecyclerView rvTag) {
    this.rootView = rootView;
    this.banner = banner;
    this.clParent = clParent;
    this.rvTag = rvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadDynamicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadDynamicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_dynamic_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is banner, then the root cast, then rvTag; the first failure decides which error
   * the caller sees.
   */
  @NonNull
  public static HeadDynamicRecommendBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Cast after the banner check, so a layout lacking the banner reports that
      // NullPointerException before a wrong root type would throw ClassCastException.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      // rootView and clParent are the same reference passed twice.
      return new HeadDynamicRecommendBinding((ConstraintLayout) rootView, banner, clParent, rvTag);
    }
    // id still holds R.id.banner or R.id.rvTag, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
