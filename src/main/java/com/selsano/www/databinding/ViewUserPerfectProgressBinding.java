/*
 * Binds the view_user_perfect_progress layout, exposing its ConstraintLayout root and five
 * children: a Guideline, a LinearLayoutCompat, two text views and a ProgressBar. inflate builds
 * the hierarchy and hands it to bind. bind looks up each child in declaration order and builds the
 * binding only when every lookup succeeds; the first miss raises an exception naming that id.
 * Apart from these view references, the object holds no state.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ViewUserPerfectProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is a required child like the others; if the layout lacks it, bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayoutCompat llReward;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final ProgressBar viewProgress;

  /**
   * Private, so the only way to create an instance is through bind, after all five views have been
   * found.
   */
  private ViewUserPerfectProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull LinearLayoutCompat llReward,
      @NonNull AppCompatTextView tvProgress, @NonNull AppCompatTextView tvReward,
      @NonNull ProgressBar viewProgress) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.llReward = llReward;
    this.tvProgress = tvProgress;
    this.tvReward = tvReward;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserPerfectProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserPerfectProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it only shapes the layout params. bind then
    // receives the root itself.
    View root = inflater.inflate(R.layout.view_user_perfect_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserPerfectProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.guideline;
      // Lookups run in this order. For example, if both guideline and tvReward are missing, the
      // exception names guideline, because the first miss ends the block.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.llReward;
      LinearLayoutCompat llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvReward;
      AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ViewUserPerfectProgressBinding((ConstraintLayout) rootView, guideline, llReward,
          tvProgress, tvReward, viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
