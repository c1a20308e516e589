/*
 * Binds the item_new_user layout. inflate creates the tree and passes its root to bind, which
 * requires four child views before constructing the binding. The IDs are checked in a fixed order,
 * and the first one missing is named in a NullPointerException.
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

public final class ItemNewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View itemNewUserBg;

  @NonNull
  public final AppCompatTextView itemNewUserContent;

  @NonNull
  public final AppCompatImageView itemNewUserIcon;

  @NonNull
  public final AppCompatTextView itemNewUserTitle;

  /**
   * Reachable only from bind, which checks every view for null before calling it.
   */
  private ItemNewUserBinding(@NonNull ConstraintLayout rootView, @NonNull View itemNewUserBg,
      @NonNull AppCompatTextView itemNewUserContent, @NonNull AppCompatImageView itemNewUserIcon,
      @NonNull AppCompatTextView itemNewUserTitle) {
    this.rootView = rootView;
    this.itemNewUserBg = itemNewUserBg;
    this.itemNewUserContent = itemNewUserContent;
    this.itemNewUserIcon = itemNewUserIcon;
    this.itemNewUserTitle = itemNewUserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root itself is returned; parent, if given, only
    // sets its LayoutParams.
    View root = inflater.inflate(R.layout.item_new_user, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before each search, a missing item_new_user_icon with the first two
    // views present leaves id at R.id.item_new_user_icon when the block is left.
    missingId: {
      id = R.id.item_new_user_bg;
      View itemNewUserBg = ViewBindings.findChildViewById(rootView, id);
      if (itemNewUserBg == null) {
        break missingId;
      }

      id = R.id.item_new_user_content;
      AppCompatTextView itemNewUserContent = ViewBindings.findChildViewById(rootView, id);
      if (itemNewUserContent == null) {
        break missingId;
      }

      id = R.id.item_new_user_icon;
      AppCompatImageView itemNewUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemNewUserIcon == null) {
        break missingId;
      }

      id = R.id.item_new_user_title;
      AppCompatTextView itemNewUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNewUserTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws even after all four views are
      // found.
      return new ItemNewUserBinding((ConstraintLayout) rootView, itemNewUserBg, itemNewUserContent,
          itemNewUserIcon, itemNewUserTitle);
    }
    // The resource name turns the numeric ID into a readable message for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
