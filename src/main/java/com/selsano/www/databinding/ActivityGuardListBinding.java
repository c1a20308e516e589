/*
 * Binds the activity_guard_list layout to typed fields for two title images, a tab indicator and a
 * view pager. Callers either inflate the layout, optionally attaching it to a parent, or hand an
 * existing root to bind. Both paths end in bind, which resolves the four children in a fixed order
 * and throws for the first one absent. A returned object therefore never holds a null view.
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
import androidx.viewpager.widget.ViewPager;

import com.selsano.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGuardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView guardTitleBack;

  @NonNull
  public final AppCompatImageView guardTitleRightIcon;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager tabViewPager;

  private ActivityGuardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView guardTitleBack,
      @NonNull AppCompatImageView guardTitleRightIcon, @NonNull MagicIndicator tabIndicator,
      @NonNull ViewPager tabViewPager) {
    this.rootView = rootView;
    this.guardTitleBack = guardTitleBack;
    this.guardTitleRightIcon = guardTitleRightIcon;
    this.tabIndicator = tabIndicator;
    this.tabViewPager = tabViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching, rather than the inflater, so the returned binding wraps the
    // inflated root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_guard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuardListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and id is assigned before each search, so a break leaves id on
    // the failing view. If both title images are found but tabIndicator is not, the pager is never
    // searched and the error names tabIndicator.
    missingId: {
      id = R.id.guardTitleBack;
      AppCompatImageView guardTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (guardTitleBack == null) {
        break missingId;
      }

      id = R.id.guardTitleRightIcon;
      AppCompatImageView guardTitleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (guardTitleRightIcon == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabViewPager;
      ViewPager tabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ActivityGuardListBinding((ConstraintLayout) rootView, guardTitleBack,
          guardTitleRightIcon, tabIndicator, tabViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
