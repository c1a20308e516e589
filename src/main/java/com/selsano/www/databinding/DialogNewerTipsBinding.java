/*
 * Binds the dialog_newer_tips layout to three fields: the root itself as parent, plus two views
 * found by id. Both inflate overloads inflate the layout and pass its root to bind. bind takes
 * parent directly from the root, looks up viewClick and viewIcon, and returns a binding or throws
 * naming the first missing id. The root must be a ConstraintLayout.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class DialogNewerTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns both from the root view with no
   * lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final View viewClick;

  @NonNull
  public final AppCompatImageView viewIcon;

  private DialogNewerTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parent, @NonNull View viewClick,
      @NonNull AppCompatImageView viewIcon) {
    this.rootView = rootView;
    this.parent = parent;
    this.viewClick = viewClick;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewerTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewerTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the flag is honoured by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_newer_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewerTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if both child views exist.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // viewClick is checked before viewIcon, so if both are absent the message names viewClick.
      id = R.id.viewClick;
      // This is typed as a plain View, so any view class with this id is accepted.
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      id = R.id.viewIcon;
      AppCompatImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      return new DialogNewerTipsBinding((ConstraintLayout) rootView, parent, viewClick, viewIcon);
    }
    // Here id holds whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
