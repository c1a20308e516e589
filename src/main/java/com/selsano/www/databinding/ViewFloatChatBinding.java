/*
 * Binds the view_float_chat layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up six required children in a fixed order, casts the root to
 * ConstraintLayout and gives everything to the private constructor. Callers then read the children
 * through the public final fields and the root through getRoot. The first child that cannot be
 * found stops binding with a NullPointerException that names its resource id.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ViewFloatChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView floatChatContent;

  @NonNull
  public final ShapeableImageView floatChatHead;

  @NonNull
  public final View floatChatLine;

  @NonNull
  public final AppCompatTextView floatChatName;

  @NonNull
  public final AppCompatTextView floatChatReply;

  /**
   * Found by id under the root like the other children, so it is kept apart from rootView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout floatMatchRoot;

  private ViewFloatChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView floatChatContent, @NonNull ShapeableImageView floatChatHead,
      @NonNull View floatChatLine, @NonNull AppCompatTextView floatChatName,
      @NonNull AppCompatTextView floatChatReply, @NonNull ConstraintLayout floatMatchRoot) {
    this.rootView = rootView;
    this.floatChatContent = floatChatContent;
    this.floatChatHead = floatChatHead;
    this.floatChatLine = floatChatLine;
    this.floatChatName = floatChatName;
    this.floatChatReply = floatChatReply;
    this.floatMatchRoot = floatMatchRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is not attached to anything and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so parent
    // only shapes the layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_float_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatChatBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // The lookups run in field order, so when several children are absent the message names the
    // first one: with float_chat_head and float_chat_reply both gone, it reports float_chat_head.
    missingId: {
      id = R.id.float_chat_content;
      AppCompatTextView floatChatContent = ViewBindings.findChildViewById(rootView, id);
      if (floatChatContent == null) {
        break missingId;
      }

      id = R.id.float_chat_head;
      ShapeableImageView floatChatHead = ViewBindings.findChildViewById(rootView, id);
      if (floatChatHead == null) {
        break missingId;
      }

      id = R.id.float_chat_line;
      View floatChatLine = ViewBindings.findChildViewById(rootView, id);
      if (floatChatLine == null) {
        break missingId;
      }

      id = R.id.float_chat_name;
      AppCompatTextView floatChatName = ViewBindings.findChildViewById(rootView, id);
      if (floatChatName == null) {
        break missingId;
      }

      id = R.id.float_chat_reply;
      AppCompatTextView floatChatReply = ViewBindings.findChildViewById(rootView, id);
      if (floatChatReply == null) {
        break missingId;
      }

      id = R.id.float_match_root;
      ConstraintLayout floatMatchRoot = ViewBindings.findChildViewById(rootView, id);
      if (floatMatchRoot == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ViewFloatChatBinding((ConstraintLayout) rootView, floatChatContent,
          floatChatHead, floatChatLine, floatChatName, floatChatReply, floatMatchRoot);
    }
    // getResourceName turns the id kept from the failed step into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
