/*
 * Inflates or wraps the pop_list_sort layout and holds its two ConstraintLayout sections and two
 * image views as final fields. Both inflate overloads funnel into bind, which finds each child by
 * ID under the root and builds the instance only when all four exist. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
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

public final class PopListSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTimeSort;

  @NonNull
  public final ConstraintLayout clValueSort;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView iv1;

  private PopListSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTimeSort, @NonNull ConstraintLayout clValueSort,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView iv1) {
    this.rootView = rootView;
    this.clTimeSort = clTimeSort;
    this.clValueSort = clValueSort;
    this.iv = iv;
    this.iv1 = iv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopListSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater size the root's layout params for
    // that parent without attaching it. The addView call attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopListSortBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Checks run clTimeSort, clValueSort, iv, iv1 in that order. If clValueSort is absent, the
    // break leaves id at R.id.clValueSort, and iv and iv1 are never looked up.
    missingId: {
      id = R.id.clTimeSort;
      ConstraintLayout clTimeSort = ViewBindings.findChildViewById(rootView, id);
      if (clTimeSort == null) {
        break missingId;
      }

      id = R.id.clValueSort;
      ConstraintLayout clValueSort = ViewBindings.findChildViewById(rootView, id);
      if (clValueSort == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root of the wrong type
      // surfaces as ClassCastException.
      return new PopListSortBinding((ConstraintLayout) rootView, clTimeSort, clValueSort, iv, iv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
