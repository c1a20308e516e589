/*
 * Wraps the root ConstraintLayout of item_live_recommend_title and binds no child view, so the
 * holder carries only its root. Both inflate overloads inflate the layout and pass it to bind,
 * which casts it and wraps it.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selsano.www.R;

public final class ItemLiveRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemLiveRecommendTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRecommendTitleBinding bind(@NonNull View rootView) {
    // Null is checked here despite the annotation, so a null view fails with the message rootView
    // rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLiveRecommendTitleBinding((ConstraintLayout) rootView);
  }
}
