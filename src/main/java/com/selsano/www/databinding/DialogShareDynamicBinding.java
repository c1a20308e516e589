/*
 * Holds typed references to the list and the title inside the dialog_share_dynamic layout. Both
 * inflate overloads build the view tree and pass it to bind. bind finds each child, casts the root
 * to LinearLayoutCompat and returns the binding. bind also works on a view that was inflated
 * elsewhere.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class DialogShareDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView dialogShareList;

  @NonNull
  public final AppCompatTextView dialogShareTitle;

  /**
   * Private, so bind is the only way to get an instance; all fields are final.
   */
  private DialogShareDynamicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView dialogShareList, @NonNull AppCompatTextView dialogShareTitle) {
    this.rootView = rootView;
    this.dialogShareList = dialogShareList;
    this.dialogShareTitle = dialogShareTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root rather than the parent. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareDynamicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so a break leaves id on the first missing view.
    // For example, a layout without dialogShareTitle gives a message ending in
    // id/dialogShareTitle.
    missingId: {
      id = R.id.dialogShareList;
      RecyclerView dialogShareList = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareList == null) {
        break missingId;
      }

      id = R.id.dialogShareTitle;
      AppCompatTextView dialogShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareTitle == null) {
        break missingId;
      }

      return new DialogShareDynamicBinding((LinearLayoutCompat) rootView, dialogShareList,
          dialogShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
