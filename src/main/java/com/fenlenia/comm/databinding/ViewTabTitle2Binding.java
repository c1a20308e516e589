/*
 * Binds the view_tab_title2 layout, holding its select image, title image and badge as final
 * fields. Inflate builds the root without attaching it, adds it to the parent if asked, and passes
 * it to bind, which looks up ivSelect, ivTitle and tab_title_badge in that order and throws on the
 * first one missing.
 */
package com.fenlenia.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.comm.R;
import com.fenlenia.comm.widget.BadgeView;

public final class ViewTabTitle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final BadgeView tabTitleBadge;

  private ViewTabTitle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatImageView ivTitle,
      @NonNull BadgeView tabTitleBadge) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivTitle = ivTitle;
    this.tabTitleBadge = tabTitleBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach false so it returns the layout root itself; with
   * attachToParent true the parent must be non-null for addView.
   */
  @NonNull
  public static ViewTabTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tab_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabTitle2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides what gets reported: if both ivTitle and the badge are missing, only
    // ivTitle is named, because its break skips the badge lookup.
    missingId: {
      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tab_title_badge;
      BadgeView tabTitleBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleBadge == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all three children were found, not the missing-view exception.
      return new ViewTabTitle2Binding((ConstraintLayout) rootView, ivSelect, ivTitle, tabTitleBadge
          );
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
