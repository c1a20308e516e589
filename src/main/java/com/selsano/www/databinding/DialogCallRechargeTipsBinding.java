/*
 * Gives typed access to the views of the dialog_call_recharge_tips layout: the LinearLayoutCompat
 * root and two text views. Both inflate overloads end in bind, and callers that already hold an
 * inflated view can call bind directly. bind builds the holder only when every ID lookup succeeds.
 * Otherwise it throws with the name of the first ID that was not found.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class DialogCallRechargeTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvRecharge;

  private DialogCallRechargeTipsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvCountDown, @NonNull AppCompatTextView tvRecharge) {
    this.rootView = rootView;
    this.tvCountDown = tvCountDown;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallRechargeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallRechargeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets a non-null parent supply layout params
    // for the root. Attaching is done separately below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_call_recharge_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallRechargeTipsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID tried most recently, so the error path can name it. For example, if
    // tvCountDown is found but tvRecharge is not, the break leaves id at R.id.tvRecharge.
    missingId: {
      id = R.id.tvCountDown;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      AppCompatTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayoutCompat; any other root type fails
      // here with a ClassCastException.
      return new DialogCallRechargeTipsBinding((LinearLayoutCompat) rootView, tvCountDown,
          tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
