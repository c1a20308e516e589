/*
 * Binds the dialog_user_coupon layout, whose root is a CustomConstraintLayout, to typed fields.
 * These cover a title area with back and name views, a RecyclerView list and a FixRefreshLayout.
 * inflate creates the tree, and bind resolves all five children by ID before constructing the
 * instance, throwing if any is absent.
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

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class DialogUserCouponBinding implements ViewBinding {
  /**
   * Typed as CustomConstraintLayout so that getRoot returns that type. bind casts the supplied
   * root to it.
   */
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogTitleLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FixRefreshLayout srlRefresh;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final AppCompatTextView titleName;

  private DialogUserCouponBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull ConstraintLayout dialogTitleLayout, @NonNull RecyclerView rvList,
      @NonNull FixRefreshLayout srlRefresh, @NonNull AppCompatImageView titleBack,
      @NonNull AppCompatTextView titleName) {
    this.rootView = rootView;
    this.dialogTitleLayout = dialogTitleLayout;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.titleBack = titleBack;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added after inflation so the
   * method still binds the layout root rather than the parent.
   */
  @NonNull
  public static DialogUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserCouponBinding bind(@NonNull View rootView) {
    int id;
    // The first absent child ends the block. For example, if srlRefresh is present but titleBack
    // is not, id holds titleBack's ID when the exception is built.
    missingId: {
      id = R.id.dialogTitleLayout;
      ConstraintLayout dialogTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      FixRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.titleBack;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_name;
      AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CustomConstraintLayout, e.g. when
      // bind is handed the root of a different layout.
      return new DialogUserCouponBinding((CustomConstraintLayout) rootView, dialogTitleLayout,
          rvList, srlRefresh, titleBack, titleName);
    }
    // Builds the message from the resource name of the failed ID, so the thrown
    // NullPointerException identifies which child the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
