/*
 * Inflates a title-bar layout and holds typed references to its back icon, title text, right-side
 * button, icon and text, and the inner constraint layout. inflate builds the view tree and passes
 * it to bind, which looks up each required child by ID. bind fails with a NullPointerException
 * naming the first ID it cannot find. The root must be a LinearLayoutCompat, since bind casts it
 * directly.
 */
package com.fenlenia.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.comm.R;

public final class ActivityTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleName;

  @NonNull
  public final AppCompatTextView titleRightBtn;

  @NonNull
  public final AppCompatImageView titleRightIcon;

  @NonNull
  public final AppCompatTextView titleRightText;

  /**
   * Same object as the root; bind assigns it from the root view rather than by ID lookup.
   */
  @NonNull
  public final LinearLayoutCompat titleRootLayout;

  private ActivityTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView titleBack, @NonNull ConstraintLayout titleLayout,
      @NonNull AppCompatTextView titleName, @NonNull AppCompatTextView titleRightBtn,
      @NonNull AppCompatImageView titleRightIcon, @NonNull AppCompatTextView titleRightText,
      @NonNull LinearLayoutCompat titleRootLayout) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.titleRightBtn = titleRightBtn;
    this.titleRightIcon = titleRightIcon;
    this.titleRightText = titleRightText;
    this.titleRootLayout = titleRootLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params, then adds the view
   * itself when asked. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Labeled block: each break skips the constructor call and falls through to the error below.
    // Only a full pass of every lookup reaches the return.
    missingId: {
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

      id = R.id.title_right_btn;
      AppCompatTextView titleRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtn == null) {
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

      // Not looked up, because the root view itself is this view. A root of another type throws
      // ClassCastException here.
      LinearLayoutCompat titleRootLayout = (LinearLayoutCompat) rootView;

      return new ActivityTitleBinding((LinearLayoutCompat) rootView, titleBack, titleLayout,
          titleName, titleRightBtn, titleRightIcon, titleRightText, titleRootLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
