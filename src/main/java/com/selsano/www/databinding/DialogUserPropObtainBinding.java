/*
 * Binds the dialog_user_prop_obtain layout to sixteen typed child views plus its root. inflate
 * builds the tree and delegates to bind, which finds each view by id in a fixed order, stops at
 * the first one that is absent, and otherwise passes all of them to the private constructor. Every
 * field is final and non-null once construction succeeds, and the class holds no state beyond
 * these references. Several ids, such as dialogCardIcon and tvMin, also appear in other bindings;
 * lookups run only under the given root, so the same id in another layout does not collide.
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

public final class DialogUserPropObtainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogCardIcon;

  @NonNull
  public final AppCompatTextView dialogCardSubtitle;

  @NonNull
  public final AppCompatTextView dialogCardTitle;

  @NonNull
  public final AppCompatImageView dialogClose;

  /**
   * Typed as a LinearLayoutCompat, not a text or image view as in the other dialog bindings; the
   * layout must declare it with that class.
   */
  @NonNull
  public final LinearLayoutCompat dialogConfirm;

  @NonNull
  public final AppCompatTextView dialogConfirmSubtitle;

  @NonNull
  public final AppCompatTextView dialogConfirmTitle;

  @NonNull
  public final LinearLayoutCompat dialogContentLayout;

  /**
   * bind only finds the RecyclerView; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView dialogList;

  @NonNull
  public final AppCompatImageView dialogListImg;

  @NonNull
  public final ConstraintLayout dialogListLayout;

  @NonNull
  public final AppCompatTextView dialogListTitle;

  @NonNull
  public final AppCompatImageView dialogTitleImg;

  @NonNull
  public final AppCompatTextView tvMillisecond;

  @NonNull
  public final AppCompatTextView tvMin;

  @NonNull
  public final AppCompatTextView tvSecond;

  private DialogUserPropObtainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogCardIcon, @NonNull AppCompatTextView dialogCardSubtitle,
      @NonNull AppCompatTextView dialogCardTitle, @NonNull AppCompatImageView dialogClose,
      @NonNull LinearLayoutCompat dialogConfirm,
      @NonNull AppCompatTextView dialogConfirmSubtitle,
      @NonNull AppCompatTextView dialogConfirmTitle,
      @NonNull LinearLayoutCompat dialogContentLayout, @NonNull RecyclerView dialogList,
      @NonNull AppCompatImageView dialogListImg,
      @NonNull ConstraintLayout dialogListLayout, @NonNull AppCompatTextView dialogListTitle,
      @NonNull AppCompatImageView dialogTitleImg, @NonNull AppCompatTextView tvMillisecond,
      @NonNull AppCompatTextView tvMin, @NonNull AppCompatTextView tvSecond) {
    this.rootView = rootView;
    this.dialogCardIcon = dialogCardIcon;
    this.dialogCardSubtitle = dialogCardSubtitle;
    this.dialogCardTitle = dialogCardTitle;
    this.dialogClose = dialogClose;
    this.dialogConfirm = dialogConfirm;
    this.dialogConfirmSubtitle = dialogConfirmSubtitle;
    this.dialogConfirmTitle = dialogConfirmTitle;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogList = dialogList;
    this.dialogListImg = dialogListImg;
    this.dialogListLayout = dialogListLayout;
    this.dialogListTitle = dialogListTitle;
    this.dialogTitleImg = dialogTitleImg;
    this.tvMillisecond = tvMillisecond;
    this.tvMin = tvMin;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPropObtainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPropObtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is this layout's root, which
    // bind requires; parent only informs layout params.
    View root = inflater.inflate(R.layout.dialog_user_prop_obtain, parent, false);
    // When true, parent must be non-null; the root is added only after inflation so it, not
    // parent, reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all sixteen ids; a missing id
   * throws NullPointerException and a wrong root class throws ClassCastException at the cast.
   */
  @NonNull
  public static DialogUserPropObtainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is overwritten just before each lookup, so a break leaves it on the failing id. Example:
    // if only dialogList is missing, the first eight lookups pass, the ninth breaks with id equal
    // to R.id.dialogList, and the last seven are skipped.
    missingId: {
      id = R.id.dialogCardIcon;
      // findChildViewById searches below rootView and returns null when no descendant has the id;
      // the result is cast to the declared type on assignment.
      AppCompatImageView dialogCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardIcon == null) {
        break missingId;
      }

      id = R.id.dialogCardSubtitle;
      AppCompatTextView dialogCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogCardTitle;
      AppCompatTextView dialogCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardTitle == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogConfirm;
      LinearLayoutCompat dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialogConfirmSubtitle;
      AppCompatTextView dialogConfirmSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogConfirmTitle;
      AppCompatTextView dialogConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmTitle == null) {
        break missingId;
      }

      id = R.id.dialogContentLayout;
      LinearLayoutCompat dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dialogList;
      RecyclerView dialogList = ViewBindings.findChildViewById(rootView, id);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.dialogListImg;
      AppCompatImageView dialogListImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogListImg == null) {
        break missingId;
      }

      id = R.id.dialogListLayout;
      ConstraintLayout dialogListLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogListLayout == null) {
        break missingId;
      }

      id = R.id.dialogListTitle;
      AppCompatTextView dialogListTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogListTitle == null) {
        break missingId;
      }

      id = R.id.dialogTitleImg;
      AppCompatImageView dialogTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleImg == null) {
        break missingId;
      }

      id = R.id.tvMillisecond;
      AppCompatTextView tvMillisecond = ViewBindings.findChildViewById(rootView, id);
      if (tvMillisecond == null) {
        break missingId;
      }

      id = R.id.tvMin;
      AppCompatTextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass, which is what makes the @NonNull on every
      // field hold.
      return new DialogUserPropObtainBinding((ConstraintLayout) rootView, dialogCardIcon,
          dialogCardSubtitle, dialogCardTitle, dialogClose, dialogConfirm, dialogConfirmSubtitle,
          dialogConfirmTitle, dialogContentLayout, dialogList, dialogListImg, dialogListLayout,
          dialogListTitle, dialogTitleImg, tvMillisecond, tvMin, tvSecond);
    }
    // getResourceName maps the int id back to its resource name for the message, e.g. text ending
    // in id/dialogList.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this String are both named missingId; Java keeps labels in a separate
    // namespace, so they do not clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
