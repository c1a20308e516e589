/*
 * Holds direct references to the views of the fragment_video_specials2 layout so callers can reach
 * them without repeated lookups. Either inflate overload loads the layout and passes the new root
 * to bind. bind looks up the ten required children by id in a fixed order and builds the binding
 * only when all of them are found. A missing child aborts with a NullPointerException naming that
 * child's resource, so the layout must keep the ids and view classes used here. All references are
 * final and set once, so the object does not change after bind returns.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.widget.VapVideoPlayer;

public final class FragmentVideoSpecials2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the public view fields below are never null on a built instance, because bind
   * throws instead of constructing the binding when any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clVap;

  @NonNull
  public final AppCompatImageView ivBtnIcon;

  @NonNull
  public final AppCompatImageView ivCenter;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final ShapeableImageView ivVideoSpecialsHead;

  @NonNull
  public final LinearLayoutCompat llConfirm;

  @NonNull
  public final AppCompatTextView tvBtnText;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final VapVideoPlayer vapVideoPlayer;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * layout.
   */
  private FragmentVideoSpecials2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVap, @NonNull AppCompatImageView ivBtnIcon,
      @NonNull AppCompatImageView ivCenter, @NonNull AppCompatImageView ivTitle,
      @NonNull ShapeableImageView ivVideoSpecialsHead, @NonNull LinearLayoutCompat llConfirm,
      @NonNull AppCompatTextView tvBtnText, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvTips, @NonNull VapVideoPlayer vapVideoPlayer) {
    this.rootView = rootView;
    this.clVap = clVap;
    this.ivBtnIcon = ivBtnIcon;
    this.ivCenter = ivCenter;
    this.ivTitle = ivTitle;
    this.ivVideoSpecialsHead = ivVideoSpecialsHead;
    this.llConfirm = llConfirm;
    this.tvBtnText = tvBtnText;
    this.tvCancel = tvCancel;
    this.tvTips = tvTips;
    this.vapVideoPlayer = vapVideoPlayer;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build layout params from, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentVideoSpecials2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSpecials2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; the parent is passed only so the root gets layout
    // params suited to it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_video_specials2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSpecials2Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Example: if clVap and ivBtnIcon are found but ivCenter is not, id still holds R.id.ivCenter
    // at the break, and later views are never looked up.
    missingId: {
      id = R.id.clVap;
      // The result is cast to the declared type, so a view of another class under this id fails
      // with a ClassCastException instead of reaching the null check.
      ConstraintLayout clVap = ViewBindings.findChildViewById(rootView, id);
      if (clVap == null) {
        break missingId;
      }

      id = R.id.ivBtnIcon;
      AppCompatImageView ivBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnIcon == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      AppCompatImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivVideoSpecialsHead;
      ShapeableImageView ivVideoSpecialsHead = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSpecialsHead == null) {
        break missingId;
      }

      id = R.id.llConfirm;
      LinearLayoutCompat llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.tvBtnText;
      AppCompatTextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.vapVideoPlayer;
      VapVideoPlayer vapVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vapVideoPlayer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentVideoSpecials2Binding((ConstraintLayout) rootView, clVap, ivBtnIcon,
          ivCenter, ivTitle, ivVideoSpecialsHead, llConfirm, tvBtnText, tvCancel, tvTips,
          vapVideoPlayer);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // string, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
