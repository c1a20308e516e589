/*
 * Binds the activity_preview_picture layout: a ConstraintLayout root with twelve required
 * descendant views, including a Guideline and a PreviewViewPager. inflate builds the tree and
 * hands it to bind, which fetches each view by id in field order and builds the binding only if
 * all twelve are present. The first missing id stops the search and is reported by resource name
 * in a NullPointerException. Later ids are not checked, so a layout missing several views reports
 * only one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.fenlenia.comm.widget.PreviewViewPager;

public final class ActivityPreviewPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view, but it is bound like the others, so the layout
   * must give it this id as well.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final PreviewViewPager picturePreviewPager;

  @NonNull
  public final ConstraintLayout previewBottomLayout;

  @NonNull
  public final AppCompatTextView previewGreetBtn;

  @NonNull
  public final AppCompatImageView previewZanIv;

  @NonNull
  public final LinearLayoutCompat previewZanLayout;

  @NonNull
  public final AppCompatTextView previewZanTv;

  /**
   * titleBack and the title_ prefixed ids below are also required by ActivityPreviewVideoBinding,
   * each in its own layout.
   */
  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleName;

  @NonNull
  public final AppCompatImageView titleRightIcon;

  @NonNull
  public final AppCompatTextView titleRightText;

  private ActivityPreviewPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull PreviewViewPager picturePreviewPager,
      @NonNull ConstraintLayout previewBottomLayout, @NonNull AppCompatTextView previewGreetBtn,
      @NonNull AppCompatImageView previewZanIv, @NonNull LinearLayoutCompat previewZanLayout,
      @NonNull AppCompatTextView previewZanTv, @NonNull AppCompatImageView titleBack,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatTextView titleName,
      @NonNull AppCompatImageView titleRightIcon, @NonNull AppCompatTextView titleRightText) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.picturePreviewPager = picturePreviewPager;
    this.previewBottomLayout = previewBottomLayout;
    this.previewGreetBtn = previewGreetBtn;
    this.previewZanIv = previewZanIv;
    this.previewZanLayout = previewZanLayout;
    this.previewZanTv = previewZanTv;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.titleRightIcon = titleRightIcon;
    this.titleRightText = titleRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root instead of parent, while parent still
    // shapes the layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_preview_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the error path after this labeled block. A full success
    // returns from inside it, so that path runs only for a missing view.
    missingId: {
      id = R.id.guideline1;
      // Each result is cast to the variable's declared type. A view with the right id but another
      // class therefore fails with ClassCastException, not the missing-view error.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.picture_preview_pager;
      PreviewViewPager picturePreviewPager = ViewBindings.findChildViewById(rootView, id);
      if (picturePreviewPager == null) {
        break missingId;
      }

      id = R.id.previewBottomLayout;
      ConstraintLayout previewBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewBottomLayout == null) {
        break missingId;
      }

      id = R.id.previewGreetBtn;
      AppCompatTextView previewGreetBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewGreetBtn == null) {
        break missingId;
      }

      id = R.id.previewZanIv;
      AppCompatImageView previewZanIv = ViewBindings.findChildViewById(rootView, id);
      if (previewZanIv == null) {
        break missingId;
      }

      id = R.id.previewZanLayout;
      LinearLayoutCompat previewZanLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewZanLayout == null) {
        break missingId;
      }

      id = R.id.previewZanTv;
      AppCompatTextView previewZanTv = ViewBindings.findChildViewById(rootView, id);
      if (previewZanTv == null) {
        break missingId;
      }

      id = R.id.titleBack;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_right_icon;
      AppCompatImageView titleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIcon == null) {
        break missingId;
      }

      id = R.id.title_right_text;
      AppCompatTextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      // All twelve children exist at this point. The root is cast last, so a root that is not a
      // ConstraintLayout fails only after the full search.
      return new ActivityPreviewPictureBinding((ConstraintLayout) rootView, guideline1,
          picturePreviewPager, previewBottomLayout, previewGreetBtn, previewZanIv, previewZanLayout,
          previewZanTv, titleBack, titleLayout, titleName, titleRightIcon, titleRightText);
    }
    // Example: if the first seven lookups succeed but titleBack is absent, id holds the titleBack
    // id. The message then ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
