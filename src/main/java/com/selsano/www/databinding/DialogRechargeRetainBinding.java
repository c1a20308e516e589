/*
 * Binds the dialog_recharge_retain layout to typed fields. inflate builds the tree from
 * R.layout.dialog_recharge_retain and passes it to bind, which resolves fifteen child views by id
 * in field order, then hands them with the root to the private constructor. The bound views
 * include nested constraint and linear layouts, image views, a RecyclerView and text views, one of
 * them a TextViewTypeface. Callers reach each through its public final field and the whole tree
 * through getRoot. No instance is built unless every lookup returns a view.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.TextViewTypeface;
import com.selsano.www.R;

public final class DialogRechargeRetainBinding implements ViewBinding {
  /**
   * This is the layout's top view, separate from clContent, which bind finds among its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatImageView dialogConfirm;

  @NonNull
  public final ConstraintLayout dialogGiveLayout;

  @NonNull
  public final AppCompatImageView dialogLabel;

  @NonNull
  public final LinearLayoutCompat dialogLayout1;

  @NonNull
  public final LinearLayoutCompat dialogLayout2;

  @NonNull
  public final AppCompatImageView ivXingLeft;

  @NonNull
  public final AppCompatImageView ivXingRight;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvCoin;

  /**
   * The only field whose class comes from outside AndroidX. The layout must declare this view as
   * TextViewTypeface or a subclass, or the cast in bind throws a ClassCastException.
   */
  @NonNull
  public final TextViewTypeface tvGiveCoin;

  @NonNull
  public final AppCompatTextView tvGiveLeft;

  @NonNull
  public final AppCompatTextView tvGiveRight;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Only bind calls this, after null-checking every view. The fields are final, so they keep the
   * same views for the binding's life.
   */
  private DialogRechargeRetainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView dialogClose,
      @NonNull AppCompatImageView dialogConfirm, @NonNull ConstraintLayout dialogGiveLayout,
      @NonNull AppCompatImageView dialogLabel, @NonNull LinearLayoutCompat dialogLayout1,
      @NonNull LinearLayoutCompat dialogLayout2, @NonNull AppCompatImageView ivXingLeft,
      @NonNull AppCompatImageView ivXingRight, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvCoin, @NonNull TextViewTypeface tvGiveCoin,
      @NonNull AppCompatTextView tvGiveLeft, @NonNull AppCompatTextView tvGiveRight,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.dialogClose = dialogClose;
    this.dialogConfirm = dialogConfirm;
    this.dialogGiveLayout = dialogGiveLayout;
    this.dialogLabel = dialogLabel;
    this.dialogLayout1 = dialogLayout1;
    this.dialogLayout2 = dialogLayout2;
    this.ivXingLeft = ivXingLeft;
    this.ivXingRight = ivXingRight;
    this.rvList = rvList;
    this.tvCoin = tvCoin;
    this.tvGiveCoin = tvGiveCoin;
    this.tvGiveLeft = tvGiveLeft;
    this.tvGiveRight = tvGiveRight;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout params
   * until the view is placed in a container.
   */
  @NonNull
  public static DialogRechargeRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation, so parent serves only for layout params, and
   * addView attaches afterwards. attachToParent true with a null parent ends in a
   * NullPointerException at addView.
   */
  @NonNull
  public static DialogRechargeRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the constructor call casts it. Each found view must
   * also match its field's type, or the assignment throws a ClassCastException.
   */
  @NonNull
  public static DialogRechargeRetainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view. If several are missing, only
      // the earliest in this order is named.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogConfirm;
      AppCompatImageView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialogGiveLayout;
      ConstraintLayout dialogGiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiveLayout == null) {
        break missingId;
      }

      id = R.id.dialogLabel;
      AppCompatImageView dialogLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogLabel == null) {
        break missingId;
      }

      id = R.id.dialogLayout1;
      LinearLayoutCompat dialogLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout1 == null) {
        break missingId;
      }

      id = R.id.dialogLayout2;
      LinearLayoutCompat dialogLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout2 == null) {
        break missingId;
      }

      id = R.id.ivXingLeft;
      AppCompatImageView ivXingLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivXingLeft == null) {
        break missingId;
      }

      id = R.id.ivXingRight;
      AppCompatImageView ivXingRight = ViewBindings.findChildViewById(rootView, id);
      if (ivXingRight == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvGiveCoin;
      TextViewTypeface tvGiveCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveCoin == null) {
        break missingId;
      }

      id = R.id.tvGiveLeft;
      AppCompatTextView tvGiveLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveLeft == null) {
        break missingId;
      }

      id = R.id.tvGiveRight;
      AppCompatTextView tvGiveRight = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveRight == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The arguments run in field order. Adding a view means extending the fields, the
      // constructor, a lookup step and this call together.
      return new DialogRechargeRetainBinding((ConstraintLayout) rootView, clContent, dialogClose,
          dialogConfirm, dialogGiveLayout, dialogLabel, dialogLayout1, dialogLayout2, ivXingLeft,
          ivXingRight, rvList, tvCoin, tvGiveCoin, tvGiveLeft, tvGiveRight, tvPrice);
    }
    // For example, if tvGiveCoin is missing, ten lookups succeed before it, and the message names
    // it in the form package:id/tvGiveCoin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
