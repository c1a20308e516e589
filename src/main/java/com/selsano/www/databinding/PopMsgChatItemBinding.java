/*
 * Inflates or wraps the pop_msg_chat_item layout, whose root is a CustomConstraintLayout, and
 * exposes its two text views as final fields. Both inflate paths end in bind, which requires both
 * IDs to be present under the root. When one is missing, bind throws a NullPointerException naming
 * it.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

public final class PopMsgChatItemBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvReBack;

  private PopMsgChatItemBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvReBack) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvReBack = tvReBack;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMsgChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMsgChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root parent-based layout params without attaching
    // it. The following addView attaches it only on request and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.pop_msg_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMsgChatItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // tvCopy is checked before tvReBack, so when both are missing only tvCopy is reported.
    missingId: {
      id = R.id.tvCopy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvReBack;
      AppCompatTextView tvReBack = ViewBindings.findChildViewById(rootView, id);
      if (tvReBack == null) {
        break missingId;
      }

      // The cast to CustomConstraintLayout runs after both lookups succeed, so a root of another
      // type fails with ClassCastException.
      return new PopMsgChatItemBinding((CustomConstraintLayout) rootView, tvCopy, tvReBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
