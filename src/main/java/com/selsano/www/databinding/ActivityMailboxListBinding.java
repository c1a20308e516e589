/*
 * Binds the activity_mailbox_list layout: a MagicIndicator tab strip, a ViewPager and an included
 * title bar held as its own binding. bind looks up these three children by ID in order. It either
 * builds the binding or throws an exception naming the first missing ID.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selsano.www.R;
import com.fenlenia.comm.databinding.TitleCommBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMailboxListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager tabViewPager;

  /**
   * A nested binding built from the view found under R.id.titleView, not that view itself.
   */
  @NonNull
  public final TitleCommBinding titleView;

  private ActivityMailboxListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator tabIndicator, @NonNull ViewPager tabViewPager,
      @NonNull TitleCommBinding titleView) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tabViewPager = tabViewPager;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailboxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. If attachToParent is true, parent
    // must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_mailbox_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailboxListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // titleView is checked for null before TitleCommBinding.bind is called, so the nested bind
      // always receives a real view.
      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleCommBinding binding_titleView = TitleCommBinding.bind(titleView);

      // The cast assumes the layout root is a ConstraintLayout. A root of another type fails here
      // with a ClassCastException, even though all lookups passed.
      return new ActivityMailboxListBinding((ConstraintLayout) rootView, tabIndicator, tabViewPager,
          binding_titleView);
    }
    // getResourceName expands id, the first ID not found, into a full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
