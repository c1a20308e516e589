/*
 * Gives typed access to the views of the item_video_specials layout, whose root is a
 * CustomConstraintLayout. Both inflate overloads inflate that layout and hand the root to bind,
 * and bind can also be called on a root inflated elsewhere. bind resolves ten child views by id in
 * a fixed order and calls the private constructor only once all of them are found, so every public
 * field of a built binding is non-null. If any id is absent, no binding is made and the exception
 * names the first missing id.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.ixmeza.custom.widget.TextViewTypeface;
import com.selsano.www.R;

/**
 * 视频专区
 *
 */
public final class ItemVideoSpecialsBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  /**
   * Changing this Group's visibility changes the visibility of every view it references.
   */
  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDiscount;

  @NonNull
  public final AppCompatTextView tvAge;

  /**
   * Typed as an image view despite its tv prefix, so it offers image methods, not text methods.
   */
  @NonNull
  public final AppCompatImageView tvAuth;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextViewTypeface tvDiscount;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Media3 view that renders a player only once one is set on it; this class sets none.
   */
  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Private because bind is the only caller, and bind passes only views it has already found.
   */
  private ItemVideoSpecialsBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull Group groupDiscount, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivDiscount, @NonNull AppCompatTextView tvAge,
      @NonNull AppCompatImageView tvAuth, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvContent, @NonNull TextViewTypeface tvDiscount,
      @NonNull AppCompatTextView tvName, @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.groupDiscount = groupDiscount;
    this.ivCover = ivCover;
    this.ivDiscount = ivDiscount;
    this.tvAge = tvAge;
    this.tvAuth = tvAuth;
    this.tvCity = tvCity;
    this.tvContent = tvContent;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSpecialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSpecialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; a non-null parent still gives the root LayoutParams of
    // the parent's type, and any attaching happens just below.
    View root = inflater.inflate(R.layout.item_video_specials, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSpecialsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throwing code below; the return
    // inside the block is the only normal exit.
    missingId: {
      id = R.id.groupDiscount;
      Group groupDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      AppCompatImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.tvAge;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      AppCompatImageView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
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

      id = R.id.tvDiscount;
      TextViewTypeface tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a CustomConstraintLayout, for
      // example a root taken from another layout.
      return new ItemVideoSpecialsBinding((CustomConstraintLayout) rootView, groupDiscount, ivCover,
          ivDiscount, tvAge, tvAuth, tvCity, tvContent, tvDiscount, tvName, videoPlayer);
    }
    // Only reached by a break, so id is the first unfound id in lookup order: if ivCover and tvAge
    // are both missing, ivCover is reported, as the package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
