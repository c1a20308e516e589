/*
 * Binds the views of the dialog_pay layout so callers reach its title and two image views as typed
 * fields. Both inflate overloads build the view tree and hand it to bind. bind looks up each
 * required child by id in a fixed order, then either returns a binding holding all of them or
 * throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogPayTitle;

  @NonNull
  public final AppCompatImageView dialogPayWechat;

  @NonNull
  public final AppCompatImageView dialogPayZfb;

  private DialogPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogPayTitle, @NonNull AppCompatImageView dialogPayWechat,
      @NonNull AppCompatImageView dialogPayZfb) {
    this.rootView = rootView;
    this.dialogPayTitle = dialogPayTitle;
    this.dialogPayWechat = dialogPayWechat;
    this.dialogPayZfb = dialogPayZfb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater even when attachToParent is false, so the root's layout
    // parameters are generated for that parent. Attaching happens in the next step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_pay_title;
      AppCompatTextView dialogPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPayTitle == null) {
        break missingId;
      }

      id = R.id.dialog_pay_wechat;
      AppCompatImageView dialogPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (dialogPayWechat == null) {
        break missingId;
      }

      id = R.id.dialog_pay_zfb;
      AppCompatImageView dialogPayZfb = ViewBindings.findChildViewById(rootView, id);
      if (dialogPayZfb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogPayBinding((ConstraintLayout) rootView, dialogPayTitle, dialogPayWechat,
          dialogPayZfb);
    }
    // id still holds the failed lookup's id. If dialog_pay_wechat is missing, the message ends in
    // a name of the form package:id/dialog_pay_wechat, and dialog_pay_zfb is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
