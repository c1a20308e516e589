/*
 * Inflates a dialog layout and holds typed references to its parts. These are a header (image,
 * name and container), a RecyclerView, a divider line, a guideline and a cancel text. inflate
 * builds the tree and calls bind, which looks up every child by ID in a fixed order. bind throws a
 * NullPointerException naming the first one absent. The root must be a CustomConstraintLayout
 * because bind casts to it.
 */
package com.fenlenia.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.fenlenia.comm.R;

public final class DialogCommBottomBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogCommBottomCancel;

  /**
   * A Guideline is a zero-size helper, yet it is still a child view and so is required here like
   * the rest.
   */
  @NonNull
  public final Guideline dialogCommBottomGuide;

  /**
   * Typed as plain View, so the layout may use any view class for this ID.
   */
  @NonNull
  public final View dialogCommBottomLine;

  @NonNull
  public final ShapeableImageView dialogCommBottomTopHead;

  @NonNull
  public final LinearLayoutCompat dialogCommBottomTopLayout;

  @NonNull
  public final AppCompatTextView dialogCommBottomTopName;

  @NonNull
  public final RecyclerView listRecycler;

  private DialogCommBottomBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull AppCompatTextView dialogCommBottomCancel, @NonNull Guideline dialogCommBottomGuide,
      @NonNull View dialogCommBottomLine, @NonNull ShapeableImageView dialogCommBottomTopHead,
      @NonNull LinearLayoutCompat dialogCommBottomTopLayout,
      @NonNull AppCompatTextView dialogCommBottomTopName, @NonNull RecyclerView listRecycler) {
    this.rootView = rootView;
    this.dialogCommBottomCancel = dialogCommBottomCancel;
    this.dialogCommBottomGuide = dialogCommBottomGuide;
    this.dialogCommBottomLine = dialogCommBottomLine;
    this.dialogCommBottomTopHead = dialogCommBottomTopHead;
    this.dialogCommBottomTopLayout = dialogCommBottomTopLayout;
    this.dialogCommBottomTopName = dialogCommBottomTopName;
    this.listRecycler = listRecycler;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The view is added to it afterwards only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogCommBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comm_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommBottomBinding bind(@NonNull View rootView) {
    // After any break, id still holds the ID whose lookup came back null.
    int id;
    // Each failed lookup breaks out of this block to the error path below, so the constructor runs
    // only once all seven children were found.
    missingId: {
      id = R.id.dialog_comm_bottom_cancel;
      AppCompatTextView dialogCommBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommBottomCancel == null) {
        break missingId;
      }

      id = R.id.dialog_comm_bottom_guide;
      Guideline dialogCommBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommBottomGuide == null) {
        break missingId;
      }

      id = R.id.dialog_comm_bottom_line;
      View dialogCommBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommBottomLine == null) {
        break missingId;
      }

      id = R.id.dialog_comm_bottom_top_head;
      ShapeableImageView dialogCommBottomTopHead = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommBottomTopHead == null) {
        break missingId;
      }

      id = R.id.dialog_comm_bottom_top_layout;
      LinearLayoutCompat dialogCommBottomTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommBottomTopLayout == null) {
        break missingId;
      }

      id = R.id.dialog_comm_bottom_top_name;
      AppCompatTextView dialogCommBottomTopName = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommBottomTopName == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is another class makes this throw
      // ClassCastException.
      return new DialogCommBottomBinding((CustomConstraintLayout) rootView, dialogCommBottomCancel,
          dialogCommBottomGuide, dialogCommBottomLine, dialogCommBottomTopHead,
          dialogCommBottomTopLayout, dialogCommBottomTopName, listRecycler);
    }
    // Builds the readable resource name for the error text. The lookup order decides which missing
    // ID gets reported when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
