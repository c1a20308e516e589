/*
 * Holds typed references to the views of the activity_gift_wall layout, so callers can reach them
 * without looking each one up by id. Both inflate overloads build the layout and hand its root to
 * bind. bind finds all fourteen child views by id, stops at the first one it cannot find and
 * throws with that view's name. Otherwise it builds the object through the private constructor.
 * Once the object exists, every public field is final and points at a view that was present when
 * bind ran.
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

public final class ActivityGiftWallBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private and reached through getRoot, and it is typed as
   * ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView giftWallBtnBg;

  @NonNull
  public final AppCompatImageView giftWallBtnLeft;

  @NonNull
  public final AppCompatTextView giftWallBtnRight;

  @NonNull
  public final AppCompatImageView ivHead1;

  @NonNull
  public final AppCompatImageView ivHead2;

  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final RecyclerView rvDark;

  @NonNull
  public final RecyclerView rvLight;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final AppCompatTextView tvDarkTitle;

  @NonNull
  public final AppCompatTextView tvLightTitle;

  @NonNull
  public final AppCompatTextView tvName1;

  @NonNull
  public final AppCompatTextView tvName2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor just stores them.
   */
  private ActivityGiftWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView giftWallBtnBg, @NonNull AppCompatImageView giftWallBtnLeft,
      @NonNull AppCompatTextView giftWallBtnRight, @NonNull AppCompatImageView ivHead1,
      @NonNull AppCompatImageView ivHead2, @NonNull AppCompatImageView ivHeart,
      @NonNull AppCompatImageView ivTitle, @NonNull RecyclerView rvDark,
      @NonNull RecyclerView rvLight, @NonNull AppCompatImageView titleBack,
      @NonNull AppCompatTextView tvDarkTitle, @NonNull AppCompatTextView tvLightTitle,
      @NonNull AppCompatTextView tvName1, @NonNull AppCompatTextView tvName2) {
    this.rootView = rootView;
    this.giftWallBtnBg = giftWallBtnBg;
    this.giftWallBtnLeft = giftWallBtnLeft;
    this.giftWallBtnRight = giftWallBtnRight;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHeart = ivHeart;
    this.ivTitle = ivTitle;
    this.rvDark = rvDark;
    this.rvLight = rvLight;
    this.titleBack = titleBack;
    this.tvDarkTitle = tvDarkTitle;
    this.tvLightTitle = tvLightTitle;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it. Attaching is
    // left to the next step so that bind receives the inflated root rather than the parent.
    // Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftWallBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.giftWallBtnBg;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches, which is what the null checks rely on.
      AppCompatImageView giftWallBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (giftWallBtnBg == null) {
        break missingId;
      }

      id = R.id.giftWallBtnLeft;
      AppCompatImageView giftWallBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (giftWallBtnLeft == null) {
        break missingId;
      }

      id = R.id.giftWallBtnRight;
      AppCompatTextView giftWallBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (giftWallBtnRight == null) {
        break missingId;
      }

      id = R.id.ivHead1;
      AppCompatImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.ivHead2;
      AppCompatImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rvDark;
      RecyclerView rvDark = ViewBindings.findChildViewById(rootView, id);
      if (rvDark == null) {
        break missingId;
      }

      id = R.id.rvLight;
      RecyclerView rvLight = ViewBindings.findChildViewById(rootView, id);
      if (rvLight == null) {
        break missingId;
      }

      id = R.id.titleBack;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tvDarkTitle;
      AppCompatTextView tvDarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkTitle == null) {
        break missingId;
      }

      id = R.id.tvLightTitle;
      AppCompatTextView tvLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLightTitle == null) {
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

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new ActivityGiftWallBinding((ConstraintLayout) rootView, giftWallBtnBg,
          giftWallBtnLeft, giftWallBtnRight, ivHead1, ivHead2, ivHeart, ivTitle, rvDark, rvLight,
          titleBack, tvDarkTitle, tvLightTitle, tvName1, tvName2);
    }
    // id still holds the id of the lookup that failed, because each step assigns id before it
    // searches. For example, if the first two views are found and giftWallBtnRight is not, id here
    // is R.id.giftWallBtnRight and the message names that view. getResourceName turns the id into
    // its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
