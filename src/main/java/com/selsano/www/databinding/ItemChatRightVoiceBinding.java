/*
 * Holds the views of the item_chat_right_voice layout, seventeen child views in public final
 * fields, behind the ViewBinding interface. The two inflate overloads create the view tree and
 * pass its root to bind, and bind also accepts a root inflated elsewhere. bind resolves every
 * child by id in a fixed order and creates the object only if none is missing. The first absent id
 * aborts binding with an exception that carries the id's resource name. Beyond the views shared
 * with the text binding, this one adds four audio views: icon, layout, progress bar and time.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

/**
 * The root is private and returned by getRoot. The other fields are public, final and non-null,
 * because the constructor is only reached once bind has found each of them.
 */
public final class ItemChatRightVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The audio views use ids in two styles. itemChatAudioIcon and itemChatAudioProgress use camel
   * case, while item_chat_audio_layout and item_chat_audio_time use underscores. Renaming an id in
   * the layout requires renaming the matching R.id reference in bind.
   */
  @NonNull
  public final AppCompatImageView itemChatAudioIcon;

  @NonNull
  public final LinearLayoutCompat itemChatAudioLayout;

  /**
   * itemChatAudioProgress and itemChatProgress are both ProgressBar. Code that shows loading for
   * the audio clip and for the message state must pick the field explicitly, since the types
   * cannot tell them apart.
   */
  @NonNull
  public final ProgressBar itemChatAudioProgress;

  @NonNull
  public final AppCompatTextView itemChatAudioTime;

  @NonNull
  public final LinearLayoutCompat itemChatContentLayout;

  @NonNull
  public final MaterialButton itemChatFailed;

  @NonNull
  public final ShapeableImageView itemChatHead;

  @NonNull
  public final AppCompatImageView itemChatIcon;

  @NonNull
  public final ProgressBar itemChatProgress;

  @NonNull
  public final AppCompatImageView itemChatSelect;

  @NonNull
  public final ConstraintLayout itemChatStateLayout;

  @NonNull
  public final AppCompatTextView itemChatTime;

  @NonNull
  public final AppCompatTextView itemChatTip;

  @NonNull
  public final LinearLayoutCompat itemChatTipLayout;

  @NonNull
  public final AppCompatImageView ivWear;

  @NonNull
  public final AppCompatTextView tvReBack;

  @NonNull
  public final AppCompatTextView tvUnread;

  /**
   * Arguments are taken by position, and several types repeat: two ProgressBar, three
   * LinearLayoutCompat and four AppCompatImageView. A swap in bind's call still compiles and binds
   * the wrong view, so the parameter order, the assignments and that call must stay aligned.
   */
  private ItemChatRightVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemChatAudioIcon,
      @NonNull LinearLayoutCompat itemChatAudioLayout, @NonNull ProgressBar itemChatAudioProgress,
      @NonNull AppCompatTextView itemChatAudioTime,
      @NonNull LinearLayoutCompat itemChatContentLayout, @NonNull MaterialButton itemChatFailed,
      @NonNull ShapeableImageView itemChatHead, @NonNull AppCompatImageView itemChatIcon,
      @NonNull ProgressBar itemChatProgress, @NonNull AppCompatImageView itemChatSelect,
      @NonNull ConstraintLayout itemChatStateLayout, @NonNull AppCompatTextView itemChatTime,
      @NonNull AppCompatTextView itemChatTip, @NonNull LinearLayoutCompat itemChatTipLayout,
      @NonNull AppCompatImageView ivWear, @NonNull AppCompatTextView tvReBack,
      @NonNull AppCompatTextView tvUnread) {
    this.rootView = rootView;
    this.itemChatAudioIcon = itemChatAudioIcon;
    this.itemChatAudioLayout = itemChatAudioLayout;
    this.itemChatAudioProgress = itemChatAudioProgress;
    this.itemChatAudioTime = itemChatAudioTime;
    this.itemChatContentLayout = itemChatContentLayout;
    this.itemChatFailed = itemChatFailed;
    this.itemChatHead = itemChatHead;
    this.itemChatIcon = itemChatIcon;
    this.itemChatProgress = itemChatProgress;
    this.itemChatSelect = itemChatSelect;
    this.itemChatStateLayout = itemChatStateLayout;
    this.itemChatTime = itemChatTime;
    this.itemChatTip = itemChatTip;
    this.itemChatTipLayout = itemChatTipLayout;
    this.ivWear = ivWear;
    this.tvReBack = tvReBack;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemChatRightVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and its layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. The parent, when present, only lets the inflater create
    // layout params of its type, and the real attach happens on the next lines.
    View root = inflater.inflate(R.layout.item_chat_right_voice, parent, false);
    // When attachToParent is true, parent must be non-null because addView is invoked on it
    // directly. inflate(inflater, null, true) fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step. A missing child view therefore raises its exception when
    // the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemChatRightVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // When any lookup returns null, the break leaves this block before the return, and id still
    // holds the id that failed. For example, if the layout lacked itemChatAudioProgress, the first
    // two lookups succeed, id becomes R.id.itemChatAudioProgress, the third lookup is null, and
    // that resource name appears in the exception.
    missingId: {
      id = R.id.itemChatAudioIcon;
      // Returns null when no view under rootView has this id. Because the audio views are looked
      // up first, a missing audio view is reported ahead of any missing shared view.
      AppCompatImageView itemChatAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemChatAudioIcon == null) {
        break missingId;
      }

      id = R.id.item_chat_audio_layout;
      LinearLayoutCompat itemChatAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatAudioLayout == null) {
        break missingId;
      }

      id = R.id.itemChatAudioProgress;
      ProgressBar itemChatAudioProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemChatAudioProgress == null) {
        break missingId;
      }

      id = R.id.item_chat_audio_time;
      AppCompatTextView itemChatAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (itemChatAudioTime == null) {
        break missingId;
      }

      id = R.id.item_chat_content_layout;
      LinearLayoutCompat itemChatContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatContentLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_failed;
      MaterialButton itemChatFailed = ViewBindings.findChildViewById(rootView, id);
      if (itemChatFailed == null) {
        break missingId;
      }

      id = R.id.item_chat_head;
      ShapeableImageView itemChatHead = ViewBindings.findChildViewById(rootView, id);
      if (itemChatHead == null) {
        break missingId;
      }

      id = R.id.item_chat_icon;
      AppCompatImageView itemChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemChatIcon == null) {
        break missingId;
      }

      id = R.id.item_chat_progress;
      ProgressBar itemChatProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemChatProgress == null) {
        break missingId;
      }

      id = R.id.item_chat_select;
      AppCompatImageView itemChatSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemChatSelect == null) {
        break missingId;
      }

      id = R.id.item_chat_state_layout;
      ConstraintLayout itemChatStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatStateLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_time;
      AppCompatTextView itemChatTime = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTime == null) {
        break missingId;
      }

      id = R.id.item_chat_tip;
      AppCompatTextView itemChatTip = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTip == null) {
        break missingId;
      }

      id = R.id.item_chat_tip_layout;
      LinearLayoutCompat itemChatTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTipLayout == null) {
        break missingId;
      }

      id = R.id.ivWear;
      AppCompatImageView ivWear = ViewBindings.findChildViewById(rootView, id);
      if (ivWear == null) {
        break missingId;
      }

      id = R.id.tvReBack;
      AppCompatTextView tvReBack = ViewBindings.findChildViewById(rootView, id);
      if (tvReBack == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      AppCompatTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other root type fails this cast with
      // ClassCastException even though all seventeen lookups succeeded.
      return new ItemChatRightVoiceBinding((ConstraintLayout) rootView, itemChatAudioIcon,
          itemChatAudioLayout, itemChatAudioProgress, itemChatAudioTime, itemChatContentLayout,
          itemChatFailed, itemChatHead, itemChatIcon, itemChatProgress, itemChatSelect,
          itemChatStateLayout, itemChatTime, itemChatTip, itemChatTipLayout, ivWear, tvReBack,
          tvUnread);
    }
    // Reached only after a break. getResourceName converts the integer id into its package, type
    // and entry name so the error shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
