/*
 * Binds the item_new_user_sign_big_multi layout. inflate builds the tree from that layout and
 * passes its root to bind, which looks up ten required child views in a fixed order. These include
 * a nested ConstraintLayout and a Guideline; bind stops at the first absent ID and throws, naming
 * it. Otherwise bind passes all ten views with the root to the private constructor. Each field
 * then refers to a view in the same tree returned by getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

/**
 * All eleven view references, including the root, are final and assigned once in the constructor.
 */
public final class ItemNewUserSignBigMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root; it is a separate view from rootView, even though
   * both have the same class.
   */
  @NonNull
  public final ConstraintLayout clState;

  /**
   * Guideline is a ConstraintLayout helper view. It is still required here, so a tree without it
   * fails bind just as a missing visible view would.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivIcon1;

  @NonNull
  public final AppCompatImageView ivIcon2;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final AppCompatTextView tvCount1;

  @NonNull
  public final AppCompatTextView tvCount2;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvName1;

  @NonNull
  public final AppCompatTextView tvName2;

  /**
   * Private, so bind is the only way in; every argument has already been checked for null.
   */
  private ItemNewUserSignBigMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clState, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivIcon1, @NonNull AppCompatImageView ivIcon2,
      @NonNull AppCompatImageView ivState, @NonNull AppCompatTextView tvCount1,
      @NonNull AppCompatTextView tvCount2, @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvName1, @NonNull AppCompatTextView tvName2) {
    this.rootView = rootView;
    this.clState = clState;
    this.guideline = guideline;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivState = ivState;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvDay = tvDay;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewUserSignBigMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewUserSignBigMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root; a non-null parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_new_user_sign_big_multi, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup still leaves the root added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemNewUserSignBigMultiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break leaves it naming the first missing view. For
    // example, with clState, guideline and ivIcon1 present but ivIcon2 absent, id is R.id.ivIcon2
    // and the six later lookups are skipped.
    missingId: {
      id = R.id.clState;
      ConstraintLayout clState = ViewBindings.findChildViewById(rootView, id);
      if (clState == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      AppCompatImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      AppCompatImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ivState;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvCount1;
      AppCompatTextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tvCount2;
      AppCompatTextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tvDay;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvName1;
      AppCompatTextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      AppCompatTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemNewUserSignBigMultiBinding((ConstraintLayout) rootView, clState, guideline,
          ivIcon1, ivIcon2, ivState, tvCount1, tvCount2, tvDay, tvName1, tvName2);
    }
    // id still holds the ID that failed, and its resource name makes the message readable.
    // Throwing keeps bind's result non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
