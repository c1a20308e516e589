/*
 * Wraps the item_user_auth_item layout, whose entire tree is a single AppCompatImageView. bind
 * needs no lookups: getRoot and ivAuth return the same view object.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selsano.www.R;

public final class ItemUserAuthItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivAuth;

  private ItemUserAuthItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivAuth) {
    this.rootView = rootView;
    this.ivAuth = ivAuth;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAuthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAuthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params; attachToParent decides whether addView runs,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_user_auth_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAuthItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly even though the parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the only child view; the cast throws ClassCastException if a different
    // widget type is passed.
    AppCompatImageView ivAuth = (AppCompatImageView) rootView;

    return new ItemUserAuthItemBinding((AppCompatImageView) rootView, ivAuth);
  }
}
