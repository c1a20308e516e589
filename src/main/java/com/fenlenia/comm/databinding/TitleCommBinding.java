/*
 * Wraps the inflated title_comm layout and holds typed references to its status bar spacer, back
 * icon, title text and the right-hand button, icon and text views. Both inflate overloads end in
 * bind. bind looks up each required child by id in a fixed order. It either builds the binding or
 * throws an exception naming the first id it could not find. The root must be a LinearLayoutCompat
 * and is exposed twice, through getRoot and through titleRoot.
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

public final class TitleCommBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View statusBarView;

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
   * Same object as the root view; bind casts the root to get it and does not look it up as a
   * child.
   */
  @NonNull
  public final LinearLayoutCompat titleRoot;

  /**
   * Private, so instances come only from bind, which has already checked that every child is
   * present.
   */
  private TitleCommBinding(@NonNull LinearLayoutCompat rootView, @NonNull View statusBarView,
      @NonNull AppCompatImageView titleBack, @NonNull ConstraintLayout titleLayout,
      @NonNull AppCompatTextView titleName, @NonNull AppCompatTextView titleRightBtn,
      @NonNull AppCompatImageView titleRightIcon, @NonNull AppCompatTextView titleRightText,
      @NonNull LinearLayoutCompat titleRoot) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.titleRightBtn = titleRightBtn;
    this.titleRightIcon = titleRightIcon;
    this.titleRightText = titleRightText;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleCommBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done
    // below instead, so the root handed to bind is the layout's own root and not the parent. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.title_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleCommBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in this order, so if both statusBarView and titleBack are absent the exception
      // names statusBarView.
      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.titleBack;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleName;
      AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.titleRightBtn;
      AppCompatTextView titleRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtn == null) {
        break missingId;
      }

      id = R.id.titleRightIcon;
      AppCompatImageView titleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIcon == null) {
        break missingId;
      }

      id = R.id.titleRightText;
      AppCompatTextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with a ClassCastException, even after
      // all seven children were found.
      LinearLayoutCompat titleRoot = (LinearLayoutCompat) rootView;

      return new TitleCommBinding((LinearLayoutCompat) rootView, statusBarView, titleBack,
          titleLayout, titleName, titleRightBtn, titleRightIcon, titleRightText, titleRoot);
    }
    // Turns the numeric id into its resource name so the message names the view, for example
    // titleName, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
