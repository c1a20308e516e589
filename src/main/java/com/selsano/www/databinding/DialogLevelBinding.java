/*
 * Gives typed access to seven child views of the dialog_level layout, including two classes from
 * com.ixmeza.custom.widget. The inflate overloads inflate that layout and delegate to bind. bind
 * checks each id in order, throws NullPointerException naming the first missing view, and
 * otherwise passes the ConstraintLayout root and the views to the private constructor. Callers
 * must use bind or inflate, because no other way to create an instance is exposed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.ixmeza.custom.widget.TextViewTypeface;
import com.selsano.www.R;

public final class DialogLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatTextView dialogLevelContent;

  /**
   * The field is typed as a class from com.ixmeza.custom.widget. findChildViewById is generic, so
   * assigning its result here casts it, and a view of a different class at this id would fail with
   * ClassCastException rather than give null.
   */
  @NonNull
  public final CustomConstraintLayout dialogLevelContentLayout;

  @NonNull
  public final ShapeableImageView dialogLevelHead;

  @NonNull
  public final LinearLayoutCompat dialogLevelLayout;

  /**
   * This view is also a custom widget type. The same cast-on-assignment rule applies, so the
   * layout must declare this exact class or a subclass.
   */
  @NonNull
  public final TextViewTypeface dialogLevelText;

  @NonNull
  public final AppCompatTextView dialogLevelTitle;

  private DialogLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogClose, @NonNull AppCompatTextView dialogLevelContent,
      @NonNull CustomConstraintLayout dialogLevelContentLayout,
      @NonNull ShapeableImageView dialogLevelHead,
      @NonNull LinearLayoutCompat dialogLevelLayout, @NonNull TextViewTypeface dialogLevelText,
      @NonNull AppCompatTextView dialogLevelTitle) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogLevelContent = dialogLevelContent;
    this.dialogLevelContentLayout = dialogLevelContentLayout;
    this.dialogLevelHead = dialogLevelHead;
    this.dialogLevelLayout = dialogLevelLayout;
    this.dialogLevelText = dialogLevelText;
    this.dialogLevelTitle = dialogLevelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives a root that is not attached and has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attaching is left to the addView call
    // below. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // These ids are snake_case while the fields are camelCase, so dialogClose is found by
    // R.id.dialog_close. Renaming an id in the layout means changing the matching step here. The
    // first missing id stops the search, so id names that view in the message.
    missingId: {
      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_level_content;
      AppCompatTextView dialogLevelContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogLevelContent == null) {
        break missingId;
      }

      id = R.id.dialog_level_content_layout;
      CustomConstraintLayout dialogLevelContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLevelContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_level_head;
      ShapeableImageView dialogLevelHead = ViewBindings.findChildViewById(rootView, id);
      if (dialogLevelHead == null) {
        break missingId;
      }

      id = R.id.dialog_level_layout;
      LinearLayoutCompat dialogLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLevelLayout == null) {
        break missingId;
      }

      id = R.id.dialog_level_text;
      TextViewTypeface dialogLevelText = ViewBindings.findChildViewById(rootView, id);
      if (dialogLevelText == null) {
        break missingId;
      }

      id = R.id.dialog_level_title;
      AppCompatTextView dialogLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLevelTitle == null) {
        break missingId;
      }

      // The root cast assumes dialog_level's top element is a ConstraintLayout or a subclass of
      // it.
      return new DialogLevelBinding((ConstraintLayout) rootView, dialogClose, dialogLevelContent,
          dialogLevelContentLayout, dialogLevelHead, dialogLevelLayout, dialogLevelText,
          dialogLevelTitle);
    }
    // The resource name, not the raw integer, goes into the message, so the failing view can be
    // matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
