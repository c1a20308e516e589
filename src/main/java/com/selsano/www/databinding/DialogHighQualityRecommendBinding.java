/*
 * Binds the dialog_high_quality_recommend layout, exposing ten child views beside its
 * ConstraintLayout root. Among them are a close image, a RecyclerView, two text views and a
 * MaterialButton field named tvTime. inflate builds the tree and hands it to bind. bind resolves
 * the ids in the same order as the fields are declared and constructs the holder only when none is
 * missing. Otherwise it throws NullPointerException with the absent id's resource name. The holder
 * keeps no state beyond these final view references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selsano.www.R;

public final class DialogHighQualityRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final ConstraintLayout dialogContentLayout;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * layout1 and layout2 are plain LinearLayoutCompat groups. Each is required by bind even if the
   * caller never touches it.
   */
  @NonNull
  public final LinearLayoutCompat layout1;

  @NonNull
  public final LinearLayoutCompat layout2;

  @NonNull
  public final LinearLayoutCompat llConfirm;

  /**
   * Only the RecyclerView reference is held. The caller must set an adapter and a layout manager
   * before it can display anything.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Declared as MaterialButton, so the lookup result must be a MaterialButton. A plain text view
   * under this id throws ClassCastException.
   */
  @NonNull
  public final MaterialButton tvTime;

  /**
   * Private, and reached only from bind once all ten lookups succeed, so every parameter arrives
   * non-null. Its argument order must match the call in bind.
   */
  private DialogHighQualityRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogClose, @NonNull ConstraintLayout dialogContentLayout,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayoutCompat layout1,
      @NonNull LinearLayoutCompat layout2, @NonNull LinearLayoutCompat llConfirm,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvContent, @NonNull MaterialButton tvTime) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogContentLayout = dialogContentLayout;
    this.ivIcon = ivIcon;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.llConfirm = llConfirm;
    this.rvList = rvList;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHighQualityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHighQualityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout's own root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.dialog_high_quality_recommend, parent, false);
    if (attachToParent) {
      // Runs after inflation. If attachToParent is true and parent is null, this call throws
      // NullPointerException, so that combination is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHighQualityRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // Assigning id first keeps it naming the view being sought, which is the id the code after
      // the block reports.
      id = R.id.dialogClose;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogContentLayout;
      ConstraintLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayoutCompat layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayoutCompat layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.llConfirm;
      LinearLayoutCompat llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This is the tenth and last lookup. Passing it means the constructor below gets no null
      // argument.
      id = R.id.tvTime;
      MaterialButton tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast only at this point. A root of another class throws ClassCastException
      // here, even when every child was found.
      return new DialogHighQualityRecommendBinding((ConstraintLayout) rootView, dialogClose,
          dialogContentLayout, ivIcon, layout1, layout2, llConfirm, rvList, tvConfirm, tvContent,
          tvTime);
    }
    // Example: if layout2 is missing, the first four lookups succeed and the fifth breaks. The
    // message then ends with layout2's resource entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. Callers get either all ten views or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
