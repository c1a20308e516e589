/*
 * Turns the activity_setting_price layout into an object holding typed references to its
 * RecyclerView, NestedScrollView and AppCompatTextView, so callers avoid repeated lookups and
 * casts. Both inflate overloads inflate the layout and hand its root to bind, which finds each
 * required child or throws; code that already holds the inflated tree can call bind directly.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivitySettingPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final NestedScrollView scrollPriceDesc;

  @NonNull
  public final AppCompatTextView tvPriceDesc;

  private ActivitySettingPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listRecycler, @NonNull NestedScrollView scrollPriceDesc,
      @NonNull AppCompatTextView tvPriceDesc) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
    this.scrollPriceDesc = scrollPriceDesc;
    this.tvPriceDesc = tvPriceDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, while
    // attaching is decided below; attachToParent true therefore requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_setting_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out of this block with id still holding that lookup's id.
    // Example: if list_recycler is found but scrollPriceDesc is not, the break at the second check
    // leaves id as R.id.scrollPriceDesc, and tvPriceDesc is never searched.
    missingId: {
      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.scrollPriceDesc;
      NestedScrollView scrollPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (scrollPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvPriceDesc;
      AppCompatTextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      return new ActivitySettingPriceBinding((ConstraintLayout) rootView, listRecycler,
          scrollPriceDesc, tvPriceDesc);
    }
    // Resolves the numeric id to its full resource name so the exception message names the missing
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
