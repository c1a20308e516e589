/*
 * Binds the view_small_banner2 layout, whose children are inflated straight into a caller-supplied
 * parent instead of under a root of their own. inflate requires that parent, attaches the layout's
 * views to it, and then binds against the parent itself, so getRoot returns the parent. bind
 * collects two images, a ConstraintLayout content area, an IndicatorLayout and a DispatchViewPager
 * by ID, throwing if any of the five is missing.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.fenlenia.comm.widget.DispatchViewPager;
import com.fenlenia.comm.widget.IndicatorLayout;

/**
 * 小横幅封装
 */
public final class ViewSmallBanner2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView bannerClose;

  @NonNull
  public final AppCompatImageView bannerOpen;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final IndicatorLayout viewIndicator;

  @NonNull
  public final DispatchViewPager viewPager;

  private ViewSmallBanner2Binding(@NonNull View rootView, @NonNull AppCompatImageView bannerClose,
      @NonNull AppCompatImageView bannerOpen, @NonNull ConstraintLayout clContent,
      @NonNull IndicatorLayout viewIndicator, @NonNull DispatchViewPager viewPager) {
    this.rootView = rootView;
    this.bannerClose = bannerClose;
    this.bannerOpen = bannerOpen;
    this.clContent = clContent;
    this.viewIndicator = viewIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmallBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check raises a NullPointerException naming parent before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so there is no attachToParent option and no
    // separate addView.
    inflater.inflate(R.layout.view_small_banner2, parent);
    // Binding against parent works because the inflated views are now its children.
    return bind(parent);
  }

  @NonNull
  public static ViewSmallBanner2Binding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in declared order. For example, if viewIndicator is absent, the first three
    // succeed and the exception names viewIndicator.
    missingId: {
      id = R.id.bannerClose;
      AppCompatImageView bannerClose = ViewBindings.findChildViewById(rootView, id);
      if (bannerClose == null) {
        break missingId;
      }

      id = R.id.bannerOpen;
      AppCompatImageView bannerOpen = ViewBindings.findChildViewById(rootView, id);
      if (bannerOpen == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      IndicatorLayout viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      DispatchViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed without a cast, unlike the bindings here whose root is a fixed layout
      // type.
      return new ViewSmallBanner2Binding(rootView, bannerClose, bannerOpen, clContent,
          viewIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
