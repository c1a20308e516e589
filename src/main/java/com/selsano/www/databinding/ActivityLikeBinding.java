/*
 * Binds the activity_like layout, a ConstraintLayout root with a back image, a tab indicator and a
 * view pager, to typed final fields. Both inflate overloads end in bind. bind looks up the three
 * children by id in that order and throws with the name of the first one it cannot find.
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

public final class ActivityLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView likeTitleBack;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager tabViewPager;

  private ActivityLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView likeTitleBack, @NonNull MagicIndicator tabIndicator,
      @NonNull ViewPager tabViewPager) {
    this.rootView = rootView;
    this.likeTitleBack = likeTitleBack;
    this.tabIndicator = tabIndicator;
    this.tabViewPager = tabViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView, not the inflater, attaches the root, so bind always receives the inflated layout
    // root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is set before every search, so breaking out leaves it on the missing view. If
    // likeTitleBack is absent, neither tab view is searched.
    missingId: {
      id = R.id.likeTitleBack;
      AppCompatImageView likeTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (likeTitleBack == null) {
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

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ActivityLikeBinding((ConstraintLayout) rootView, likeTitleBack, tabIndicator,
          tabViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
