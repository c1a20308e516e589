/*
 * Binds the activity_test_release layout, a LinearLayoutCompat root with a Button, a
 * MaterialCheckBox and an AppCompatEditText. bind resolves the three by id in order and returns an
 * instance holding them, or throws naming the first absent one. inflate inflates the resource,
 * optionally adds it to a parent, then calls bind.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.selsano.www.R;

public final class ActivityTestReleaseBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final Button btnUid;

  public final MaterialCheckBox checkBox1;

  public final AppCompatEditText etUid;

  private ActivityTestReleaseBinding(LinearLayoutCompat rootView, Button btnUid,
      MaterialCheckBox checkBox1, AppCompatEditText etUid) {
    this.rootView = rootView;
    this.btnUid = btnUid;
    this.checkBox1 = checkBox1;
    this.etUid = etUid;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container-derived layout parameters and is not attached.
   */
  public static ActivityTestReleaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTestReleaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTestReleaseBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnUid;
      // The result is cast to Button on assignment, so a view of an incompatible class under
      // R.id.btnUid throws ClassCastException rather than breaking out.
      Button btnUid = ViewBindings.findChildViewById(rootView, id);
      if (btnUid == null) {
        break missingId;
      }

      id = R.id.checkBox1;
      MaterialCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.etUid;
      AppCompatEditText etUid = ViewBindings.findChildViewById(rootView, id);
      if (etUid == null) {
        break missingId;
      }

      return new ActivityTestReleaseBinding((LinearLayoutCompat) rootView, btnUid, checkBox1,
          etUid);
    }
    // getResourceName turns the stored id into its package:type/entry name; for example, when
    // etUid is missing the message ends with the name for R.id.etUid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
