/*
 * Binds the dialog_call_evaluate layout: a root ConstraintLayout with an inner ConstraintLayout, a
 * RecyclerView, two image views and two text views. The inflate methods build the tree and call
 * bind. bind resolves all six children by id in field order and throws naming the first missing
 * one, so every public field of a returned instance is non-null. Only views are held; nothing here
 * fills rvList or sets listeners.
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

public final class DialogCallEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView dialogClose;

  /**
   * dialogConfirm is a text view here, while in DialogAuthRewardBinding a field of the same name
   * is an image view; each binding casts to its own declared type.
   */
  @NonNull
  public final AppCompatTextView dialogConfirm;

  @NonNull
  public final AppCompatImageView ivTitle;

  /**
   * rvList is bound but given no adapter or layout manager in this class.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvContent;

  private DialogCallEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView dialogClose,
      @NonNull AppCompatTextView dialogConfirm, @NonNull AppCompatImageView ivTitle,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.dialogClose = dialogClose;
    this.dialogConfirm = dialogConfirm;
    this.ivTitle = ivTitle;
    this.rvList = rvList;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_call_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every lookup, so after a break it names the view that was absent:
    // with clContent, dialogClose and dialogConfirm present but ivTitle missing, the message names
    // ivTitle, and rvList and tvContent are never searched.
    missingId: {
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
      AppCompatTextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogCallEvaluateBinding((ConstraintLayout) rootView, clContent, dialogClose,
          dialogConfirm, ivTitle, rvList, tvContent);
    }
    // The resource name turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
