/*
 * Binds the view_float_visit layout to typed fields. inflate builds the view tree and bind
 * resolves six children by id, storing each in a public final field with its exact widget type.
 * The root is cast to ConstraintLayout and returned by getRoot. Lookups follow a fixed order, and
 * the first child not found ends bind with a NullPointerException naming it, so a binding is
 * returned only with every field set.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ViewFloatVisitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView floatChatContent;

  @NonNull
  public final LinearLayoutCompat floatChatContentLayout;

  @NonNull
  public final ShapeableImageView floatChatHead;

  @NonNull
  public final AppCompatTextView floatChatName;

  /**
   * Found by id among the children; getRoot returns rootView, not this.
   */
  @NonNull
  public final ConstraintLayout floatMatchRoot;

  @NonNull
  public final AppCompatTextView floatUserName;

  private ViewFloatVisitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView floatChatContent,
      @NonNull LinearLayoutCompat floatChatContentLayout,
      @NonNull ShapeableImageView floatChatHead, @NonNull AppCompatTextView floatChatName,
      @NonNull ConstraintLayout floatMatchRoot, @NonNull AppCompatTextView floatUserName) {
    this.rootView = rootView;
    this.floatChatContent = floatChatContent;
    this.floatChatContentLayout = floatChatContentLayout;
    this.floatChatHead = floatChatHead;
    this.floatChatName = floatChatName;
    this.floatMatchRoot = floatMatchRoot;
    this.floatUserName = floatUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, and the root is added below when requested. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_float_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatVisitBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // The id is assigned before each search so that, after a break, it still points at the child
    // that was missing. Example: if float_chat_content_layout is absent, the four lookups after it
    // never run and the error names that id.
    missingId: {
      id = R.id.float_chat_content;
      AppCompatTextView floatChatContent = ViewBindings.findChildViewById(rootView, id);
      if (floatChatContent == null) {
        break missingId;
      }

      id = R.id.float_chat_content_layout;
      LinearLayoutCompat floatChatContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatChatContentLayout == null) {
        break missingId;
      }

      id = R.id.float_chat_head;
      ShapeableImageView floatChatHead = ViewBindings.findChildViewById(rootView, id);
      if (floatChatHead == null) {
        break missingId;
      }

      id = R.id.float_chat_name;
      AppCompatTextView floatChatName = ViewBindings.findChildViewById(rootView, id);
      if (floatChatName == null) {
        break missingId;
      }

      id = R.id.float_match_root;
      ConstraintLayout floatMatchRoot = ViewBindings.findChildViewById(rootView, id);
      if (floatMatchRoot == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below needs this one to succeed too.
      id = R.id.float_user_name;
      AppCompatTextView floatUserName = ViewBindings.findChildViewById(rootView, id);
      if (floatUserName == null) {
        break missingId;
      }

      // Every child was found, so the binding holds no null fields.
      return new ViewFloatVisitBinding((ConstraintLayout) rootView, floatChatContent,
          floatChatContentLayout, floatChatHead, floatChatName, floatMatchRoot, floatUserName);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
