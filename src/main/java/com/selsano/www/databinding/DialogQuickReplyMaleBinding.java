/*
 * Binds the dialog_quick_reply_male layout and exposes the same six typed fields as
 * DialogQuickReplyBinding: setting, submit, close, list, refresh container and title. The inflate
 * overloads create the view tree and call bind. bind looks up every child in order and fails fast,
 * throwing with the name of the first id that has no matching view.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class DialogQuickReplyMaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogQuickReplySetting;

  @NonNull
  public final AppCompatTextView dialogQuickReplySubmit;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The field name matches DialogQuickReplyBinding, but bind resolves it from R.id.listRecycler
   * rather than R.id.list_recycler, so this layout must use that id.
   */
  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final FixRefreshLayout listSmartRefresh;

  @NonNull
  public final AppCompatTextView tvTitleName;

  private DialogQuickReplyMaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogQuickReplySetting,
      @NonNull AppCompatTextView dialogQuickReplySubmit, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView listRecycler, @NonNull FixRefreshLayout listSmartRefresh,
      @NonNull AppCompatTextView tvTitleName) {
    this.rootView = rootView;
    this.dialogQuickReplySetting = dialogQuickReplySetting;
    this.dialogQuickReplySubmit = dialogQuickReplySubmit;
    this.ivClose = ivClose;
    this.listRecycler = listRecycler;
    this.listSmartRefresh = listSmartRefresh;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickReplyMaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root keeps only the layout parameters declared in the
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickReplyMaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. addView then performs any attach,
    // so attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.dialog_quick_reply_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickReplyMaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The submit and setting ids differ in style, dialogQuickReplySubmit and
      // dialog_quick_reply_setting, and each must match the XML exactly.
      id = R.id.dialog_quick_reply_setting;
      AppCompatTextView dialogQuickReplySetting = ViewBindings.findChildViewById(rootView, id);
      if (dialogQuickReplySetting == null) {
        break missingId;
      }

      id = R.id.dialogQuickReplySubmit;
      AppCompatTextView dialogQuickReplySubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogQuickReplySubmit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The camel-case id here is what distinguishes this lookup from the quick-reply binding's
      // list_recycler.
      id = R.id.listRecycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.list_smart_refresh;
      // The result is cast to FixRefreshLayout on assignment. Another view type under
      // list_smart_refresh throws ClassCastException rather than being reported as missing.
      FixRefreshLayout listSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listSmartRefresh == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      AppCompatTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only after all six lookups return views. The root must be a ConstraintLayout or
      // the cast fails.
      return new DialogQuickReplyMaleBinding((ConstraintLayout) rootView, dialogQuickReplySetting,
          dialogQuickReplySubmit, ivClose, listRecycler, listSmartRefresh, tvTitleName);
    }
    // For example, a missing tvTitleName leaves id at R.id.tvTitleName, so the exception text ends
    // in package:id/tvTitleName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
