/*
 * Wraps the dialog_release layout, whose root is a LinearLayoutCompat, and exposes a check box, a
 * close image and two text views as typed fields. Both inflate methods end in bind. bind looks up
 * the four children by id and builds the binding only when all exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.selsano.www.R;

public final class DialogReleaseBinding implements ViewBinding {
  /**
   * Root of the layout; its type here must match the root element of dialog_release for the cast
   * in bind to succeed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCheckBox checkBox1;

  @NonNull
  public final AppCompatImageView dialogCommClose;

  @NonNull
  public final AppCompatTextView dialogTestTitle;

  @NonNull
  public final AppCompatTextView tvOther;

  private DialogReleaseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCheckBox checkBox1, @NonNull AppCompatImageView dialogCommClose,
      @NonNull AppCompatTextView dialogTestTitle, @NonNull AppCompatTextView tvOther) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.dialogCommClose = dialogCommClose;
    this.dialogTestTitle = dialogTestTitle;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned and attached only on request; parent must not
    // be null then.
    View root = inflater.inflate(R.layout.dialog_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReleaseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Layout ids in snake_case map to camelCase fields here: check_box1 becomes checkBox1 and
      // dialog_comm_close becomes dialogCommClose.
      id = R.id.check_box1;
      MaterialCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_close;
      AppCompatImageView dialogCommClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommClose == null) {
        break missingId;
      }

      id = R.id.dialog_test_title;
      AppCompatTextView dialogTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestTitle == null) {
        break missingId;
      }

      id = R.id.tvOther;
      AppCompatTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // Cast to LinearLayoutCompat, the only root type this binding accepts; any other root throws
      // ClassCastException.
      return new DialogReleaseBinding((LinearLayoutCompat) rootView, checkBox1, dialogCommClose,
          dialogTestTitle, tvOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
