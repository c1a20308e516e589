/*
 * Binds the dialog_sign layout to eight typed views under a ConstraintLayout root: a close image,
 * a nested ConstraintLayout, five text views and a RecyclerView. Both inflate overloads end in
 * bind, which resolves the children one id at a time, casts the root and constructs the binding.
 * If a child is missing, bind throws and names the first id it could not find. Callers then reach
 * the views through the public final fields and the container through getRoot.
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

public final class DialogSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogClose;

  /**
   * Same class as the root but a separate view, found by its own id below the root.
   */
  @NonNull
  public final ConstraintLayout dialogContentLayout;

  @NonNull
  public final AppCompatTextView dialogSignDay;

  @NonNull
  public final AppCompatTextView dialogSignNo;

  @NonNull
  public final AppCompatTextView dialogSignSubtitle;

  @NonNull
  public final AppCompatTextView dialogSignTitle;

  @NonNull
  public final AppCompatTextView dialogSignYes;

  @NonNull
  public final RecyclerView listRecycler;

  /**
   * Private; bind passes in views it has already null-checked, in the same order as the fields.
   */
  private DialogSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogClose, @NonNull ConstraintLayout dialogContentLayout,
      @NonNull AppCompatTextView dialogSignDay, @NonNull AppCompatTextView dialogSignNo,
      @NonNull AppCompatTextView dialogSignSubtitle, @NonNull AppCompatTextView dialogSignTitle,
      @NonNull AppCompatTextView dialogSignYes, @NonNull RecyclerView listRecycler) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogSignDay = dialogSignDay;
    this.dialogSignNo = dialogSignNo;
    this.dialogSignSubtitle = dialogSignSubtitle;
    this.dialogSignTitle = dialogSignTitle;
    this.dialogSignYes = dialogSignYes;
    this.listRecycler = listRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root. When attachToParent
    // is true, the view is added afterwards, and a null parent throws at that point.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    int id;
    // The ids mix styles, with dialogContentLayout among snake_case names, and each must match the
    // layout exactly. A break leaves id on the failing lookup: if dialog_sign_day and
    // list_recycler are both absent, the message names dialog_sign_day, which is checked third.
    missingId: {
      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogContentLayout;
      ConstraintLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_sign_day;
      AppCompatTextView dialogSignDay = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignDay == null) {
        break missingId;
      }

      id = R.id.dialog_sign_no;
      AppCompatTextView dialogSignNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignNo == null) {
        break missingId;
      }

      id = R.id.dialog_sign_subtitle;
      AppCompatTextView dialogSignSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignSubtitle == null) {
        break missingId;
      }

      id = R.id.dialog_sign_title;
      AppCompatTextView dialogSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignTitle == null) {
        break missingId;
      }

      id = R.id.dialog_sign_yes;
      AppCompatTextView dialogSignYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignYes == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root type; a mismatch throws
      // ClassCastException.
      return new DialogSignBinding((ConstraintLayout) rootView, dialogClose, dialogContentLayout,
          dialogSignDay, dialogSignNo, dialogSignSubtitle, dialogSignTitle, dialogSignYes,
          listRecycler);
    }
    // The name comes back in package:id/entry form, e.g. com.selsano.www:id/dialog_sign_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
