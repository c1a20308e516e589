/*
 * Binds the dialog_mailbox_send layout to typed final fields. These are a send control, an edit
 * field, a count text and five Guideline views. Both inflate overloads inflate the layout and pass
 * its root to bind, which looks up all eight views by id. bind either returns a fully populated
 * binding or throws naming the first missing id. Callers may also call bind directly on an already
 * inflated root, provided that root is a ConstraintLayout.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class DialogMailboxSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnSend;

  @NonNull
  public final AppCompatEditText etContent;

  /**
   * The Guideline fields are required too, so removing any guideline from the layout makes bind
   * throw, even if no code reads it.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideBtn;

  @NonNull
  public final Guideline guideLift;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final AppCompatTextView tvCount;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private DialogMailboxSendBinding(@NonNull ConstraintLayout rootView, @NonNull View btnSend,
      @NonNull AppCompatEditText etContent, @NonNull Guideline guideBottom,
      @NonNull Guideline guideBtn, @NonNull Guideline guideLift, @NonNull Guideline guideRight,
      @NonNull Guideline guideTop, @NonNull AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.guideBottom = guideBottom;
    this.guideBtn = guideBtn;
    this.guideLift = guideLift;
    this.guideRight = guideRight;
    this.guideTop = guideTop;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMailboxSendBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and false, giving a root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMailboxSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here so that the returned view is the layout root. The flag is
    // honoured by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mailbox_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMailboxSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break carries exactly the id that failed. If
    // etContent and tvCount are both absent, etContent is reported.
    missingId: {
      id = R.id.btnSend;
      // A null result means no descendant of rootView has this id.
      View btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.guideBottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guideBtn;
      Guideline guideBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBtn == null) {
        break missingId;
      }

      id = R.id.guideLift;
      Guideline guideLift = ViewBindings.findChildViewById(rootView, id);
      if (guideLift == null) {
        break missingId;
      }

      id = R.id.guideRight;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guideTop;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all lookups pass.
      return new DialogMailboxSendBinding((ConstraintLayout) rootView, btnSend, etContent,
          guideBottom, guideBtn, guideLift, guideRight, guideTop, tvCount);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
