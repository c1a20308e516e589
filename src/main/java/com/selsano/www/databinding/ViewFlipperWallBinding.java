/*
 * Binds the flipper wall layout, whose root is a CustomConstraintLayout holding an SVGAImageView,
 * a ViewFlipper, two icons and a lock label. inflate creates the layout and can attach it to a
 * parent. bind looks up the five children in a fixed order and throws on the first missing id;
 * otherwise the private constructor stores them as final fields.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewFlipperWallBinding implements ViewBinding {
  /**
   * Typed as CustomConstraintLayout so getRoot returns that class directly; bind casts the root to
   * it only after all five children are found.
   */
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final SVGAImageView wallFlipperSvga;

  @NonNull
  public final ViewFlipper wallFlipperView;

  @NonNull
  public final AppCompatImageView wallLockIcon;

  @NonNull
  public final AppCompatTextView wallLockTv;

  @NonNull
  public final AppCompatImageView wallNextIcon;

  private ViewFlipperWallBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull SVGAImageView wallFlipperSvga, @NonNull ViewFlipper wallFlipperView,
      @NonNull AppCompatImageView wallLockIcon, @NonNull AppCompatTextView wallLockTv,
      @NonNull AppCompatImageView wallNextIcon) {
    this.rootView = rootView;
    this.wallFlipperSvga = wallFlipperSvga;
    this.wallFlipperView = wallFlipperView;
    this.wallLockIcon = wallLockIcon;
    this.wallLockTv = wallLockTv;
    this.wallNextIcon = wallNextIcon;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlipperWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without params from any container; the caller must add
    // getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlipperWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the return value is the layout's own root, not
    // parent; attaching happens only below and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_flipper_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlipperWallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with wallFlipperSvga
      // present and both wallFlipperView and wallNextIcon absent, the message names
      // wallFlipperView.
      id = R.id.wallFlipperSvga;
      SVGAImageView wallFlipperSvga = ViewBindings.findChildViewById(rootView, id);
      if (wallFlipperSvga == null) {
        break missingId;
      }

      id = R.id.wallFlipperView;
      ViewFlipper wallFlipperView = ViewBindings.findChildViewById(rootView, id);
      if (wallFlipperView == null) {
        break missingId;
      }

      id = R.id.wallLockIcon;
      AppCompatImageView wallLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (wallLockIcon == null) {
        break missingId;
      }

      id = R.id.wallLockTv;
      AppCompatTextView wallLockTv = ViewBindings.findChildViewById(rootView, id);
      if (wallLockTv == null) {
        break missingId;
      }

      id = R.id.wallNextIcon;
      AppCompatImageView wallNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (wallNextIcon == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after every lookup has succeeded.
      return new ViewFlipperWallBinding((CustomConstraintLayout) rootView, wallFlipperSvga,
          wallFlipperView, wallLockIcon, wallLockTv, wallNextIcon);
    }
    // The resource name gives the failing id in readable form, and getResourceName itself throws
    // if the id cannot be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
