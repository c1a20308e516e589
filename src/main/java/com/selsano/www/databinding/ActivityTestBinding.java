/*
 * Binds the activity_test layout: a NestedScrollView root, a LinearLayoutCompat content container,
 * and twelve ConstraintLayout entries, each held in its own field. Both inflate overloads end in
 * bind. bind checks the thirteen ids in a fixed order and only then calls the private constructor.
 * The first absent id becomes a NullPointerException that names it, so callers either get every
 * field filled or get no binding at all.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat aboutContentLayout;

  @NonNull
  public final ConstraintLayout testAuthLayout;

  @NonNull
  public final ConstraintLayout testBytedanceLayout;

  @NonNull
  public final ConstraintLayout testCamera1Layout;

  @NonNull
  public final ConstraintLayout testDownloadLayout;

  @NonNull
  public final ConstraintLayout testKeyboardLayout;

  @NonNull
  public final ConstraintLayout testMMKVLayout;

  @NonNull
  public final ConstraintLayout testResetLayout;

  @NonNull
  public final ConstraintLayout testSqliteLayout;

  @NonNull
  public final ConstraintLayout testSvgaLayout;

  @NonNull
  public final ConstraintLayout testUploadLayout;

  @NonNull
  public final ConstraintLayout testVapLayout;

  @NonNull
  public final ConstraintLayout testWebViewLayout;

  /**
   * Twelve parameters are ConstraintLayout, so their order must match the argument list in bind
   * exactly; an exchanged pair would compile and bind each field to the other's view.
   */
  private ActivityTestBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat aboutContentLayout, @NonNull ConstraintLayout testAuthLayout,
      @NonNull ConstraintLayout testBytedanceLayout, @NonNull ConstraintLayout testCamera1Layout,
      @NonNull ConstraintLayout testDownloadLayout, @NonNull ConstraintLayout testKeyboardLayout,
      @NonNull ConstraintLayout testMMKVLayout, @NonNull ConstraintLayout testResetLayout,
      @NonNull ConstraintLayout testSqliteLayout, @NonNull ConstraintLayout testSvgaLayout,
      @NonNull ConstraintLayout testUploadLayout, @NonNull ConstraintLayout testVapLayout,
      @NonNull ConstraintLayout testWebViewLayout) {
    this.rootView = rootView;
    this.aboutContentLayout = aboutContentLayout;
    this.testAuthLayout = testAuthLayout;
    this.testBytedanceLayout = testBytedanceLayout;
    this.testCamera1Layout = testCamera1Layout;
    this.testDownloadLayout = testDownloadLayout;
    this.testKeyboardLayout = testKeyboardLayout;
    this.testMMKVLayout = testMMKVLayout;
    this.testResetLayout = testResetLayout;
    this.testSqliteLayout = testSqliteLayout;
    this.testSvgaLayout = testSvgaLayout;
    this.testUploadLayout = testUploadLayout;
    this.testVapLayout = testVapLayout;
    this.testWebViewLayout = testWebViewLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that bind received, already cast.
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes take effect only once some later
    // parent applies its own LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflation never attaches the view. The parent only informs
    // LayoutParams, and attachToParent decides below whether addView runs.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A missing view breaks out with id still naming it. For example, if testSqliteLayout is
    // absent, id equals R.id.testSqliteLayout, and the four lookups after it are not tried.
    missingId: {
      id = R.id.about_content_layout;
      LinearLayoutCompat aboutContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutContentLayout == null) {
        break missingId;
      }

      id = R.id.testAuthLayout;
      ConstraintLayout testAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (testAuthLayout == null) {
        break missingId;
      }

      id = R.id.testBytedanceLayout;
      ConstraintLayout testBytedanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (testBytedanceLayout == null) {
        break missingId;
      }

      id = R.id.testCamera1Layout;
      ConstraintLayout testCamera1Layout = ViewBindings.findChildViewById(rootView, id);
      if (testCamera1Layout == null) {
        break missingId;
      }

      id = R.id.testDownloadLayout;
      ConstraintLayout testDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (testDownloadLayout == null) {
        break missingId;
      }

      id = R.id.testKeyboardLayout;
      ConstraintLayout testKeyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (testKeyboardLayout == null) {
        break missingId;
      }

      id = R.id.testMMKVLayout;
      ConstraintLayout testMMKVLayout = ViewBindings.findChildViewById(rootView, id);
      if (testMMKVLayout == null) {
        break missingId;
      }

      id = R.id.testResetLayout;
      ConstraintLayout testResetLayout = ViewBindings.findChildViewById(rootView, id);
      if (testResetLayout == null) {
        break missingId;
      }

      id = R.id.testSqliteLayout;
      ConstraintLayout testSqliteLayout = ViewBindings.findChildViewById(rootView, id);
      if (testSqliteLayout == null) {
        break missingId;
      }

      id = R.id.testSvgaLayout;
      ConstraintLayout testSvgaLayout = ViewBindings.findChildViewById(rootView, id);
      if (testSvgaLayout == null) {
        break missingId;
      }

      id = R.id.testUploadLayout;
      ConstraintLayout testUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (testUploadLayout == null) {
        break missingId;
      }

      id = R.id.testVapLayout;
      ConstraintLayout testVapLayout = ViewBindings.findChildViewById(rootView, id);
      if (testVapLayout == null) {
        break missingId;
      }

      id = R.id.testWebViewLayout;
      ConstraintLayout testWebViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (testWebViewLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the cast fails with ClassCastException
      // unless the layout's root element is a NestedScrollView.
      return new ActivityTestBinding((NestedScrollView) rootView, aboutContentLayout,
          testAuthLayout, testBytedanceLayout, testCamera1Layout, testDownloadLayout,
          testKeyboardLayout, testMMKVLayout, testResetLayout, testSqliteLayout, testSvgaLayout,
          testUploadLayout, testVapLayout, testWebViewLayout);
    }
    // getResourceName expands the numeric id into its package:type/entry name, such as
    // com.selsano.www:id/testAuthLayout, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A single exception reports one missing view even if several are absent; the rest show up one
    // at a time as earlier ones are restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
