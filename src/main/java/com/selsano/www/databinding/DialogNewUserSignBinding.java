/*
 * Binds the dialog_new_user_sign layout to typed fields: a content ConstraintLayout, a
 * LinearLayoutCompat, a RecyclerView, two image views and two text views. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up all seven views and constructs the
 * binding only when every one is present; otherwise it throws an exception naming the first
 * missing id.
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

import com.selsano.www.R;

public final class DialogNewUserSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivBtnIcon;

  /**
   * The field is typed AppCompatTextView, so the layout must declare this id on a text view, or
   * bind fails when casting.
   */
  @NonNull
  public final AppCompatTextView ivBtnText;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llBtn;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * This is private; the seven views come only from bind's successful lookups.
   */
  private DialogNewUserSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivBtnIcon,
      @NonNull AppCompatTextView ivBtnText, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayoutCompat llBtn, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBtnIcon = ivBtnIcon;
    this.ivBtnText = ivBtnText;
    this.ivClose = ivClose;
    this.llBtn = llBtn;
    this.rvList = rvList;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserSignBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so root is the layout's own root. It is then added to
    // parent only if requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_user_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in declaration order, so with ivClose and rvList both absent the exception
    // names ivClose.
    missingId: {
      id = R.id.clContent;
      // This returns null when no descendant of rootView carries the id.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivBtnIcon;
      AppCompatImageView ivBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnIcon == null) {
        break missingId;
      }

      id = R.id.ivBtnText;
      AppCompatTextView ivBtnText = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnText == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayoutCompat llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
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

      // Casting the root here throws ClassCastException for a non-ConstraintLayout root, after all
      // seven lookups have passed.
      return new DialogNewUserSignBinding((ConstraintLayout) rootView, clContent, ivBtnIcon,
          ivBtnText, ivClose, llBtn, rvList, tvContent);
    }
    // This point is reached only via break; the failed id becomes its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
