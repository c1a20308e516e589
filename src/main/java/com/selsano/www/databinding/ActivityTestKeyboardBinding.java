/*
 * Binds the activity_test_keyboard layout: a ConstraintLayout holding three buttons, a
 * LinearLayoutCompat, a NestedScrollView and a title section. bind resolves the plain views by id,
 * then finds the title's container and hands it to TitleCommBinding.bind. It stores that nested
 * binding rather than a view, so callers reach the title through titleView. inflate creates the
 * tree and routes through bind.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.fenlenia.comm.databinding.TitleCommBinding;

public final class ActivityTestKeyboardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btn1;

  public final Button btn2;

  public final Button btn3;

  public final LinearLayoutCompat linearView;

  public final NestedScrollView scrollView;

  /**
   * Holds the nested binding built from the view with id R.id.titleView, not that view itself.
   */
  public final TitleCommBinding titleView;

  private ActivityTestKeyboardBinding(ConstraintLayout rootView, Button btn1, Button btn2,
      Button btn3, LinearLayoutCompat linearView, NestedScrollView scrollView,
      TitleCommBinding titleView) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.linearView = linearView;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTestKeyboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTestKeyboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters. Attaching happens through
    // addView so the returned root is the inflated layout; attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.activity_test_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTestKeyboardBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.linearView;
      LinearLayoutCompat linearView = ViewBindings.findChildViewById(rootView, id);
      if (linearView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleView;
      // Typed as View since it is only passed on to TitleCommBinding.bind and never stored
      // directly.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind receives a real view. Any exception
      // thrown inside it propagates unchanged and does not get the missing-id message below.
      TitleCommBinding binding_titleView = TitleCommBinding.bind(titleView);

      return new ActivityTestKeyboardBinding((ConstraintLayout) rootView, btn1, btn2, btn3,
          linearView, scrollView, binding_titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
