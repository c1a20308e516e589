/*
 * Binds fragment_greet_pic's ConstraintLayout root, a RecyclerView, a FixRefreshLayout and an
 * AppCompatTextView. It reuses the ids list_recycler, list_smart_refresh and voice_add_submit that
 * FragmentGreetBinding also looks up. bind is called from the inflate overloads or directly,
 * resolves the three ids in order, and either returns a fully populated holder or throws naming
 * the first missing id.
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

public final class FragmentGreetPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final FixRefreshLayout listSmartRefresh;

  @NonNull
  public final AppCompatTextView voiceAddSubmit;

  private FragmentGreetPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listRecycler, @NonNull FixRefreshLayout listSmartRefresh,
      @NonNull AppCompatTextView voiceAddSubmit) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
    this.listSmartRefresh = listSmartRefresh;
    this.voiceAddSubmit = voiceAddSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with null parent and false, giving a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the tree is attached below, if at all, so bind
    // sees the layout root.
    View root = inflater.inflate(R.layout.fragment_greet_pic, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and fails if parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetPicBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Order is recycler, then refresh layout, then submit text. A layout missing only
      // voice_add_submit still passes the first two checks before failing on the third.
      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.list_smart_refresh;
      FixRefreshLayout listSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listSmartRefresh == null) {
        break missingId;
      }

      id = R.id.voice_add_submit;
      AppCompatTextView voiceAddSubmit = ViewBindings.findChildViewById(rootView, id);
      if (voiceAddSubmit == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, after all three children are present.
      return new FragmentGreetPicBinding((ConstraintLayout) rootView, listRecycler,
          listSmartRefresh, voiceAddSubmit);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
