/*
 * Binds the dialog_receive_online_reward layout, giving typed access to a text view used as btn, a
 * nested content ConstraintLayout, close and icon images, a ShapeableImageView, and three text
 * views. The inflate overloads build the tree and pass it to bind. bind resolves the eight
 * children in declaration order and either returns a full binding or throws for the first id it
 * cannot find.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class DialogReceiveOnlineRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView despite its name, so button-specific APIs are not available through
   * this field.
   */
  @NonNull
  public final AppCompatTextView btn;

  /**
   * A ConstraintLayout nested inside the root, distinct from the root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Uses the Material ShapeableImageView class, so the layout must declare ivRewardBg with that
   * class for the typed lookup to succeed.
   */
  @NonNull
  public final ShapeableImageView ivRewardBg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvFailTips;

  @NonNull
  public final AppCompatTextView tvTips;

  private DialogReceiveOnlineRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btn, @NonNull ConstraintLayout clContent,
      @NonNull AppCompatImageView dialogClose, @NonNull AppCompatImageView ivIcon,
      @NonNull ShapeableImageView ivRewardBg, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvFailTips, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btn = btn;
    this.clContent = clContent;
    this.dialogClose = dialogClose;
    this.ivIcon = ivIcon;
    this.ivRewardBg = ivRewardBg;
    this.tvContent = tvContent;
    this.tvFailTips = tvFailTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveOnlineRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no container, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveOnlineRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes the root's layout parameters. The
    // addView call handles attaching and needs parent non-null when the flag is true.
    View root = inflater.inflate(R.layout.dialog_receive_online_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveOnlineRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn;
      AppCompatTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.clContent;
      // The lookup searches below the root, so clContent is found as a nested ConstraintLayout and
      // never confused with the root itself.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRewardBg;
      ShapeableImageView ivRewardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardBg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tvFailTips and tvTips are separate required views. Both must be present even if the caller
      // shows only one of them at a time.
      id = R.id.tvFailTips;
      AppCompatTextView tvFailTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTips == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all eight views resolved. The outer cast requires the root element to be
      // a ConstraintLayout.
      return new DialogReceiveOnlineRewardBinding((ConstraintLayout) rootView, btn, clContent,
          dialogClose, ivIcon, ivRewardBg, tvContent, tvFailTips, tvTips);
    }
    // Since id is reassigned before each lookup, it names the failure. If ivRewardBg is absent,
    // the message ends in package:id/ivRewardBg and the three text lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
