/*
 * Inflates or wraps the fragment_love_letter_one layout and exposes its ConstraintLayout root plus
 * eleven child views as typed final fields. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order and calls the private constructor only after all of them
 * are found, so a returned binding never holds a null view. If any of these ids is absent, bind
 * throws instead of returning a partial binding.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class FragmentLoveLetterOneBinding implements ViewBinding {
  /**
   * Returned through getRoot. It is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edInput;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivChange;

  @NonNull
  public final AppCompatImageView ivInputBg;

  @NonNull
  public final AppCompatImageView ivInputTitle;

  @NonNull
  public final AppCompatImageView ivSelectTitle;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final LinearLayoutCompat llChange;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final AppCompatTextView tvLimit;

  /**
   * Only bind calls this, after every lookup has succeeded. Each field is assigned once here and
   * never changes.
   */
  private FragmentLoveLetterOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edInput, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivChange, @NonNull AppCompatImageView ivInputBg,
      @NonNull AppCompatImageView ivInputTitle, @NonNull AppCompatImageView ivSelectTitle,
      @NonNull AppCompatImageView ivSend, @NonNull LinearLayoutCompat llChange,
      @NonNull RecyclerView recycler, @NonNull AppCompatTextView tvChange,
      @NonNull AppCompatTextView tvLimit) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.ivBg = ivBg;
    this.ivChange = ivChange;
    this.ivInputBg = ivInputBg;
    this.ivInputTitle = ivInputTitle;
    this.ivSelectTitle = ivSelectTitle;
    this.ivSend = ivSend;
    this.llChange = llChange;
    this.recycler = recycler;
    this.tvChange = tvChange;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container, so the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentLoveLetterOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveLetterOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root detached; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_love_letter_one, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoveLetterOneBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found. For example, if edInput is found but ivBg is not, the block exits at the second check
    // and the message reports ivBg's resource name. Views after the first missing one are never
    // looked up.
    int id;
    missingId: {
      id = R.id.edInput;
      AppCompatEditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivChange;
      AppCompatImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.ivInputBg;
      AppCompatImageView ivInputBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInputBg == null) {
        break missingId;
      }

      id = R.id.ivInputTitle;
      AppCompatImageView ivInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivInputTitle == null) {
        break missingId;
      }

      id = R.id.ivSelectTitle;
      AppCompatImageView ivSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTitle == null) {
        break missingId;
      }

      id = R.id.ivSend;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.llChange;
      LinearLayoutCompat llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvChange;
      AppCompatTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      AppCompatTextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast assumes the layout's top element is
      // a ConstraintLayout; any other type throws ClassCastException here.
      return new FragmentLoveLetterOneBinding((ConstraintLayout) rootView, edInput, ivBg, ivChange,
          ivInputBg, ivInputTitle, ivSelectTitle, ivSend, llChange, recycler, tvChange, tvLimit);
    }
    // Reached only through a break. getResourceName turns the integer id into its readable
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
