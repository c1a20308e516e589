/*
 * Gives typed access to ten child views of the dialog_live_anchor_more layout, whose root is a
 * LinearLayoutCompat rather than a ConstraintLayout. The views form three groups, beauty, flip and
 * mirror. Each group has a ConstraintLayout, an icon and a text view, and the mirror group has a
 * further dialogMirrorSel image. Both inflate overloads end in bind, which resolves all ten ids in
 * order, casts the root, and passes everything to the private constructor. A missing id aborts
 * with NullPointerException before any instance exists.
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

public final class DialogLiveAnchorMoreBinding implements ViewBinding {
  /**
   * Unlike the other dialogs' roots, this one is typed LinearLayoutCompat, and getRoot returns
   * that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView dialogBeautyIcon;

  /**
   * The group containers are ConstraintLayout children of the root, so each one is found by its
   * own id and is not the root.
   */
  @NonNull
  public final ConstraintLayout dialogBeautyLayout;

  @NonNull
  public final AppCompatTextView dialogBeautyTv;

  @NonNull
  public final AppCompatImageView dialogFlipIcon;

  @NonNull
  public final ConstraintLayout dialogFlipLayout;

  @NonNull
  public final AppCompatTextView dialogFlipTv;

  @NonNull
  public final AppCompatImageView dialogMirrorIcon;

  @NonNull
  public final ConstraintLayout dialogMirrorLayout;

  /**
   * dialogMirrorSel exists only in the mirror group, so the three groups do not share the same set
   * of views.
   */
  @NonNull
  public final AppCompatImageView dialogMirrorSel;

  @NonNull
  public final AppCompatTextView dialogMirrorTv;

  private DialogLiveAnchorMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView dialogBeautyIcon,
      @NonNull ConstraintLayout dialogBeautyLayout, @NonNull AppCompatTextView dialogBeautyTv,
      @NonNull AppCompatImageView dialogFlipIcon, @NonNull ConstraintLayout dialogFlipLayout,
      @NonNull AppCompatTextView dialogFlipTv, @NonNull AppCompatImageView dialogMirrorIcon,
      @NonNull ConstraintLayout dialogMirrorLayout, @NonNull AppCompatImageView dialogMirrorSel,
      @NonNull AppCompatTextView dialogMirrorTv) {
    this.rootView = rootView;
    this.dialogBeautyIcon = dialogBeautyIcon;
    this.dialogBeautyLayout = dialogBeautyLayout;
    this.dialogBeautyTv = dialogBeautyTv;
    this.dialogFlipIcon = dialogFlipIcon;
    this.dialogFlipLayout = dialogFlipLayout;
    this.dialogFlipTv = dialogFlipTv;
    this.dialogMirrorIcon = dialogMirrorIcon;
    this.dialogMirrorLayout = dialogMirrorLayout;
    this.dialogMirrorSel = dialogMirrorSel;
    this.dialogMirrorTv = dialogMirrorTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAnchorMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller receives a detached root and must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAnchorMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does that when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_anchor_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAnchorMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups follow the field order, beauty, then flip, then mirror, and stop at the
    // first null. If the flip group lacked dialogFlipTv, the three beauty views and two flip views
    // would resolve, and the message would name dialogFlipTv.
    missingId: {
      id = R.id.dialogBeautyIcon;
      AppCompatImageView dialogBeautyIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeautyIcon == null) {
        break missingId;
      }

      id = R.id.dialogBeautyLayout;
      ConstraintLayout dialogBeautyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeautyLayout == null) {
        break missingId;
      }

      id = R.id.dialogBeautyTv;
      AppCompatTextView dialogBeautyTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeautyTv == null) {
        break missingId;
      }

      id = R.id.dialogFlipIcon;
      AppCompatImageView dialogFlipIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogFlipIcon == null) {
        break missingId;
      }

      id = R.id.dialogFlipLayout;
      ConstraintLayout dialogFlipLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogFlipLayout == null) {
        break missingId;
      }

      id = R.id.dialogFlipTv;
      AppCompatTextView dialogFlipTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogFlipTv == null) {
        break missingId;
      }

      id = R.id.dialogMirrorIcon;
      AppCompatImageView dialogMirrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogMirrorIcon == null) {
        break missingId;
      }

      id = R.id.dialogMirrorLayout;
      ConstraintLayout dialogMirrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogMirrorLayout == null) {
        break missingId;
      }

      id = R.id.dialogMirrorSel;
      AppCompatImageView dialogMirrorSel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMirrorSel == null) {
        break missingId;
      }

      id = R.id.dialogMirrorTv;
      AppCompatTextView dialogMirrorTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMirrorTv == null) {
        break missingId;
      }

      // The root cast expects LinearLayoutCompat. A layout whose top element changes type would
      // fail here with ClassCastException, even after every child was found.
      return new DialogLiveAnchorMoreBinding((LinearLayoutCompat) rootView, dialogBeautyIcon,
          dialogBeautyLayout, dialogBeautyTv, dialogFlipIcon, dialogFlipLayout, dialogFlipTv,
          dialogMirrorIcon, dialogMirrorLayout, dialogMirrorSel, dialogMirrorTv);
    }
    // The id left over from the failed step is turned into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
