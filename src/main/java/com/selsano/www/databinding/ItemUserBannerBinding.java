/*
 * Wraps the item_user_banner layout, which consists of one AppCompatImageView and nothing else.
 * Both inflate overloads lead to bind, which casts that view rather than searching for it. As a
 * result, getRoot and itemUserBannerImg hold the same object.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selsano.www.R;

public final class ItemUserBannerBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView itemUserBannerImg;

  private ItemUserBannerBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView itemUserBannerImg) {
    this.rootView = rootView;
    this.itemUserBannerImg = itemUserBannerImg;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params while attachment stays under
    // the caller's flag.
    View root = inflater.inflate(R.layout.item_user_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBannerBinding bind(@NonNull View rootView) {
    // Fails early with the message rootView when given null, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup: the banner image is the root, and the cast throws ClassCastException for any
    // other view type.
    AppCompatImageView itemUserBannerImg = (AppCompatImageView) rootView;

    return new ItemUserBannerBinding((AppCompatImageView) rootView, itemUserBannerImg);
  }
}
