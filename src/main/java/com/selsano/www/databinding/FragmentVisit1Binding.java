/*
 * Binds the views of the fragment_visit1 layout. inflate loads the layout, and bind resolves five
 * required children by id, in the order they are declared, before building the read-only binding.
 * The first child not found stops the search and is named in a NullPointerException, so the layout
 * must keep every id used here.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.selsano.www.widget.VapVideoPlayer;
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class FragmentVisit1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null once built, because bind throws before calling the constructor
   * if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout lookBtnLayout;

  @NonNull
  public final FixRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvVip;

  @NonNull
  public final VapVideoPlayer videoAnimView;

  private FragmentVisit1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lookBtnLayout, @NonNull FixRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvVip,
      @NonNull VapVideoPlayer videoAnimView) {
    this.rootView = rootView;
    this.lookBtnLayout = lookBtnLayout;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvVip = tvVip;
    this.videoAnimView = videoAnimView;
  }

  /**
   * Returns the same ConstraintLayout that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisit1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisit1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes the root's layout params, and addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_visit1, parent, false);
    // attachToParent true with a null parent would fail at addView, so callers must pass a parent
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisit1Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Each step stores its id before the lookup, so on a break id names exactly the view that was
    // missing.
    missingId: {
      id = R.id.lookBtnLayout;
      ConstraintLayout lookBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (lookBtnLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The lookup result is cast to the declared class, so a different view type under this id
      // throws ClassCastException.
      FixRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvVip;
      AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.videoAnimView;
      VapVideoPlayer videoAnimView = ViewBindings.findChildViewById(rootView, id);
      if (videoAnimView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires a ConstraintLayout at
      // the top of the layout.
      return new FragmentVisit1Binding((ConstraintLayout) rootView, lookBtnLayout, refreshLayout,
          rvList, tvVip, videoAnimView);
    }
    // getResourceName turns the stored id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
