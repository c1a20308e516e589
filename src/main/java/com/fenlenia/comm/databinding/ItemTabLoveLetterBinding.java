/*
 * Binds item_tab_love_letter, a ConstraintLayout root holding one text view, tabMsgStrokeText.
 * Both inflate overloads end in bind, which finds that text view by id, wraps it together with the
 * root, and throws a NullPointerException naming the id when it is absent.
 */
package com.fenlenia.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.comm.R;

public final class ItemTabLoveLetterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tabMsgStrokeText;

  private ItemTabLoveLetterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tabMsgStrokeText) {
    this.rootView = rootView;
    this.tabMsgStrokeText = tabMsgStrokeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabLoveLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabLoveLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_love_letter, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabLoveLetterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if the layout lacks tab_msg_stroke_text, the error message below
      // names it by its resource name.
      id = R.id.tab_msg_stroke_text;
      AppCompatTextView tabMsgStrokeText = ViewBindings.findChildViewById(rootView, id);
      if (tabMsgStrokeText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout's top element must be one.
      return new ItemTabLoveLetterBinding((ConstraintLayout) rootView, tabMsgStrokeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
