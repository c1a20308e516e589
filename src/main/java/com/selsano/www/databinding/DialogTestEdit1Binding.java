/*
 * Binds the seventeen required views of the dialog_test_edit1 layout: five TextInputLayout and
 * TextInputEditText fields, two buttons, a check box, three text views and one linear layout.
 * inflate produces the view tree and always finishes in bind. bind resolves each id against the
 * given root and passes the results, in one fixed order, to the private constructor. A returned
 * binding therefore has every field set, and a layout lacking any one of these ids makes bind
 * throw instead.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.www.R;

public final class DialogTestEdit1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This id is written dialogAddLayout, unlike the snake_case ids beside it, and bind looks it up
   * under exactly that name, so renaming it in the layout needs the same change in bind.
   */
  @NonNull
  public final LinearLayoutCompat dialogAddLayout;

  @NonNull
  public final AppCompatButton dialogCommBtn1;

  @NonNull
  public final AppCompatButton dialogCommBtn2;

  @NonNull
  public final AppCompatTextView dialogCommCancel;

  @NonNull
  public final MaterialCheckBox dialogCommCheck;

  @NonNull
  public final AppCompatTextView dialogCommConfirm;

  /**
   * bind looks up dialogCommEditN and dialogCommEditLayoutN independently, so the code keeps no
   * link between an edit field and a layout beyond the shared number in their names.
   */
  @NonNull
  public final TextInputEditText dialogCommEdit1;

  @NonNull
  public final TextInputEditText dialogCommEdit2;

  @NonNull
  public final TextInputEditText dialogCommEdit3;

  @NonNull
  public final TextInputEditText dialogCommEdit4;

  @NonNull
  public final TextInputEditText dialogCommEdit5;

  @NonNull
  public final TextInputLayout dialogCommEditLayout1;

  @NonNull
  public final TextInputLayout dialogCommEditLayout2;

  @NonNull
  public final TextInputLayout dialogCommEditLayout3;

  @NonNull
  public final TextInputLayout dialogCommEditLayout4;

  @NonNull
  public final TextInputLayout dialogCommEditLayout5;

  @NonNull
  public final AppCompatTextView dialogCommTitle;

  private DialogTestEdit1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat dialogAddLayout, @NonNull AppCompatButton dialogCommBtn1,
      @NonNull AppCompatButton dialogCommBtn2, @NonNull AppCompatTextView dialogCommCancel,
      @NonNull MaterialCheckBox dialogCommCheck, @NonNull AppCompatTextView dialogCommConfirm,
      @NonNull TextInputEditText dialogCommEdit1, @NonNull TextInputEditText dialogCommEdit2,
      @NonNull TextInputEditText dialogCommEdit3, @NonNull TextInputEditText dialogCommEdit4,
      @NonNull TextInputEditText dialogCommEdit5,
      @NonNull TextInputLayout dialogCommEditLayout1,
      @NonNull TextInputLayout dialogCommEditLayout2,
      @NonNull TextInputLayout dialogCommEditLayout3,
      @NonNull TextInputLayout dialogCommEditLayout4,
      @NonNull TextInputLayout dialogCommEditLayout5, @NonNull AppCompatTextView dialogCommTitle) {
    // Assignments only; every argument was already checked for null in bind, the sole caller.
    this.rootView = rootView;
    this.dialogAddLayout = dialogAddLayout;
    this.dialogCommBtn1 = dialogCommBtn1;
    this.dialogCommBtn2 = dialogCommBtn2;
    this.dialogCommCancel = dialogCommCancel;
    this.dialogCommCheck = dialogCommCheck;
    this.dialogCommConfirm = dialogCommConfirm;
    this.dialogCommEdit1 = dialogCommEdit1;
    this.dialogCommEdit2 = dialogCommEdit2;
    this.dialogCommEdit3 = dialogCommEdit3;
    this.dialogCommEdit4 = dialogCommEdit4;
    this.dialogCommEdit5 = dialogCommEdit5;
    this.dialogCommEditLayout1 = dialogCommEditLayout1;
    this.dialogCommEditLayout2 = dialogCommEditLayout2;
    this.dialogCommEditLayout3 = dialogCommEditLayout3;
    this.dialogCommEditLayout4 = dialogCommEditLayout4;
    this.dialogCommEditLayout5 = dialogCommEditLayout5;
    this.dialogCommTitle = dialogCommTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestEdit1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout params
    // are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestEdit1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind must receive; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.dialog_test_edit1, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, after inflation
      // has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestEdit1Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the code after this block, where id still names the view that was
    // missing.
    missingId: {
      id = R.id.dialogAddLayout;
      // Each lookup is typed by the variable it is assigned to; if the id exists on a view of
      // another class, the assignment throws ClassCastException rather than breaking to the error
      // below.
      LinearLayoutCompat dialogAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddLayout == null) {
        break missingId;
      }

      id = R.id.dialog_comm_btn1;
      AppCompatButton dialogCommBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommBtn1 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_btn2;
      AppCompatButton dialogCommBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommBtn2 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_cancel;
      AppCompatTextView dialogCommCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommCancel == null) {
        break missingId;
      }

      id = R.id.dialog_comm_check;
      MaterialCheckBox dialogCommCheck = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommCheck == null) {
        break missingId;
      }

      id = R.id.dialog_comm_confirm;
      AppCompatTextView dialogCommConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommConfirm == null) {
        break missingId;
      }

      // All five edit fields are looked up before any edit layout, so with dialog_comm_edit4 and
      // dialog_comm_edit_layout2 both missing the exception names dialog_comm_edit4.
      id = R.id.dialog_comm_edit1;
      TextInputEditText dialogCommEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommEdit1 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_edit2;
      TextInputEditText dialogCommEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommEdit2 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_edit3;
      TextInputEditText dialogCommEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommEdit3 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_edit4;
      TextInputEditText dialogCommEdit4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommEdit4 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_edit5;
      TextInputEditText dialogCommEdit5 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommEdit5 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_edit_layout1;
      TextInputLayout dialogCommEditLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommEditLayout1 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_edit_layout2;
      TextInputLayout dialogCommEditLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommEditLayout2 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_edit_layout3;
      TextInputLayout dialogCommEditLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommEditLayout3 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_edit_layout4;
      TextInputLayout dialogCommEditLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommEditLayout4 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_edit_layout5;
      TextInputLayout dialogCommEditLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommEditLayout5 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_title;
      AppCompatTextView dialogCommTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommTitle == null) {
        break missingId;
      }

      // The seventeen arguments must follow the constructor's parameter order; several share a
      // type, so swapping two of the same type compiles but binds the wrong view to a field.
      return new DialogTestEdit1Binding((ConstraintLayout) rootView, dialogAddLayout,
          dialogCommBtn1, dialogCommBtn2, dialogCommCancel, dialogCommCheck, dialogCommConfirm,
          dialogCommEdit1, dialogCommEdit2, dialogCommEdit3, dialogCommEdit4, dialogCommEdit5,
          dialogCommEditLayout1, dialogCommEditLayout2, dialogCommEditLayout3, dialogCommEditLayout4,
          dialogCommEditLayout5, dialogCommTitle);
    }
    // Reached only when the labeled block was left by a break; the message joins a fixed prefix
    // with the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
