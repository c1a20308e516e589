/*
 * Gives callers typed access to the views of the activity_test_camera1 layout. inflate builds the
 * view tree from that resource and passes its root to bind. bind resolves seven children by id
 * (text views, image views and one frame layout) and wraps them with the root. The object is
 * created only when every lookup succeeds, so its fields can be read without null checks. A
 * missing view ends in an exception that names the absent id.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityTestCamera1Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView btnConfirm;

  public final AppCompatTextView btnReset;

  public final AppCompatImageView btnTakePicture;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView previewImg;

  public final FrameLayout previewLayout;

  public final AppCompatTextView tvTitle;

  private ActivityTestCamera1Binding(ConstraintLayout rootView, AppCompatTextView btnConfirm,
      AppCompatTextView btnReset, AppCompatImageView btnTakePicture, AppCompatImageView ivBack,
      AppCompatImageView previewImg, FrameLayout previewLayout, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.btnTakePicture = btnTakePicture;
    this.ivBack = ivBack;
    this.previewImg = previewImg;
    this.previewLayout = previewLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTestCamera1Binding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityTestCamera1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so LayoutInflater can build matching layout parameters for the
    // root. Attaching is done separately, so root stays the inflated layout's top view, which bind
    // then searches.
    View root = inflater.inflate(R.layout.activity_test_camera1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTestCamera1Binding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnTakePicture;
      AppCompatImageView btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.previewImg;
      AppCompatImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      FrameLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, even after all lookups passed.
      return new ActivityTestCamera1Binding((ConstraintLayout) rootView, btnConfirm, btnReset,
          btnTakePicture, ivBack, previewImg, previewLayout, tvTitle);
    }
    // id still holds the value set just before the failed lookup; for example, if previewImg is
    // absent it is R.id.previewImg. getResourceName turns it into the package:type/entry string
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
