/*
 * Wraps a layout whose root is itself a ViewPager and exposes that pager under a field name, so
 * rootView and bannerPager always refer to the same object.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.selsano.www.R;

public final class ViewChatBannerBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager bannerPager;

  private ViewChatBannerBinding(@NonNull ViewPager rootView, @NonNull ViewPager bannerPager) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatBannerBinding bind(@NonNull View rootView) {
    // Rejects a null root before the casts and names the argument in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the pager, and a root of any other type throws
    // ClassCastException at this cast.
    ViewPager bannerPager = (ViewPager) rootView;

    return new ViewChatBannerBinding((ViewPager) rootView, bannerPager);
  }
}
