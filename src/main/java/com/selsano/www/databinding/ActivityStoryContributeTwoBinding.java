/*
 * Holds typed references to the root ConstraintLayout of the activity_story_contribute_two layout
 * and to fifteen views beneath it, so callers reach them through fields instead of repeated id
 * lookups. Both inflate methods build the view tree and hand its root to bind. bind resolves each
 * id in a fixed order and calls the private constructor only when all of them are found. A missing
 * view stops the lookups at once with a NullPointerException that names its id, so a half-filled
 * binding is never returned. The fields are final and set once, so the object stays tied to the
 * one tree it was bound to.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityStoryContributeTwoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view passed to bind, held as a
   * ConstraintLayout once the cast in bind has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStory;

  @NonNull
  public final AppCompatEditText etStory;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivSubmit;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Space temp;

  @NonNull
  public final Space temp2;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final AppCompatTextView tvEtCount;

  @NonNull
  public final AppCompatTextView tvPicDelete;

  @NonNull
  public final AppCompatTextView tvStoryTitle;

  @NonNull
  public final AppCompatTextView tvStoryTitleTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleTips;

  /**
   * Private, so instances come only from bind, after every argument has been found. Six parameters
   * are AppCompatTextView and three are AppCompatImageView, so a swapped argument would still
   * compile and would bind the wrong view.
   */
  private ActivityStoryContributeTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStory, @NonNull AppCompatEditText etStory,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivSubmit,
      @NonNull RecyclerView rvPic, @NonNull NestedScrollView scroll, @NonNull Space temp,
      @NonNull Space temp2, @NonNull AppCompatImageView titleBack,
      @NonNull AppCompatTextView tvEtCount, @NonNull AppCompatTextView tvPicDelete,
      @NonNull AppCompatTextView tvStoryTitle, @NonNull AppCompatTextView tvStoryTitleTips,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleTips) {
    this.rootView = rootView;
    this.clStory = clStory;
    this.etStory = etStory;
    this.ivBg = ivBg;
    this.ivSubmit = ivSubmit;
    this.rvPic = rvPic;
    this.scroll = scroll;
    this.temp = temp;
    this.temp2 = temp2;
    this.titleBack = titleBack;
    this.tvEtCount = tvEtCount;
    this.tvPicDelete = tvPicDelete;
    this.tvStoryTitle = tvStoryTitle;
    this.tvStoryTitleTips = tvStoryTitleTips;
    this.tvTitle = tvTitle;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryContributeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are dropped until some later parent supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryContributeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only shapes the root's
    // LayoutParams, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_story_contribute_two, parent, false);
    if (attachToParent) {
      // A parent is required whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryContributeTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id that failed,
    // skipping the constructor. For example, if etStory is absent, id is R.id.etStory and the
    // thirteen lookups after it are never tried.
    missingId: {
      id = R.id.clStory;
      // findChildViewById searches the root's children and their subtrees and yields null when no
      // view has the id. Its result is cast to the declared type without a check, so a view of
      // another class under this id fails with ClassCastException.
      ConstraintLayout clStory = ViewBindings.findChildViewById(rootView, id);
      if (clStory == null) {
        break missingId;
      }

      id = R.id.etStory;
      AppCompatEditText etStory = ViewBindings.findChildViewById(rootView, id);
      if (etStory == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivSubmit;
      AppCompatImageView ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.temp;
      Space temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.temp2;
      Space temp2 = ViewBindings.findChildViewById(rootView, id);
      if (temp2 == null) {
        break missingId;
      }

      id = R.id.titleBack;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tvEtCount;
      AppCompatTextView tvEtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEtCount == null) {
        break missingId;
      }

      id = R.id.tvPicDelete;
      AppCompatTextView tvPicDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPicDelete == null) {
        break missingId;
      }

      id = R.id.tvStoryTitle;
      AppCompatTextView tvStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTitle == null) {
        break missingId;
      }

      id = R.id.tvStoryTitleTips;
      AppCompatTextView tvStoryTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTitleTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleTips;
      AppCompatTextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new ActivityStoryContributeTwoBinding((ConstraintLayout) rootView, clStory, etStory,
          ivBg, ivSubmit, rvPic, scroll, temp, temp2, titleBack, tvEtCount, tvPicDelete,
          tvStoryTitle, tvStoryTitleTips, tvTitle, tvTitleTips);
    }
    // getResourceName returns the package:type/entry form, for example com.selsano.www:id/clStory.
    // The message therefore names only the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
