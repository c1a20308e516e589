/*
 * Gives typed access to the dialog_live_real layout's ivAuth image view and tvClose text view.
 * Both inflate overloads build the tree and pass its root to bind. bind looks up the two children
 * by id and either stores them in one instance or throws a NullPointerException naming the first
 * one absent.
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

public final class DialogLiveRealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAuth;

  @NonNull
  public final AppCompatTextView tvClose;

  /**
   * Reached only through bind, after both lookups succeed, so neither field is null.
   */
  private DialogLiveRealBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAuth, @NonNull AppCompatTextView tvClose) {
    this.rootView = rootView;
    this.ivAuth = ivAuth;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so the inflater returns the layout root rather than
    // the parent; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRealBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, which is then reported.
    int id;
    // ivAuth is looked up first, so if both views are missing the message names ivAuth.
    missingId: {
      id = R.id.ivAuth;
      AppCompatImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // A root of another type fails the ConstraintLayout cast with ClassCastException.
      return new DialogLiveRealBinding((ConstraintLayout) rootView, ivAuth, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
