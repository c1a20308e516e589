/*
 * Binds the view_tab_title layout, a text-based tab title with a badge, holding both children as
 * final fields. Inflate creates the root unattached, adds it to the parent if asked, and passes it
 * to bind. bind finds the badge and then the text view, and throws a NullPointerException naming
 * the first one absent, so a binding only exists with both present.
 */
package com.fenlenia.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.comm.R;
import com.fenlenia.comm.widget.BadgeView;

public final class ViewTabTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeView tabTitleBadge;

  @NonNull
  public final AppCompatTextView tabTitleText;

  private ViewTabTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView tabTitleBadge, @NonNull AppCompatTextView tabTitleText) {
    this.rootView = rootView;
    this.tabTitleBadge = tabTitleBadge;
    this.tabTitleText = tabTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only feeds layout params to the inflater, which is told not to attach so it returns
   * the layout root; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabTitleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Order matters for the report: with both children missing, the message names tab_title_badge,
    // since its break skips the text lookup.
    missingId: {
      id = R.id.tab_title_badge;
      BadgeView tabTitleBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleBadge == null) {
        break missingId;
      }

      id = R.id.tab_title_text;
      AppCompatTextView tabTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleText == null) {
        break missingId;
      }

      // Both children were found; the root is cast only now, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ViewTabTitleBinding((ConstraintLayout) rootView, tabTitleBadge, tabTitleText);
    }
    // The numeric id left by the break becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
