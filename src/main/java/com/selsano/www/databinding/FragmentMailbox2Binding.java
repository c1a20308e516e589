/*
 * Binds the fragment_mailbox2 layout. Its root FixRefreshLayout doubles as refreshLayout, and
 * rvList is the only child looked up by id. Both inflate overloads call bind, which throws when
 * rvList is absent instead of returning a binding with a null list.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class FragmentMailbox2Binding implements ViewBinding {
  @NonNull
  private final FixRefreshLayout rootView;

  /**
   * Refers to the root itself, not a child, so refreshLayout and getRoot() return the same view.
   */
  @NonNull
  public final FixRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private FragmentMailbox2Binding(@NonNull FixRefreshLayout rootView,
      @NonNull FixRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FixRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailbox2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailbox2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mailbox2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailbox2Binding bind(@NonNull View rootView) {
          // Casting first means a layout with a different root type fails with ClassCastException
          // before rvList is checked.
          FixRefreshLayout refreshLayout = (FixRefreshLayout) rootView;

        RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rvList);
        if (rvList == null) {
            // Names the missing rvList id in the exception so the mismatch between layout and
            // binding is visible.
            String missingId = rootView.getResources().getResourceName(R.id.rvList);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new com.selsano.www.databinding.FragmentMailbox2Binding((FixRefreshLayout) rootView, refreshLayout, rvList);
      }
}
