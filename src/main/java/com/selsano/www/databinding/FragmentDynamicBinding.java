/*
 * Binds fragment_dynamic: a ConstraintLayout root with a BadgeView, three AppCompatImageViews, a
 * MagicIndicator and a ViewPager. The inflate overloads turn the layout resource into a view tree
 * and hand its root to bind. bind resolves the six children in a fixed order and stops at the
 * first one it cannot find, reporting that id. The resulting object holds only final references to
 * the tree it was bound to and never queries the tree again.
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
import com.fenlenia.comm.widget.BadgeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentDynamicBinding implements ViewBinding {
  /**
   * The same view the child lookups in bind search under, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeView dynamicBadge;

  @NonNull
  public final AppCompatImageView dynamicMessage;

  @NonNull
  public final AppCompatImageView dynamicPublish;

  @NonNull
  public final AppCompatImageView dynamicTips;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager tabViewPager;

  private FragmentDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView dynamicBadge, @NonNull AppCompatImageView dynamicMessage,
      @NonNull AppCompatImageView dynamicPublish, @NonNull AppCompatImageView dynamicTips,
      @NonNull MagicIndicator tabIndicator, @NonNull ViewPager tabViewPager) {
    this.rootView = rootView;
    this.dynamicBadge = dynamicBadge;
    this.dynamicMessage = dynamicMessage;
    this.dynamicPublish = dynamicPublish;
    this.dynamicTips = dynamicTips;
    this.tabIndicator = tabIndicator;
    this.tabViewPager = tabViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, producing a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params during inflation. Attaching happens
    // separately below, so bind always receives the layout's own root rather than the parent,
    // which inflating with true would return.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      // parent is marked nullable but is dereferenced here, so attachToParent true needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Ids are checked top to bottom. If dynamic_badge is present but dynamic_message is not, id
      // holds dynamic_message's value when the block is left, and the exception names that view.
      id = R.id.dynamic_badge;
      BadgeView dynamicBadge = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBadge == null) {
        break missingId;
      }

      id = R.id.dynamic_message;
      AppCompatImageView dynamicMessage = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMessage == null) {
        break missingId;
      }

      id = R.id.dynamic_publish;
      AppCompatImageView dynamicPublish = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPublish == null) {
        break missingId;
      }

      id = R.id.dynamic_tips;
      AppCompatImageView dynamicTips = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTips == null) {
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

      // Reached only after all six lookups return non-null. The ConstraintLayout cast comes last,
      // after every child has been found.
      return new FragmentDynamicBinding((ConstraintLayout) rootView, dynamicBadge, dynamicMessage,
          dynamicPublish, dynamicTips, tabIndicator, tabViewPager);
    }
    // Turns the int id into its full resource name (package:type/entry) so the message names the
    // view, then raises that message as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
