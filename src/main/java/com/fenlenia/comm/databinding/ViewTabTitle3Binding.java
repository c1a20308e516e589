/*
 * Binds the view_tab_title3 layout, an image-based tab title with a badge, holding both children
 * as final fields. Inflate creates the root unattached, adds it to the parent if asked, and passes
 * it to bind. bind finds the badge and then the image, and throws a NullPointerException naming
 * the first one absent, so a binding only exists with both present.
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

public final class ViewTabTitle3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeView tabTitleBadge;

  @NonNull
  public final AppCompatImageView tabTitleImg;

  private ViewTabTitle3Binding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView tabTitleBadge, @NonNull AppCompatImageView tabTitleImg) {
    this.rootView = rootView;
    this.tabTitleBadge = tabTitleBadge;
    this.tabTitleImg = tabTitleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabTitle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach false makes the inflater return the layout root; the parent serves only for layout
   * params, and attachToParent true needs it non-null.
   */
  @NonNull
  public static ViewTabTitle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tab_title3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabTitle3Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The badge is checked first, so if both children are missing the exception names
    // tab_title_badge.
    missingId: {
      id = R.id.tab_title_badge;
      BadgeView tabTitleBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleBadge == null) {
        break missingId;
      }

      id = R.id.tab_title_img;
      AppCompatImageView tabTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleImg == null) {
        break missingId;
      }

      // Both lookups passed; the cast to ConstraintLayout happens only now and throws
      // ClassCastException for any other root type.
      return new ViewTabTitle3Binding((ConstraintLayout) rootView, tabTitleBadge, tabTitleImg);
    }
    // Reached only by a break, with id set to the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
