/*
 * Inflates or wraps the fragment_love_letter_two layout, exposing its ConstraintLayout root, four
 * image views, two RecyclerViews and a text view as final fields. Both inflate overloads end in
 * bind. bind resolves every child by id in declaration order and builds the binding only
 * afterwards, so no field is ever null. The first absent id stops the lookups and is named in the
 * thrown exception.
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

public final class FragmentLoveLetterTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBottomBg;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivMyLoveLetter;

  /**
   * rvLetterRecord and rvMyLetter are separate RecyclerViews. Nothing here sets an adapter or
   * layout manager on either, so the caller must configure each one.
   */
  @NonNull
  public final RecyclerView rvLetterRecord;

  @NonNull
  public final RecyclerView rvMyLetter;

  @NonNull
  public final AppCompatTextView tvHeadTips;

  private FragmentLoveLetterTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivBottomBg,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatImageView ivMyLoveLetter,
      @NonNull RecyclerView rvLetterRecord, @NonNull RecyclerView rvMyLetter,
      @NonNull AppCompatTextView tvHeadTips) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBottomBg = ivBottomBg;
    this.ivHead = ivHead;
    this.ivMyLoveLetter = ivMyLoveLetter;
    this.rvLetterRecord = rvLetterRecord;
    this.rvMyLetter = rvMyLetter;
    this.tvHeadTips = tvHeadTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoveLetterTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveLetterTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_love_letter_two, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoveLetterTwoBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the missing view. For example,
    // if ivBg, ivBottomBg and ivHead exist but ivMyLoveLetter does not, id ends as
    // R.id.ivMyLoveLetter and the remaining three lookups are skipped.
    int id;
    missingId: {
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBottomBg;
      AppCompatImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMyLoveLetter;
      AppCompatImageView ivMyLoveLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLoveLetter == null) {
        break missingId;
      }

      id = R.id.rvLetterRecord;
      RecyclerView rvLetterRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvLetterRecord == null) {
        break missingId;
      }

      id = R.id.rvMyLetter;
      RecyclerView rvMyLetter = ViewBindings.findChildViewById(rootView, id);
      if (rvMyLetter == null) {
        break missingId;
      }

      id = R.id.tvHeadTips;
      AppCompatTextView tvHeadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTips == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeed. The root is cast to ConstraintLayout and throws
      // ClassCastException for any other root type.
      return new FragmentLoveLetterTwoBinding((ConstraintLayout) rootView, ivBg, ivBottomBg, ivHead,
          ivMyLoveLetter, rvLetterRecord, rvMyLetter, tvHeadTips);
    }
    // getResourceName converts the integer id to its readable package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
