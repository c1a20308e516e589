/*
 * Binds fragment_head_wear: a ConstraintLayout root holding two AppCompatImageViews, a
 * ShapeableImageView, a RecyclerView and two AppCompatTextViews. The inflate overloads build the
 * tree and pass its root to bind. bind resolves six ids in a fixed order and either returns a
 * holder with every field set or throws naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class FragmentHeadWearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * findChildViewById is generic, so the target type comes from this variable. If the ivHead view
   * exists but has another type, the result is ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final AppCompatImageView ivWear;

  @NonNull
  public final RecyclerView rvWear;

  @NonNull
  public final AppCompatTextView tvSub;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentHeadWearBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull ShapeableImageView ivHead,
      @NonNull AppCompatImageView ivWear, @NonNull RecyclerView rvWear,
      @NonNull AppCompatTextView tvSub, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivWear = ivWear;
    this.rvWear = rvWear;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadWearBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_head_wear, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, ends in a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadWearBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Checks run ivBg, ivHead, ivWear, rvWear, tvSub, tvTitle. If ivWear and tvTitle are both
      // absent, the error names ivWear, and tvTitle is never searched.
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivWear;
      AppCompatImageView ivWear = ViewBindings.findChildViewById(rootView, id);
      if (ivWear == null) {
        break missingId;
      }

      id = R.id.rvWear;
      RecyclerView rvWear = ViewBindings.findChildViewById(rootView, id);
      if (rvWear == null) {
        break missingId;
      }

      id = R.id.tvSub;
      AppCompatTextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found.
      return new FragmentHeadWearBinding((ConstraintLayout) rootView, ivBg, ivHead, ivWear, rvWear,
          tvSub, tvTitle);
    }
    // The exception message carries the package:id/name form of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
