/*
 * Binds the activity_story_details layout, whose root is a ConstraintLayout, to nine typed fields,
 * one for each required view. inflate builds the tree and passes its root to bind. bind looks up
 * the ids one after another and reaches the private constructor only when every one is present.
 * The first absent id ends the lookups and is reported by name in a NullPointerException.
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

import com.selsano.www.R;
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class ActivityStoryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final LinearLayoutCompat llState;

  @NonNull
  public final FixRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final AppCompatImageView titleDelete;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvReject;

  @NonNull
  public final AppCompatTextView tvSystemState;

  /**
   * Three parameters are AppCompatImageView and three are AppCompatTextView, so arguments swapped
   * within a type still compile; bind must pass them in exactly this declared order.
   */
  private ActivityStoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivState, @NonNull LinearLayoutCompat llState,
      @NonNull FixRefreshLayout refresh, @NonNull RecyclerView rvList,
      @NonNull AppCompatImageView titleBack, @NonNull AppCompatImageView titleDelete,
      @NonNull AppCompatTextView tvAgree, @NonNull AppCompatTextView tvReject,
      @NonNull AppCompatTextView tvSystemState) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.llState = llState;
    this.refresh = refresh;
    this.rvList = rvList;
    this.titleBack = titleBack;
    this.titleDelete = titleDelete;
    this.tvAgree = tvAgree;
    this.tvReject = tvReject;
    this.tvSystemState = tvSystemState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply LayoutParams without adding the
    // view, so the addView below is the only attach step.
    View root = inflater.inflate(R.layout.activity_story_details, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent ends in a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // If any view is missing, execution leaves this block with id naming it. For example, a
    // missing tvAgree leaves id = R.id.tvAgree, and tvReject and tvSystemState are never looked
    // up.
    missingId: {
      id = R.id.ivState;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.llState;
      LinearLayoutCompat llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Here the FixRefreshLayout is found among the root's descendants like any other view,
      // unlike the task center binding, where it is the root itself; the cast to it is unchecked.
      FixRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBack;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.titleDelete;
      AppCompatImageView titleDelete = ViewBindings.findChildViewById(rootView, id);
      if (titleDelete == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvReject;
      AppCompatTextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvSystemState;
      AppCompatTextView tvSystemState = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemState == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new ActivityStoryDetailsBinding((ConstraintLayout) rootView, ivState, llState, refresh,
          rvList, titleBack, titleDelete, tvAgree, tvReject, tvSystemState);
    }
    // Turns the stored id into its full resource name so the exception message tells which
    // required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
