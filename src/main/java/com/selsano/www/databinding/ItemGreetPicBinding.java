/*
 * Binds the item_greet_pic layout to seven typed view fields under a ConstraintLayout root: three
 * ShapeableImageView, one AppCompatImageView and three AppCompatTextView. inflate creates the view
 * tree and forwards its root to bind. bind resolves each id in declaration order, stops at the
 * first absent one, and otherwise passes the full set to the private constructor. Callers read the
 * public final fields directly and use getRoot to place the row in a hierarchy.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ItemGreetPicBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to ConstraintLayout by the cast in bind's
   * return statement.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final AppCompatTextView tvAudit;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Only bind calls this, after every lookup succeeded, so none of the arguments can be null.
   */
  private ItemGreetPicBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivAdd,
      @NonNull AppCompatImageView ivDelete, @NonNull ShapeableImageView ivHead,
      @NonNull ShapeableImageView ivPic, @NonNull AppCompatTextView tvAudit,
      @NonNull AppCompatTextView tvState, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivHead = ivHead;
    this.ivPic = ivPic;
    this.tvAudit = tvAudit;
    this.tvState = tvState;
    this.tvTips = tvTips;
  }

  /**
   * Implements ViewBinding.getRoot with a narrowed return type, so callers get a ConstraintLayout
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned View is the
    // layout's own root. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_greet_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetPicBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.ivAdd;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException here.
      ShapeableImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ShapeableImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvAudit;
      AppCompatTextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ItemGreetPicBinding((ConstraintLayout) rootView, ivAdd, ivDelete, ivHead, ivPic,
          tvAudit, tvState, tvTips);
    }
    // id is the first identifier whose lookup failed. It is turned into its resource name so the
    // error reads like package:id/ivPic rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
