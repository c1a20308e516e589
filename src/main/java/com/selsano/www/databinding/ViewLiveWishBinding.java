/*
 * Binds the view_live_wish layout, a ConstraintLayout root holding a BannerViewPager and a plain
 * image, into one object with typed fields. The inflate overloads inflate the layout and delegate
 * to bind. bind looks up both children by ID in order and throws, naming the first one it cannot
 * find.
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
import com.zhpan.bannerview.BannerViewPager;

/**
 * 直播许愿控件绑定封装
 */
public final class ViewLiveWishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager wishBanner;

  @NonNull
  public final AppCompatImageView wishNormalImg;

  private ViewLiveWishBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager wishBanner, @NonNull AppCompatImageView wishNormalImg) {
    this.rootView = rootView;
    this.wishBanner = wishBanner;
    this.wishNormalImg = wishNormalImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveWishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveWishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run wishBanner then wishNormalImg. A break leaves id set to the one that failed,
    // which getResourceName turns into the resource name shown in the exception.
    missingId: {
      id = R.id.wishBanner;
      BannerViewPager wishBanner = ViewBindings.findChildViewById(rootView, id);
      if (wishBanner == null) {
        break missingId;
      }

      id = R.id.wishNormalImg;
      AppCompatImageView wishNormalImg = ViewBindings.findChildViewById(rootView, id);
      if (wishNormalImg == null) {
        break missingId;
      }

      // Requires the bound view to be a ConstraintLayout; otherwise the cast throws.
      return new ViewLiveWishBinding((ConstraintLayout) rootView, wishBanner, wishNormalImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
