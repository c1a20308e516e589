/*
 * Binds the activity_delete_msg layout to typed fields. inflate builds the layout and hands its
 * root to bind. bind looks up six children by id and takes clParent from the root itself, so
 * clParent and getRoot() return the same ConstraintLayout. Any child that cannot be found makes
 * bind throw a NullPointerException naming its id instead of returning a partial binding.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityDeleteMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final View viewBg;

  private ActivityDeleteMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clParent,
      @NonNull AppCompatImageView ivSelect, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvAll, @NonNull AppCompatTextView tvDelete,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clParent = clParent;
    this.ivSelect = ivSelect;
    this.rvList = rvList;
    this.tvAll = tvAll;
    this.tvDelete = tvDelete;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. Attaching happens below
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_delete_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // There is no lookup and no id assignment here: the root is cast directly, so clParent is
      // never the id reported missing. A root that is not a ConstraintLayout fails with a
      // ClassCastException at this cast.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAll;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.viewBg;
      // viewBg is typed as a plain View, so any view class with this id satisfies the lookup.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ActivityDeleteMsgBinding((ConstraintLayout) rootView, clBottom, clParent, ivSelect,
          rvList, tvAll, tvDelete, viewBg);
    }
    // Example: if rvList is absent, clBottom and ivSelect were already found and id holds
    // R.id.rvList. The message then carries that id's resource name, and tvAll, tvDelete and
    // viewBg are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
