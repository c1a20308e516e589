/*
 * Binds the dialog_first_recharge layout to typed fields: a CustomConstraintLayout, four image
 * views, a RecyclerView and a text view, all under a ConstraintLayout root. inflate builds the
 * view tree and defers to bind, which resolves the seven children one at a time in field order. It
 * returns a holder only when all seven were found. On the first missing child, bind stops looking
 * and throws a NullPointerException carrying that child's resource name, so later children are
 * never searched.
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

public final class DialogFirstRechargeBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind casts the passed-in view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomConstraintLayout clPro;

  @NonNull
  public final AppCompatImageView ivRecharge;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatImageView ivWx;

  @NonNull
  public final AppCompatImageView ivZFB;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvTotal;

  private DialogFirstRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomConstraintLayout clPro, @NonNull AppCompatImageView ivRecharge,
      @NonNull AppCompatImageView ivTitle, @NonNull AppCompatImageView ivWx,
      @NonNull AppCompatImageView ivZFB, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvTotal) {
    this.rootView = rootView;
    this.clPro = clPro;
    this.ivRecharge = ivRecharge;
    this.ivTitle = ivTitle;
    this.ivWx = ivWx;
    this.ivZFB = ivZFB;
    this.rvList = rvList;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView below does it when the flag is set. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_first_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstRechargeBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be named in the error.
    int id;
    // Order matters for the error: lookups run clPro, ivRecharge, ivTitle, ivWx, ivZFB, rvList,
    // tvTotal. If both ivWx and tvTotal are missing, the exception names ivWx.
    missingId: {
      id = R.id.clPro;
      CustomConstraintLayout clPro = ViewBindings.findChildViewById(rootView, id);
      if (clPro == null) {
        break missingId;
      }

      id = R.id.ivRecharge;
      AppCompatImageView ivRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivWx;
      AppCompatImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ivZFB;
      AppCompatImageView ivZFB = ViewBindings.findChildViewById(rootView, id);
      if (ivZFB == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new DialogFirstRechargeBinding((ConstraintLayout) rootView, clPro, ivRecharge, ivTitle,
          ivWx, ivZFB, rvList, tvTotal);
    }
    // Reached only through a break, with id still set to the lookup that failed; getResourceName
    // gives it in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
