/*
 * Inflates or wraps the item_chat_guard layout and exposes ten required views as typed final
 * fields next to the root ConstraintLayout. One id is in snake_case (item_chat_time) while the
 * others match their field names. All of them pass through the same ordered lookup in bind. A
 * missing view stops binding with a NullPointerException that names its resource, so any returned
 * binding has all fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

/**
 * Holds only view references; each field is assigned once by the private constructor, and getRoot
 * returns the root that bind was given.
 */
public final class ItemChatGuardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemChatTime;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivReject;

  @NonNull
  public final LinearLayoutCompat llAgree;

  @NonNull
  public final LinearLayoutCompat llReject;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvOper;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * The parameter order must match the order in bind. Many arguments share a type, such as the
   * AppCompatTextView and AppCompatImageView views, so a swap would compile and silently bind the
   * wrong views.
   */
  private ItemChatGuardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemChatTime, @NonNull AppCompatImageView iv,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivReject,
      @NonNull LinearLayoutCompat llAgree, @NonNull LinearLayoutCompat llReject,
      @NonNull AppCompatTextView tvAgree, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvOper, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.itemChatTime = itemChatTime;
    this.iv = iv;
    this.ivBg = ivBg;
    this.ivReject = ivReject;
    this.llAgree = llAgree;
    this.llReject = llReject;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvOper = tvOper;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGuardBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are built from the parent when one is given, and attaching is left to the
    // explicit addView. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGuardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This lookup goes through item_chat_time rather than a camelCase id, unlike the rest of
      // this method.
      id = R.id.item_chat_time;
      AppCompatTextView itemChatTime = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTime == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Each step updates id before it searches. For example, if ivBg is absent, the break leaves
      // id at R.id.ivBg, and the exception names that entry.
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivReject;
      AppCompatImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.llAgree;
      LinearLayoutCompat llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.llReject;
      LinearLayoutCompat llReject = ViewBindings.findChildViewById(rootView, id);
      if (llReject == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOper;
      AppCompatTextView tvOper = ViewBindings.findChildViewById(rootView, id);
      if (tvOper == null) {
        break missingId;
      }

      // tvPrice is checked last, so an error naming it means all nine earlier views were found.
      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a root that is not a
      // ConstraintLayout raises a ClassCastException, not a missing-view error.
      return new ItemChatGuardBinding((ConstraintLayout) rootView, itemChatTime, iv, ivBg, ivReject,
          llAgree, llReject, tvAgree, tvContent, tvOper, tvPrice);
    }
    // getResourceName converts the int id left by the failed step into a name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
