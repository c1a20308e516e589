/*
 * Binds the dialog_version layout to twelve final view fields, including a ProgressBar with a text
 * beside it, a version text, an icon and a plain View used as a background. inflate loads the
 * layout and passes its root to bind. bind finds each child by ID in a set order, mixing
 * snake_case and camel-case resource names. It then either constructs the binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.MaxLinearLayout;
import com.selsano.www.R;

/**
 * Every public field is final and non-null once built. The private constructor leaves bind,
 * directly or through inflate, as the only way to get an instance.
 */
public final class DialogVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogCommClose;

  @NonNull
  public final AppCompatTextView dialogCommConfirm;

  @NonNull
  public final AppCompatTextView dialogCommContent;

  /**
   * The layout must declare this ID with this class or a subclass; any other class makes bind
   * throw ClassCastException at the assignment.
   */
  @NonNull
  public final MaxLinearLayout dialogCommContentLayout;

  @NonNull
  public final ProgressBar dialogCommProgress;

  @NonNull
  public final AppCompatTextView dialogCommProgressText;

  @NonNull
  public final AppCompatTextView dialogCommTitle;

  @NonNull
  public final AppCompatTextView dialogCommVersion;

  @NonNull
  public final ConstraintLayout dialogContentLayout;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View dialogVersionBg;

  @NonNull
  public final AppCompatImageView dialogVersionIcon;

  @NonNull
  public final AppCompatTextView dialogVersionTip;

  private DialogVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogCommClose, @NonNull AppCompatTextView dialogCommConfirm,
      @NonNull AppCompatTextView dialogCommContent,
      @NonNull MaxLinearLayout dialogCommContentLayout, @NonNull ProgressBar dialogCommProgress,
      @NonNull AppCompatTextView dialogCommProgressText,
      @NonNull AppCompatTextView dialogCommTitle, @NonNull AppCompatTextView dialogCommVersion,
      @NonNull ConstraintLayout dialogContentLayout, @NonNull View dialogVersionBg,
      @NonNull AppCompatImageView dialogVersionIcon, @NonNull AppCompatTextView dialogVersionTip) {
    this.rootView = rootView;
    this.dialogCommClose = dialogCommClose;
    this.dialogCommConfirm = dialogCommConfirm;
    this.dialogCommContent = dialogCommContent;
    this.dialogCommContentLayout = dialogCommContentLayout;
    this.dialogCommProgress = dialogCommProgress;
    this.dialogCommProgressText = dialogCommProgressText;
    this.dialogCommTitle = dialogCommTitle;
    this.dialogCommVersion = dialogCommVersion;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogVersionBg = dialogVersionBg;
    this.dialogVersionIcon = dialogVersionIcon;
    this.dialogVersionTip = dialogVersionTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, so it returns the layout's own root. A non-null
    // parent still supplies that root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_version, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, after inflation, and needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id takes the ID being searched. A break therefore carries the missing
    // view's ID out to the error message, and the search stops at the first failure in this order.
    missingId: {
      // The field dialogCommClose is looked up through the snake_case resource dialog_comm_close.
      // Matching the field name against layout IDs by spelling alone will miss it.
      id = R.id.dialog_comm_close;
      // Searches only below rootView. A null result means the ID is absent from the subtree; a
      // view of another class fails the typed assignment instead.
      AppCompatImageView dialogCommClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommClose == null) {
        break missingId;
      }

      id = R.id.dialogCommConfirm;
      AppCompatTextView dialogCommConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommConfirm == null) {
        break missingId;
      }

      id = R.id.dialogCommContent;
      AppCompatTextView dialogCommContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommContent == null) {
        break missingId;
      }

      id = R.id.dialog_comm_content_layout;
      MaxLinearLayout dialogCommContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_comm_progress;
      ProgressBar dialogCommProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommProgress == null) {
        break missingId;
      }

      id = R.id.dialog_comm_progress_text;
      AppCompatTextView dialogCommProgressText = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommProgressText == null) {
        break missingId;
      }

      id = R.id.dialogCommTitle;
      AppCompatTextView dialogCommTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommTitle == null) {
        break missingId;
      }

      id = R.id.dialog_comm_version;
      AppCompatTextView dialogCommVersion = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommVersion == null) {
        break missingId;
      }

      // Looks for a ConstraintLayout below the root, separate from the root ConstraintLayout
      // returned by getRoot.
      id = R.id.dialog_content_layout;
      ConstraintLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_version_bg;
      View dialogVersionBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogVersionBg == null) {
        break missingId;
      }

      id = R.id.dialog_version_icon;
      AppCompatImageView dialogVersionIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogVersionIcon == null) {
        break missingId;
      }

      id = R.id.dialogVersionTip;
      AppCompatTextView dialogVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogVersionTip == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views. The cast needs the layout's root
      // element to be a ConstraintLayout and throws ClassCastException otherwise.
      return new DialogVersionBinding((ConstraintLayout) rootView, dialogCommClose,
          dialogCommConfirm, dialogCommContent, dialogCommContentLayout, dialogCommProgress,
          dialogCommProgressText, dialogCommTitle, dialogCommVersion, dialogContentLayout,
          dialogVersionBg, dialogVersionIcon, dialogVersionTip);
    }
    // getResourceName maps the numeric ID to its full resource name. If dialog_version_icon was
    // missing, the message ends in id/dialog_version_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
