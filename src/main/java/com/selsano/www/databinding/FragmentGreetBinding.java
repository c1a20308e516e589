/*
 * Inflates fragment_greet and exposes its ConstraintLayout root plus five children: two
 * AppCompatTextViews, a LinearLayoutCompat, a RecyclerView and a FixRefreshLayout. The inflate
 * overloads create the tree and pass its root to bind. bind resolves every child by id in order
 * and throws with the resource name of the first one missing. Once built, the holder only reads
 * its fields and makes no further lookups.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class FragmentGreetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView greetHeadTip;

  /**
   * greetHeadTip and this layout are resolved independently by id, so bind does not check that the
   * text view sits inside the layout.
   */
  @NonNull
  public final LinearLayoutCompat greetHeadTipLayout;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final FixRefreshLayout listSmartRefresh;

  @NonNull
  public final AppCompatTextView voiceAddSubmit;

  private FragmentGreetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView greetHeadTip,
      @NonNull LinearLayoutCompat greetHeadTipLayout, @NonNull RecyclerView listRecycler,
      @NonNull FixRefreshLayout listSmartRefresh, @NonNull AppCompatTextView voiceAddSubmit) {
    this.rootView = rootView;
    this.greetHeadTip = greetHeadTip;
    this.greetHeadTipLayout = greetHeadTipLayout;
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
  public static FragmentGreetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand, so bind always receives the fragment_greet root;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_greet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Five lookups run in sequence. If greet_head_tip exists but greet_head_tip_layout does not,
      // the block exits with id set to greet_head_tip_layout, and the later ids are never
      // searched.
      id = R.id.greet_head_tip;
      AppCompatTextView greetHeadTip = ViewBindings.findChildViewById(rootView, id);
      if (greetHeadTip == null) {
        break missingId;
      }

      id = R.id.greet_head_tip_layout;
      LinearLayoutCompat greetHeadTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (greetHeadTipLayout == null) {
        break missingId;
      }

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

      // If the root is not a ConstraintLayout, this throws ClassCastException even though every
      // child was found.
      return new FragmentGreetBinding((ConstraintLayout) rootView, greetHeadTip,
          greetHeadTipLayout, listRecycler, listSmartRefresh, voiceAddSubmit);
    }
    // getResourceName supplies the readable package:id/name form used in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
