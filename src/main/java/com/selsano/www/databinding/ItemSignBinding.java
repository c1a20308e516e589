/*
 * Binds the item_sign layout: a ConstraintLayout root with coin and title text views, an icon, a
 * plain View, and a second reference to the root itself. inflate passes the new root to bind. bind
 * looks up the four children by id, throws NullPointerException on the first absent one, and
 * otherwise returns the binding with all fields final.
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

public final class ItemSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemSignCoin;

  @NonNull
  public final AppCompatImageView itemSignIcon;

  @NonNull
  public final View itemSignIn;

  /**
   * Always the same object as rootView; bind assigns it from the root rather than by lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout itemSignRoot;

  @NonNull
  public final AppCompatTextView itemSignTitle;

  private ItemSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemSignCoin, @NonNull AppCompatImageView itemSignIcon,
      @NonNull View itemSignIn, @NonNull ConstraintLayout itemSignRoot,
      @NonNull AppCompatTextView itemSignTitle) {
    this.rootView = rootView;
    this.itemSignCoin = itemSignCoin;
    this.itemSignIcon = itemSignIcon;
    this.itemSignIn = itemSignIn;
    this.itemSignRoot = itemSignRoot;
    this.itemSignTitle = itemSignTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build the root's layout params; the returned view is the
    // root itself.
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_sign_coin;
      AppCompatTextView itemSignCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemSignCoin == null) {
        break missingId;
      }

      id = R.id.item_sign_icon;
      AppCompatImageView itemSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSignIcon == null) {
        break missingId;
      }

      id = R.id.item_sign_in;
      // Typed as plain View, so any view class carrying item_sign_in is accepted; only its absence
      // fails.
      View itemSignIn = ViewBindings.findChildViewById(rootView, id);
      if (itemSignIn == null) {
        break missingId;
      }

      // This cast runs before the title lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when item_sign_title is also missing.
      ConstraintLayout itemSignRoot = (ConstraintLayout) rootView;

      id = R.id.item_sign_title;
      AppCompatTextView itemSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSignTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as itemSignRoot.
      return new ItemSignBinding((ConstraintLayout) rootView, itemSignCoin, itemSignIcon,
          itemSignIn, itemSignRoot, itemSignTitle);
    }
    // Example: if only item_sign_title is absent, id equals R.id.item_sign_title here, and the
    // message ends in id/item_sign_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
