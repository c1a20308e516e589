/*
 * Wraps the item_privacy layout, which holds a title text, a content text, a SwitchCompat and a
 * separate view named itemSwitchClick. inflate builds the view tree from the layout resource and
 * passes the root to bind. bind resolves all four children and returns them, together with the
 * root, as final fields. bind throws before constructing anything if any child is absent, so a
 * returned binding never holds a null view.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemContent;

  @NonNull
  public final SwitchCompat itemSwitch;

  /**
   * Declared only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View itemSwitchClick;

  @NonNull
  public final AppCompatTextView itemTitle;

  private ItemPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemContent, @NonNull SwitchCompat itemSwitch,
      @NonNull View itemSwitchClick, @NonNull AppCompatTextView itemTitle) {
    // The constructor is private, so instances come only from bind, after every child has been
    // found.
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemSwitch = itemSwitch;
    this.itemSwitchClick = itemSwitchClick;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build LayoutParams for that
    // parent without adding the view. The root is added below only on request, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivacyBinding bind(@NonNull View rootView) {
    // Required child views are looked up below the root; the first missing one is reported by resource name.
    AppCompatTextView itemContent = ViewBindings.findChildViewById(rootView, R.id.itemContent);
    SwitchCompat itemSwitch = ViewBindings.findChildViewById(rootView, R.id.itemSwitch);
    View itemSwitchClick = ViewBindings.findChildViewById(rootView, R.id.itemSwitchClick);
    AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, R.id.itemTitle);

    // The checks run after all four lookups. Their order decides which id is reported when several
    // views are missing; for example, if both itemSwitch and itemTitle are absent, only itemSwitch
    // is named.
    if (itemContent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.itemContent));
    }
    if (itemSwitch == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.itemSwitch));
    }
    if (itemSwitchClick == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.itemSwitchClick));
    }
    if (itemTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.itemTitle));
    }

    // Reached only when all four lookups succeeded. The cast needs the layout's root to be a
    // ConstraintLayout, otherwise it throws ClassCastException.
    return new ItemPrivacyBinding((ConstraintLayout)rootView, itemContent, itemSwitch, itemSwitchClick, itemTitle);
  }
}
