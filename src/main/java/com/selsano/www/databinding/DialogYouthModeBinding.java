/*
 * Binds the dialog_youth_mode layout to one image view and three text views held in final fields.
 * inflate builds the tree and defers to bind. bind resolves all four by id in field order and
 * stops at the first one not found. Only then does it construct the binding with the root cast to
 * ConstraintLayout.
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

public final class DialogYouthModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogYouthContent;

  @NonNull
  public final AppCompatTextView dialogYouthEnter;

  @NonNull
  public final AppCompatImageView dialogYouthIcon;

  @NonNull
  public final AppCompatTextView dialogYouthSubmit;

  private DialogYouthModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogYouthContent, @NonNull AppCompatTextView dialogYouthEnter,
      @NonNull AppCompatImageView dialogYouthIcon, @NonNull AppCompatTextView dialogYouthSubmit) {
    this.rootView = rootView;
    this.dialogYouthContent = dialogYouthContent;
    this.dialogYouthEnter = dialogYouthEnter;
    this.dialogYouthIcon = dialogYouthIcon;
    this.dialogYouthSubmit = dialogYouthSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYouthModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYouthModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_youth_mode, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the inflate call above never attaches, so this is the
      // sole attach step.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYouthModeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id first; on a null result the break skips the return, and id names
    // the view that was absent, e.g. dialog_youth_icon when content and enter were found but the
    // icon was not.
    missingId: {
      id = R.id.dialog_youth_content;
      AppCompatTextView dialogYouthContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogYouthContent == null) {
        break missingId;
      }

      id = R.id.dialog_youth_enter;
      AppCompatTextView dialogYouthEnter = ViewBindings.findChildViewById(rootView, id);
      if (dialogYouthEnter == null) {
        break missingId;
      }

      id = R.id.dialog_youth_icon;
      AppCompatImageView dialogYouthIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogYouthIcon == null) {
        break missingId;
      }

      id = R.id.dialog_youth_submit;
      AppCompatTextView dialogYouthSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogYouthSubmit == null) {
        break missingId;
      }

      return new DialogYouthModeBinding((ConstraintLayout) rootView, dialogYouthContent,
          dialogYouthEnter, dialogYouthIcon, dialogYouthSubmit);
    }
    // Reports an absent view as a NullPointerException carrying the id's full resource name, so
    // the failure points at the layout rather than at a later null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
