/*
 * Binds the activity_youth_mode_data layout beneath a ConstraintLayout root. It exposes a quit
 * button, a RecyclerView, a FixRefreshLayout, a nested title ConstraintLayout and two text views.
 * A binding comes from inflate then bind, or from bind alone on an existing view. bind resolves
 * all six children in field order and only then calls the private constructor, so no field is left
 * null. A missing child ends in a NullPointerException naming its resource.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class ActivityYouthModeDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnQuit;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FixRefreshLayout srLayout;

  /**
   * titleLayout is a child ConstraintLayout found by ID, distinct from the root even though both
   * share the type.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityYouthModeDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnQuit, @NonNull RecyclerView rvList,
      @NonNull FixRefreshLayout srLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull AppCompatTextView tvId, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnQuit = btnQuit;
    this.rvList = rvList;
    this.srLayout = srLayout;
    this.titleLayout = titleLayout;
    this.tvId = tvId;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouthModeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouthModeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed; a parent here only informs layout params, and attachment
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_youth_mode_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouthModeDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnQuit;
      AppCompatTextView btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srLayout;
      // The target type comes from the assignment, so a view with this ID but of another class
      // fails with ClassCastException rather than the missing-ID error.
      FixRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvId;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: if rvList were absent, control leaves at that check with id equal to R.id.rvList,
      // and the four later lookups never run.
      return new ActivityYouthModeDataBinding((ConstraintLayout) rootView, btnQuit, rvList,
          srLayout, titleLayout, tvId, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
