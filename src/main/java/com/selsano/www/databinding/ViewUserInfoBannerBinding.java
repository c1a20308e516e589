/*
 * Holds references to the view_user_info_banner layout: a ConstraintLayout root and eight named
 * children, including two pagers, a RecyclerView and image and text views. Either inflate overload
 * inflates the layout and passes its root to bind. bind can also be called directly on a root that
 * is already inflated. bind looks up all eight children and builds the binding only when every one
 * is found; otherwise it throws. All fields are final, so each instance keeps the same views for
 * its lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selsano.www.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ViewUserInfoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bubblePhotoLayout;

  @NonNull
  public final AppCompatTextView bubblePhotoTv;

  @NonNull
  public final LinearLayoutCompat userIndicatorLayout;

  @NonNull
  public final AppCompatImageView userPhotoAdd;

  @NonNull
  public final ViewPager userPhotoBanner;

  @NonNull
  public final RecyclerView userPhotoIndicator;

  @NonNull
  public final AppCompatImageView userPhotoOnline;

  @NonNull
  public final BannerViewPager userPictureBanner;

  private ViewUserInfoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bubblePhotoLayout, @NonNull AppCompatTextView bubblePhotoTv,
      @NonNull LinearLayoutCompat userIndicatorLayout, @NonNull AppCompatImageView userPhotoAdd,
      @NonNull ViewPager userPhotoBanner, @NonNull RecyclerView userPhotoIndicator,
      @NonNull AppCompatImageView userPhotoOnline, @NonNull BannerViewPager userPictureBanner) {
    this.rootView = rootView;
    this.bubblePhotoLayout = bubblePhotoLayout;
    this.bubblePhotoTv = bubblePhotoTv;
    this.userIndicatorLayout = userIndicatorLayout;
    this.userPhotoAdd = userPhotoAdd;
    this.userPhotoBanner = userPhotoBanner;
    this.userPhotoIndicator = userPhotoIndicator;
    this.userPhotoOnline = userPhotoOnline;
    this.userPictureBanner = userPictureBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserInfoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params, and attaching is done separately below.
    // This way bind always gets the inflated root, because inflating with attach set to true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.view_user_info_banner, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserInfoBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Every failed lookup jumps to the code after this block with id still set to the missing
    // view. Reaching the return means all eight lookups succeeded.
    missingId: {
      id = R.id.bubblePhotoLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup.
      LinearLayoutCompat bubblePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubblePhotoLayout == null) {
        break missingId;
      }

      id = R.id.bubblePhotoTv;
      AppCompatTextView bubblePhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (bubblePhotoTv == null) {
        break missingId;
      }

      id = R.id.user_indicator_layout;
      LinearLayoutCompat userIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.user_photo_add;
      AppCompatImageView userPhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoAdd == null) {
        break missingId;
      }

      id = R.id.user_photo_banner;
      ViewPager userPhotoBanner = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoBanner == null) {
        break missingId;
      }

      id = R.id.user_photo_indicator;
      RecyclerView userPhotoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoIndicator == null) {
        break missingId;
      }

      id = R.id.user_photo_online;
      AppCompatImageView userPhotoOnline = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoOnline == null) {
        break missingId;
      }

      id = R.id.user_picture_banner;
      BannerViewPager userPictureBanner = ViewBindings.findChildViewById(rootView, id);
      if (userPictureBanner == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewUserInfoBannerBinding((ConstraintLayout) rootView, bubblePhotoLayout,
          bubblePhotoTv, userIndicatorLayout, userPhotoAdd, userPhotoBanner, userPhotoIndicator,
          userPhotoOnline, userPictureBanner);
    }
    // For example, if only user_photo_online is missing, the six lookups before it succeed and id
    // holds R.id.user_photo_online. user_picture_banner is never looked up, and the message ends
    // with that id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
