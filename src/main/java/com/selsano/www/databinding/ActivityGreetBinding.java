/*
 * Binds the activity_greet layout, whose root must be a ConstraintLayout holding an indicator and
 * a view pager, to typed fields. inflate builds the layout and passes its root to bind. bind looks
 * up both children by id and, if either is missing, throws with the name of the first one absent.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selsano.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGreetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator voiceTabIndicator;

  @NonNull
  public final ViewPager voiceTabPager;

  private ActivityGreetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator voiceTabIndicator, @NonNull ViewPager voiceTabPager) {
    this.rootView = rootView;
    this.voiceTabIndicator = voiceTabIndicator;
    this.voiceTabPager = voiceTabPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get layout params but attaches separately, so bind gets the
    // inflated root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_greet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // If the indicator is missing, the pager is never searched for, so in that case the error
    // names the indicator.
    missingId: {
      id = R.id.voice_tab_indicator;
      MagicIndicator voiceTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (voiceTabIndicator == null) {
        break missingId;
      }

      id = R.id.voice_tab_pager;
      ViewPager voiceTabPager = ViewBindings.findChildViewById(rootView, id);
      if (voiceTabPager == null) {
        break missingId;
      }

      return new ActivityGreetBinding((ConstraintLayout) rootView, voiceTabIndicator,
          voiceTabPager);
    }
    // id holds whichever lookup broke out of the block, so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
