/*
 * Binds the item_online_reward layout, exposing a reward button text, background and icon images,
 * left and right progress images, and a reward name, plus clParent, which refers to the root
 * itself. Both inflate overloads converge on bind, which resolves each child by ID and throws a
 * NullPointerException naming the first one missing. Since only bind constructs instances, every
 * field is non-null, and clParent and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemOnlineRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnReward;

  /**
   * Not a separate child: bind fills this with the root view, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView leftProgress;

  @NonNull
  public final AppCompatImageView rightProgress;

  @NonNull
  public final AppCompatTextView tvRewardName;

  /**
   * bind passes the root twice, once as rootView and once as clParent.
   */
  private ItemOnlineRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnReward, @NonNull ConstraintLayout clParent,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView leftProgress, @NonNull AppCompatImageView rightProgress,
      @NonNull AppCompatTextView tvRewardName) {
    this.rootView = rootView;
    this.btnReward = btnReward;
    this.clParent = clParent;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.leftProgress = leftProgress;
    this.rightProgress = rightProgress;
    this.tvRewardName = tvRewardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no layout params are derived for the root at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater; the parent, if any, only shapes layout params,
    // and the explicit addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_online_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnReward;
      AppCompatTextView btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      // The root is cast here without any ID lookup, in the middle of the sequence. A root that is
      // not a ConstraintLayout therefore throws ClassCastException at this point, before ivBg and
      // the later views are checked, so a missing later child is never reported in that case.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // id is only reassigned for real lookups; the clParent step above leaves it at
      // R.id.btnReward, which has already been found.
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.leftProgress;
      AppCompatImageView leftProgress = ViewBindings.findChildViewById(rootView, id);
      if (leftProgress == null) {
        break missingId;
      }

      id = R.id.rightProgress;
      AppCompatImageView rightProgress = ViewBindings.findChildViewById(rootView, id);
      if (rightProgress == null) {
        break missingId;
      }

      id = R.id.tvRewardName;
      AppCompatTextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      // The second cast repeats the one made for clParent and always succeeds once that first cast
      // has passed.
      return new ItemOnlineRewardBinding((ConstraintLayout) rootView, btnReward, clParent, ivBg,
          ivIcon, leftProgress, rightProgress, tvRewardName);
    }
    // Reports the missing view by resource name, e.g. ...:id/leftProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
