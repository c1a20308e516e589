/*
 * Binds the dialog_live_user_online layout, exposing its title text, a RecyclerView and a
 * FixRefreshLayout as final fields under a ConstraintLayout root. Both inflate overloads pass the
 * inflated root to bind. bind looks up the three children in order and builds the binding only
 * when every one is present; otherwise it throws a NullPointerException naming the first missing
 * ID.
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
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class DialogLiveUserOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final RecyclerView dialogUserList;

  /**
   * listSmartRefresh is required like the other views: a null lookup here stops binding even if
   * the title and list were found.
   */
  @NonNull
  public final FixRefreshLayout listSmartRefresh;

  private DialogLiveUserOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogTitle, @NonNull RecyclerView dialogUserList,
      @NonNull FixRefreshLayout listSmartRefresh) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.dialogUserList = dialogUserList;
    this.listSmartRefresh = listSmartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveUserOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveUserOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching, when requested, goes through addView, so
    // bind gets the inflated root, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_live_user_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveUserOnlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is overwritten before each lookup, a break leaves it at the failing ID. For
    // example, if dialogUserList is absent, id equals R.id.dialogUserList when the message is
    // built, and listSmartRefresh is never searched.
    missingId: {
      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialogUserList;
      RecyclerView dialogUserList = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserList == null) {
        break missingId;
      }

      id = R.id.listSmartRefresh;
      FixRefreshLayout listSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listSmartRefresh == null) {
        break missingId;
      }

      return new DialogLiveUserOnlineBinding((ConstraintLayout) rootView, dialogTitle,
          dialogUserList, listSmartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
