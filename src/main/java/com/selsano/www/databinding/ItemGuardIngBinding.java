/*
 * Binds the item_guard_ing layout under a ConstraintLayout root: ivHead, the llContent
 * LinearLayoutCompat and five text views. inflate turns the layout into views and passes the root
 * to bind. bind looks up the seven ids in a fixed order, stops at the first absent one, and
 * otherwise hands all of them to the private constructor. The result is a fixed set of references
 * that the caller reads through public final fields.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ItemGuardIngBinding implements ViewBinding {
  /**
   * Private and exposed only via getRoot, whose return type keeps it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivHead;

  /**
   * Held as a LinearLayoutCompat, so the view with id llContent in the layout must be that class
   * or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvGuardMe;

  @NonNull
  public final AppCompatTextView tvGuardTa;

  @NonNull
  public final AppCompatTextView tvGuardTotal;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemGuardIngBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivHead, @NonNull LinearLayoutCompat llContent,
      @NonNull AppCompatTextView tvGuardMe, @NonNull AppCompatTextView tvGuardTa,
      @NonNull AppCompatTextView tvGuardTotal, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llContent = llContent;
    this.tvGuardMe = tvGuardMe;
    this.tvGuardTa = tvGuardTa;
    this.tvGuardTotal = tvGuardTotal;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardIngBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching; the caller adds
    // getRoot to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach off lets the inflater set the root's layout params
    // yet still return the root, not the parent.
    View root = inflater.inflate(R.layout.item_guard_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardIngBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llContent;
      // findChildViewById returns null when nothing under rootView has this id. That sends control
      // to the throw below with id still equal to R.id.llContent.
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvGuardMe;
      AppCompatTextView tvGuardMe = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardMe == null) {
        break missingId;
      }

      id = R.id.tvGuardTa;
      AppCompatTextView tvGuardTa = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardTa == null) {
        break missingId;
      }

      id = R.id.tvGuardTotal;
      AppCompatTextView tvGuardTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardTotal == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemGuardIngBinding((ConstraintLayout) rootView, ivHead, llContent, tvGuardMe,
          tvGuardTa, tvGuardTotal, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout that lacks a
    // required view fails at bind time rather than when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
