/*
 * Binds the dialog_quick_reply layout, giving typed access to its setting and submit text views,
 * close icon, title, the RecyclerView and the FixRefreshLayout around it. The inflate overloads
 * build the tree and delegate to bind. bind resolves the six children in a fixed order and either
 * returns a complete binding or throws, naming the first id it could not find.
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

public final class DialogQuickReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogQuickReplySetting;

  @NonNull
  public final AppCompatTextView dialogQuickReplySubmit;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView listRecycler;

  /**
   * Its type comes from the imported FixRefreshLayout class, so the view under list_smart_refresh
   * must be that class or the lookup throws on assignment.
   */
  @NonNull
  public final FixRefreshLayout listSmartRefresh;

  @NonNull
  public final AppCompatTextView tvTitleName;

  private DialogQuickReplyBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout parameters; the caller attaches getRoot()
    // wherever the dialog needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is done separately below so the
    // inflater returns the layout root itself. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_quick_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids mix naming styles, for example dialog_quick_reply_setting and
      // dialogQuickReplySubmit, and each must match the layout exactly as written.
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

      // The recycler and the refresh layout are looked up independently. Both must exist somewhere
      // below the root, whatever their nesting.
      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.list_smart_refresh;
      // The generic lookup casts its result to FixRefreshLayout. A different view class under this
      // id raises ClassCastException, while an absent one breaks out.
      FixRefreshLayout listSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listSmartRefresh == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      AppCompatTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Every field is non-null by this point, which is what lets the fields carry @NonNull.
      return new DialogQuickReplyBinding((ConstraintLayout) rootView, dialogQuickReplySetting,
          dialogQuickReplySubmit, ivClose, listRecycler, listSmartRefresh, tvTitleName);
    }
    // id names the lookup that failed. A layout lacking ivClose reports package:id/ivClose and
    // never checks the three ids after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
