/*
 * Binds the fragment_chat_wear layout to two image views, a RecyclerView and two text views under
 * a ConstraintLayout root. Creation goes inflate, then bind, then the private constructor. bind
 * throws an exception naming the first view it cannot find, so a returned binding never has a null
 * field.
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

import com.selsano.www.R;

public final class FragmentChatWearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivWear;

  @NonNull
  public final RecyclerView rvWear;

  @NonNull
  public final AppCompatTextView tvSub;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentChatWearBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivWear,
      @NonNull RecyclerView rvWear, @NonNull AppCompatTextView tvSub,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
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
  public static FragmentChatWearBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attach; adding getRoot() to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_wear, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the inflate call above never
      // attaches by itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatWearBinding bind(@NonNull View rootView) {
    int id;
    // Order is ivBg, ivWear, rvWear, tvSub, tvTitle; each step sets id before searching, so e.g.
    // with rvWear and tvSub both absent the break happens at rvWear and that is the id reported.
    missingId: {
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivWear;
      AppCompatImageView ivWear = ViewBindings.findChildViewById(rootView, id);
      if (ivWear == null) {
        break missingId;
      }

      id = R.id.rvWear;
      // The lookup's generic return is cast at this assignment, so an rvWear id on a view that is
      // not a RecyclerView surfaces as ClassCastException here.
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

      return new FragmentChatWearBinding((ConstraintLayout) rootView, ivBg, ivWear, rvWear, tvSub,
          tvTitle);
    }
    // Converts the failed id to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
