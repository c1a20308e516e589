/*
 * Binds the dialog_photo_head layout, which holds four text views, three separator views and a
 * RecyclerView. Each one is exposed as a field so callers can set text, listeners and an adapter
 * without searching by id. The inflate overloads create the tree and delegate to bind. bind
 * resolves all eight children in a fixed order and refuses to build a partial binding: the first
 * absent id ends the search and is reported in a NullPointerException.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class DialogPhotoHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogPhotoCamera;

  @NonNull
  public final AppCompatTextView dialogPhotoCancel;

  /**
   * The three line views are typed as plain View because only their presence and placement are
   * needed, not any subclass behaviour.
   */
  @NonNull
  public final View dialogPhotoLine1;

  @NonNull
  public final View dialogPhotoLine2;

  @NonNull
  public final View dialogPhotoLine3;

  @NonNull
  public final AppCompatTextView dialogPhotoPicture;

  @NonNull
  public final AppCompatTextView dialogPhotoTitle;

  /**
   * The list has no adapter or layout manager here; the caller must set both before it shows any
   * rows.
   */
  @NonNull
  public final RecyclerView listRecycler;

  private DialogPhotoHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogPhotoCamera, @NonNull AppCompatTextView dialogPhotoCancel,
      @NonNull View dialogPhotoLine1, @NonNull View dialogPhotoLine2,
      @NonNull View dialogPhotoLine3, @NonNull AppCompatTextView dialogPhotoPicture,
      @NonNull AppCompatTextView dialogPhotoTitle, @NonNull RecyclerView listRecycler) {
    this.rootView = rootView;
    this.dialogPhotoCamera = dialogPhotoCamera;
    this.dialogPhotoCancel = dialogPhotoCancel;
    this.dialogPhotoLine1 = dialogPhotoLine1;
    this.dialogPhotoLine2 = dialogPhotoLine2;
    this.dialogPhotoLine3 = dialogPhotoLine3;
    this.dialogPhotoPicture = dialogPhotoPicture;
    this.dialogPhotoTitle = dialogPhotoTitle;
    this.listRecycler = listRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller adds getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but never lets the inflater attach. Attaching
    // is done by addView below, which keeps the returned root the layout root rather than the
    // parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_photo_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_photo_camera;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException instead of yielding null.
      AppCompatTextView dialogPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoCamera == null) {
        break missingId;
      }

      id = R.id.dialog_photo_cancel;
      AppCompatTextView dialogPhotoCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoCancel == null) {
        break missingId;
      }

      id = R.id.dialog_photo_line1;
      View dialogPhotoLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoLine1 == null) {
        break missingId;
      }

      id = R.id.dialog_photo_line2;
      View dialogPhotoLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoLine2 == null) {
        break missingId;
      }

      id = R.id.dialog_photo_line3;
      View dialogPhotoLine3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoLine3 == null) {
        break missingId;
      }

      id = R.id.dialog_photo_picture;
      AppCompatTextView dialogPhotoPicture = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoPicture == null) {
        break missingId;
      }

      id = R.id.dialog_photo_title;
      AppCompatTextView dialogPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoTitle == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must be a ConstraintLayout for the
      // cast to hold.
      return new DialogPhotoHeadBinding((ConstraintLayout) rootView, dialogPhotoCamera,
          dialogPhotoCancel, dialogPhotoLine1, dialogPhotoLine2, dialogPhotoLine3,
          dialogPhotoPicture, dialogPhotoTitle, listRecycler);
    }
    // Because id is overwritten before each lookup, it names the failing one. For example, a
    // layout without dialog_photo_line2 reports package:id/dialog_photo_line2, and the last three
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
