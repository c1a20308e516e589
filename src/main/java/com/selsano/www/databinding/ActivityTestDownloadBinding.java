/*
 * Wraps the activity_test_download layout, whose root is a LinearLayoutCompat, with typed fields
 * for four AppCompatButtons and two ContentLoadingProgressBars. bind checks each id in a fixed
 * order and either returns a fully populated instance or throws. inflate is a thin front end that
 * inflates the resource and optionally adds it to a parent before calling bind.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityTestDownloadBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatButton btn1;

  public final AppCompatButton btn2;

  public final AppCompatButton btn3;

  public final AppCompatButton btn4;

  public final ContentLoadingProgressBar progress1;

  public final ContentLoadingProgressBar progress2;

  /**
   * Only bind calls this, passing views already checked for null, so each final field refers to a
   * view found under rootView.
   */
  private ActivityTestDownloadBinding(LinearLayoutCompat rootView, AppCompatButton btn1,
      AppCompatButton btn2, AppCompatButton btn3, AppCompatButton btn4,
      ContentLoadingProgressBar progress1, ContentLoadingProgressBar progress2) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.progress1 = progress1;
    this.progress2 = progress2;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the caller must place getRoot in a
   * container itself.
   */
  public static ActivityTestDownloadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTestDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, so LayoutInflater returns the layout root itself. When
    // attachToParent is true, the root is added afterwards with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_test_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTestDownloadBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn1;
      AppCompatButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      AppCompatButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      AppCompatButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      AppCompatButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.progress1;
      ContentLoadingProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      ContentLoadingProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      return new ActivityTestDownloadBinding((LinearLayoutCompat) rootView, btn1, btn2, btn3, btn4,
          progress1, progress2);
    }
    // Reached only through a break, so id names the first missing view. For example, a missing
    // btn3 leaves id equal to R.id.btn3, and the NullPointerException carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
