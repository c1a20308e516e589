/*
 * Binds the dialog_user_edit_quit layout to typed fields. The inflate overloads build the tree
 * from that layout and send its root through bind, which resolves nine child views by id in
 * declaration order and passes them with the root to the private constructor. An instance is only
 * created after all nine are found, so every field is non-null for its lifetime. When a lookup
 * fails, bind stops there and throws an error naming the missing id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.widget.RoundProgressView;

public final class DialogUserEditQuitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView dialogClose;

  /**
   * Declared as a text view here, unlike the image view of the same name in
   * DialogUserCouponTipsBinding; each binding's field types must match its own layout.
   */
  @NonNull
  public final AppCompatTextView dialogConfirm;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvProgress;

  /**
   * Typed as RoundProgressView; bind only checks that a view with this id exists, and the
   * assignment requires it to be that class.
   */
  @NonNull
  public final RoundProgressView viewProgress;

  private DialogUserEditQuitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView dialogClose,
      @NonNull AppCompatTextView dialogConfirm, @NonNull ShapeableImageView ivHead,
      @NonNull AppCompatImageView ivLabel, @NonNull AppCompatImageView ivTitle,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvProgress,
      @NonNull RoundProgressView viewProgress) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.dialogClose = dialogClose;
    this.dialogConfirm = dialogConfirm;
    this.ivHead = ivHead;
    this.ivLabel = ivLabel;
    this.ivTitle = ivTitle;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserEditQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserEditQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root even when parent is given,
    // which bind needs; parent then only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_user_edit_quit, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserEditQuitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each check reassigns id before searching, so a break leaves id on the first absent view;
    // with clContent missing, none of the other eight lookups runs.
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

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      RoundProgressView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new DialogUserEditQuitBinding((ConstraintLayout) rootView, clContent, dialogClose,
          dialogConfirm, ivHead, ivLabel, ivTitle, tvContent, tvProgress, viewProgress);
    }
    // getResourceName converts the int id to its name so the thrown message is readable, e.g.
    // ending in id/viewProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
