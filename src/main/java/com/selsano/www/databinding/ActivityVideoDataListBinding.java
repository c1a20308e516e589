/*
 * Binds the activity_video_data_list layout, exposing back and more icons, a title bar, a task
 * view, a refresh layout and a ViewPager2. inflate creates the tree from the layout, optionally
 * adds it to a parent, then hands it to bind. bind checks the six ids in a fixed order and returns
 * a binding only when every one is found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id not found, so no field of a returned instance is null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selsano.www.R;
import com.selsano.www.widget.ShortVideoTaskView;
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class ActivityVideoDataListBinding implements ViewBinding {
  /**
   * The view given to bind, typed as the layout's root ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final FixRefreshLayout listSmartRefresh;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ShortVideoTaskView videoTask;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private: instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityVideoDataListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivMore,
      @NonNull FixRefreshLayout listSmartRefresh, @NonNull ConstraintLayout titleLayout,
      @NonNull ShortVideoTaskView videoTask, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.listSmartRefresh = listSmartRefresh;
    this.titleLayout = titleLayout;
    this.videoTask = videoTask;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so no parent-specific layout params are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params suited to the parent while still
    // returning the inflated root. Adding it afterwards keeps bind working on that root rather
    // than on the parent.
    View root = inflater.inflate(R.layout.activity_video_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDataListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. If ivMore is absent, id still holds
    // R.id.ivMore when the block is left, and the four later ids are never checked.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.list_smart_refresh;
      FixRefreshLayout listSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listSmartRefresh == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.videoTask;
      ShortVideoTaskView videoTask = ViewBindings.findChildViewById(rootView, id);
      if (videoTask == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed, and it fails with ClassCastException
      // if the root is another view type.
      return new ActivityVideoDataListBinding((ConstraintLayout) rootView, ivBack, ivMore,
          listSmartRefresh, titleLayout, videoTask, vp2);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
