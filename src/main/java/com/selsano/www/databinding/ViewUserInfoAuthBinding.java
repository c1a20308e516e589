/*
 * Binds the view_user_info_auth layout, whose root is itself a RecyclerView. bind casts the root
 * rather than searching for children, so rootView and rvList refer to the same object.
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

/**
 * 用户信息验证列表
 */
public final class ViewUserInfoAuthBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvList;

  private ViewUserInfoAuthBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserInfoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserInfoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_user_info_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserInfoAuthBinding bind(@NonNull View rootView) {
    // Explicit null check: bind has no child lookup that could fail, so a null root is reported
    // here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findChildViewById lookup is made; a root that is not a RecyclerView makes this cast throw
    // ClassCastException.
    RecyclerView rvList = (RecyclerView) rootView;

    return new ViewUserInfoAuthBinding((RecyclerView) rootView, rvList);
  }
}
