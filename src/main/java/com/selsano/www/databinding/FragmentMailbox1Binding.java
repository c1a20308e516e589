/*
 * Inflates or wraps the fragment_mailbox1 layout, whose root is a FixRefreshLayout holding a
 * RecyclerView. bind casts the root, resolves rvList and passes both to the private constructor.
 * As a result, getRoot() and refreshLayout return the same object.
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

public final class FragmentMailbox1Binding implements ViewBinding {
  @NonNull
  private final FixRefreshLayout rootView;

  /**
   * Same instance as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final FixRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private FragmentMailbox1Binding(@NonNull FixRefreshLayout rootView,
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
  public static FragmentMailbox1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailbox1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through the explicit addView call
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mailbox1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailbox1Binding bind(@NonNull View rootView) {
          // The cast happens before the rvList lookup, so a root of another type fails with
          // ClassCastException even if rvList exists.
          FixRefreshLayout refreshLayout = (FixRefreshLayout) rootView;

        RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rvList);
        if (rvList == null) {
            // A missing rvList is reported by its resource name in a NullPointerException rather
            // than leaving the field null.
            String missingId = rootView.getResources().getResourceName(R.id.rvList);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new com.selsano.www.databinding.FragmentMailbox1Binding((FixRefreshLayout) rootView, refreshLayout, rvList);
      }
}
