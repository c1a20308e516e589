/*
 * Binds the activity_msg_system layout, whose root is a RecyclerView that getRoot and listRecycler
 * both return. inflate creates the view through a LayoutInflater and passes it to bind, which
 * checks for null and casts without searching children.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selsano.www.R;

public final class ActivityMsgSystemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView listRecycler;

  private ActivityMsgSystemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listRecycler) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msg_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgSystemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child search because the root itself is the list. A root of any other type fails
    // here with ClassCastException instead of the missing-view error.
    RecyclerView listRecycler = (RecyclerView) rootView;

    return new ActivityMsgSystemBinding((RecyclerView) rootView, listRecycler);
  }
}
