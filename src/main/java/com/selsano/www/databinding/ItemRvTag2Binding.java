/*
 * Binds the item_rv_tag2 layout, a ConstraintLayout holding three image views and a text view, to
 * final public fields. Inflate produces the view tree, optionally adds it to a parent, and defers
 * to bind. Bind resolves children by id in declaration order and builds the binding once all are
 * found. A caller holding a binding can reach every listed view without further lookups.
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

import com.selsano.www.R;

public final class ItemRvTag2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEnter;

  @NonNull
  public final AppCompatImageView ivHot;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * Fields are assigned once here and are final, so they always refer to the views found by bind.
   */
  private ItemRvTag2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEnter, @NonNull AppCompatImageView ivHot,
      @NonNull AppCompatImageView ivTag, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.ivEnter = ivEnter;
    this.ivHot = ivHot;
    this.ivTag = ivTag;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvTag2Binding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent shapes the layout params; the caller is expected to add
    // getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the single addView below is the only attach and
    // happens only on request.
    View root = inflater.inflate(R.layout.item_rv_tag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvTag2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivEnter, ivHot, ivTag, then tvTag. A null at any step breaks out with id still
    // holding that step's id. For example, a tree without ivTag reports ivTag, and tvTag is not
    // searched.
    missingId: {
      id = R.id.ivEnter;
      AppCompatImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.ivHot;
      AppCompatImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivTag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; other types throw ClassCastException after
      // the child lookups succeed.
      return new ItemRvTag2Binding((ConstraintLayout) rootView, ivEnter, ivHot, ivTag, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name of the failed id rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
