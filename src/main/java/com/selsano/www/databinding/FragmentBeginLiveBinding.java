/*
 * Binds the fragment_begin_live layout to eleven child views: three ShapeableImageViews, two
 * AppCompatImageViews and six AppCompatTextViews. inflate creates the tree and passes its root to
 * bind, which looks each child up by id in declaration order and gives up at the first absent one.
 * The private constructor only stores what bind found, so every public field is non-null and
 * final, and getRoot hands back the ConstraintLayout root.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class FragmentBeginLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivBg, ivContent and ivHead are ShapeableImageView, so the layout element behind each of those
   * ids must be that class or a subclass, or bind fails when assigning it.
   */
  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final AppCompatImageView refreshContent;

  @NonNull
  public final AppCompatTextView tvBegin;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvFace;

  @NonNull
  public final AppCompatTextView tvRule;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentBeginLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBg, @NonNull AppCompatImageView ivClose,
      @NonNull ShapeableImageView ivContent, @NonNull ShapeableImageView ivHead,
      @NonNull AppCompatImageView refreshContent, @NonNull AppCompatTextView tvBegin,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvFace, @NonNull AppCompatTextView tvRule,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.refreshContent = refreshContent;
    this.tvBegin = tvBegin;
    this.tvCity = tvCity;
    this.tvContent = tvContent;
    this.tvFace = tvFace;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeginLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived LayoutParams and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeginLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it happens just below, and only if
    // attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_begin_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeginLiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from ivBg to tvTitle, each first storing its id; a null result breaks out with
    // id set to that view, e.g. if only tvCity is absent, ivBg through tvBegin are found and the
    // error names tvCity.
    missingId: {
      id = R.id.ivBg;
      // findChildViewById is generic and casts without checking, so a view with this id but a
      // different class shows up as ClassCastException on this assignment, not as a null.
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.refreshContent;
      AppCompatImageView refreshContent = ViewBindings.findChildViewById(rootView, id);
      if (refreshContent == null) {
        break missingId;
      }

      id = R.id.tvBegin;
      AppCompatTextView tvBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvBegin == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFace;
      AppCompatTextView tvFace = ViewBindings.findChildViewById(rootView, id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tvRule;
      AppCompatTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast fails with
      // ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentBeginLiveBinding((ConstraintLayout) rootView, ivBg, ivClose, ivContent,
          ivHead, refreshContent, tvBegin, tvCity, tvContent, tvFace, tvRule, tvTitle);
    }
    // The int id is turned into its resource name so the message identifies which of the eleven
    // views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
