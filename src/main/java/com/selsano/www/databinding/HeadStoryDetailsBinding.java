/*
 * Binds the head_story_details layout: inflate loads it and bind resolves eleven required children
 * by id before building a read-only binding. The lookups run in declared order, each storing its
 * id first, so the first missing child is the one named in the NullPointerException. View classes
 * must match the layout, because each lookup result is cast to the field's type. The root must be
 * a ConstraintLayout for the final cast to succeed.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.selsano.www.widget.VideoPlayer;
import com.zhpan.bannerview.BannerViewPager;

public final class HeadStoryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  /**
   * Plain View type, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final AppCompatImageView empty;

  /**
   * Typed as the project's VideoPlayer widget, so the layout must declare that class under this
   * id.
   */
  @NonNull
  public final VideoPlayer ivBg;

  @NonNull
  public final AppCompatImageView ivHead1;

  @NonNull
  public final AppCompatImageView ivHead2;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private; only bind calls it, after every argument has been found.
   */
  private HeadStoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager banner, @NonNull View bg, @NonNull AppCompatImageView empty,
      @NonNull VideoPlayer ivBg, @NonNull AppCompatImageView ivHead1,
      @NonNull AppCompatImageView ivHead2, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.banner = banner;
    this.bg = bg;
    this.empty = empty;
    this.ivBg = ivBg;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadStoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching, when requested, is done by
   * addView and needs a non-null parent.
   */
  @NonNull
  public static HeadStoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_story_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadStoryDetailsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Example: if banner, bg and empty are found but ivBg is not, id holds R.id.ivBg at the break,
    // and ivHead1 through tvTime are never looked up.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.empty;
      AppCompatImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ivBg;
      // A view of another class under this id throws ClassCastException here rather than being
      // reported as missing.
      VideoPlayer ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivHead1;
      AppCompatImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.ivHead2;
      AppCompatImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the argument order must match the
      // constructor's parameter order.
      return new HeadStoryDetailsBinding((ConstraintLayout) rootView, banner, bg, empty, ivBg,
          ivHead1, ivHead2, tv1, tv2, tvContent, tvCount, tvTime);
    }
    // getResourceName gives the package:type/name string for the id that failed, which the message
    // then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
