/*
 * Binds the view_chat_greet layout by inflating its views straight into a required parent and then
 * using that parent as the root. The binding holds no container of its own: getRoot returns the
 * parent passed in, and the tips image, tips text view and list are looked up beneath it.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ViewChatGreetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivGreetTips;

  @NonNull
  public final AppCompatTextView ivGuardTips;

  @NonNull
  public final RecyclerView rvList;

  private ViewChatGreetBinding(@NonNull View rootView, @NonNull AppCompatImageView ivGreetTips,
      @NonNull AppCompatTextView ivGuardTips, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivGreetTips = ivGreetTips;
    this.ivGuardTips = ivGuardTips;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatGreetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // Checked first because the layout's views are added directly to parent, with no other
      // container to hold them.
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no addView step follows
    // and there is no overload without a parent.
    inflater.inflate(R.layout.view_chat_greet, parent);
    // Binding the parent rather than an inflated root means the lookups search everything under
    // parent, not only the views just added.
    return bind(parent);
  }

  @NonNull
  public static ViewChatGreetBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivGreetTips;
      AppCompatImageView ivGreetTips = ViewBindings.findChildViewById(rootView, id);
      if (ivGreetTips == null) {
        break missingId;
      }

      id = R.id.ivGuardTips;
      // Although its name starts like the image above, this id is fetched as an AppCompatTextView.
      AppCompatTextView ivGuardTips = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardTips == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // No cast here, so any View is accepted as the root, and only the three children must be
      // present.
      return new ViewChatGreetBinding(rootView, ivGreetTips, ivGuardTips, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
