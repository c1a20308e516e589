/*
 * Gives typed access to the views of the pop_intimacy layout: a nested CustomConstraintLayout, two
 * image views, a RecyclerView list and a MarqueeTextView. inflate builds the view tree and passes
 * its root to bind. bind looks up the five children by ID and builds the binding only when every
 * one is found, so callers can use any field without a null check.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;
import com.fenlenia.comm.widget.MarqueeTextView;

public final class PopIntimacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clParent is a CustomConstraintLayout nested inside the root; it is a different view from
   * rootView, whose type is plain ConstraintLayout.
   */
  @NonNull
  public final CustomConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView ivOperate;

  @NonNull
  public final AppCompatImageView ivRule;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MarqueeTextView tvIntimacy;

  private PopIntimacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomConstraintLayout clParent, @NonNull AppCompatImageView ivOperate,
      @NonNull AppCompatImageView ivRule, @NonNull RecyclerView rvList,
      @NonNull MarqueeTextView tvIntimacy) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivOperate = ivOperate;
    this.ivRule = ivRule;
    this.rvList = rvList;
    this.tvIntimacy = tvIntimacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only supplies layout parameters,
    // and attaching is done by addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.pop_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopIntimacyBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break reports the first missing view in the order
    // clParent, ivOperate, ivRule, rvList, tvIntimacy. For example, if ivRule and rvList are both
    // absent, only ivRule is named.
    missingId: {
      id = R.id.clParent;
      CustomConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.ivOperate;
      AppCompatImageView ivOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.ivRule;
      AppCompatImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      MarqueeTextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; a different root type throws
      // ClassCastException here.
      return new PopIntimacyBinding((ConstraintLayout) rootView, clParent, ivOperate, ivRule, rvList,
          tvIntimacy);
    }
    // Reached only through a break; the ID is resolved to its resource name so the exception shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
