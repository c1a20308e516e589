/*
 * Binds the dialog_newer_task layout to four typed fields: two image views, a RecyclerView and a
 * text view. Both inflate overloads inflate the layout and hand its root to bind. bind resolves
 * each view by id and returns a complete binding, or throws an exception naming the first view it
 * could not find.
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

public final class DialogNewerTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvPersonDetails;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private DialogNewerTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogClose, @NonNull AppCompatImageView ivBg,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvPersonDetails) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.ivBg = ivBg;
    this.rvList = rvList;
    this.tvPersonDetails = tvPersonDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the layout root. The parent only shapes layout
    // params, and the flag is applied by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_newer_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewerTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks decides the message. If ivBg and tvPersonDetails are both missing, ivBg
    // is reported.
    missingId: {
      id = R.id.dialogClose;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rvList;
      // A view with this id that is not a RecyclerView would fail the implicit cast.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvPersonDetails;
      AppCompatTextView tvPersonDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonDetails == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogNewerTaskBinding((ConstraintLayout) rootView, dialogClose, ivBg, rvList,
          tvPersonDetails);
    }
    // Here id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
