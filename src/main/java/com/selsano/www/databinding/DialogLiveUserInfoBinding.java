/*
 * Gives typed, final references to the child views of the dialog_live_user_info layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind. bind looks up every required child by
 * ID and calls the private constructor only after all of them are found, so an instance never
 * holds a null view. If any lookup fails, bind throws a NullPointerException naming the first
 * missing ID rather than returning a partial binding. Callers place the tree through getRoot and
 * fill it through the public fields.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixmeza.custom.widget.TextViewTypeface;
import com.selsano.www.R;

public final class DialogLiveUserInfoBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot. bind casts the given view to
   * ConstraintLayout, so any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogAt;

  @NonNull
  public final AppCompatImageView dialogAttentionIcon;

  @NonNull
  public final LinearLayoutCompat dialogAttentionLayout;

  @NonNull
  public final AppCompatTextView dialogAttentionText;

  /**
   * dialogBg is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dialogBg;

  @NonNull
  public final LinearLayoutCompat dialogBottomLayout;

  @NonNull
  public final AppCompatTextView dialogChat;

  @NonNull
  public final AppCompatTextView dialogManage;

  @NonNull
  public final AppCompatImageView dialogMoreIcon;

  @NonNull
  public final FrameLayout dialogMoreLayout;

  @NonNull
  public final TextViewTypeface dialogUserAge;

  @NonNull
  public final AppCompatTextView dialogUserBio;

  @NonNull
  public final ShapeableImageView dialogUserHead;

  @NonNull
  public final AppCompatImageView dialogUserHeadWear;

  @NonNull
  public final AppCompatTextView dialogUserId;

  /**
   * This class sets no adapter on dialogUserLevelList, so callers must attach one before it can
   * show items.
   */
  @NonNull
  public final RecyclerView dialogUserLevelList;

  @NonNull
  public final AppCompatTextView dialogUserName;

  @NonNull
  public final LinearLayoutCompat dialogUserNameLayout;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null before passing it here.
   */
  private DialogLiveUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogAt, @NonNull AppCompatImageView dialogAttentionIcon,
      @NonNull LinearLayoutCompat dialogAttentionLayout,
      @NonNull AppCompatTextView dialogAttentionText, @NonNull View dialogBg,
      @NonNull LinearLayoutCompat dialogBottomLayout, @NonNull AppCompatTextView dialogChat,
      @NonNull AppCompatTextView dialogManage, @NonNull AppCompatImageView dialogMoreIcon,
      @NonNull FrameLayout dialogMoreLayout, @NonNull TextViewTypeface dialogUserAge,
      @NonNull AppCompatTextView dialogUserBio, @NonNull ShapeableImageView dialogUserHead,
      @NonNull AppCompatImageView dialogUserHeadWear, @NonNull AppCompatTextView dialogUserId,
      @NonNull RecyclerView dialogUserLevelList, @NonNull AppCompatTextView dialogUserName,
      @NonNull LinearLayoutCompat dialogUserNameLayout) {
    this.rootView = rootView;
    this.dialogAt = dialogAt;
    this.dialogAttentionIcon = dialogAttentionIcon;
    this.dialogAttentionLayout = dialogAttentionLayout;
    this.dialogAttentionText = dialogAttentionText;
    this.dialogBg = dialogBg;
    this.dialogBottomLayout = dialogBottomLayout;
    this.dialogChat = dialogChat;
    this.dialogManage = dialogManage;
    this.dialogMoreIcon = dialogMoreIcon;
    this.dialogMoreLayout = dialogMoreLayout;
    this.dialogUserAge = dialogUserAge;
    this.dialogUserBio = dialogUserBio;
    this.dialogUserHead = dialogUserHead;
    this.dialogUserHeadWear = dialogUserHeadWear;
    this.dialogUserId = dialogUserId;
    this.dialogUserLevelList = dialogUserLevelList;
    this.dialogUserName = dialogUserName;
    this.dialogUserNameLayout = dialogUserNameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so parent only supplies matching LayoutParams for the
    // root. Attaching is done by the explicit addView below, which means bind always receives the
    // inflated root and never the parent.
    View root = inflater.inflate(R.layout.dialog_live_user_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed. The
    // lookups run in a fixed order, so only the first missing view is reported. For example, if
    // dialogAt is found but dialogAttentionIcon is not, the break leaves id as
    // R.id.dialogAttentionIcon and the remaining lookups never run.
    missingId: {
      id = R.id.dialogAt;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // descendant has the ID.
      AppCompatTextView dialogAt = ViewBindings.findChildViewById(rootView, id);
      if (dialogAt == null) {
        break missingId;
      }

      id = R.id.dialogAttentionIcon;
      AppCompatImageView dialogAttentionIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogAttentionIcon == null) {
        break missingId;
      }

      id = R.id.dialogAttentionLayout;
      LinearLayoutCompat dialogAttentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogAttentionLayout == null) {
        break missingId;
      }

      id = R.id.dialogAttentionText;
      AppCompatTextView dialogAttentionText = ViewBindings.findChildViewById(rootView, id);
      if (dialogAttentionText == null) {
        break missingId;
      }

      id = R.id.dialogBg;
      View dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.dialogBottomLayout;
      LinearLayoutCompat dialogBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomLayout == null) {
        break missingId;
      }

      id = R.id.dialogChat;
      AppCompatTextView dialogChat = ViewBindings.findChildViewById(rootView, id);
      if (dialogChat == null) {
        break missingId;
      }

      id = R.id.dialogManage;
      AppCompatTextView dialogManage = ViewBindings.findChildViewById(rootView, id);
      if (dialogManage == null) {
        break missingId;
      }

      id = R.id.dialogMoreIcon;
      AppCompatImageView dialogMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreIcon == null) {
        break missingId;
      }

      id = R.id.dialogMoreLayout;
      FrameLayout dialogMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreLayout == null) {
        break missingId;
      }

      id = R.id.dialogUserAge;
      TextViewTypeface dialogUserAge = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserAge == null) {
        break missingId;
      }

      id = R.id.dialogUserBio;
      AppCompatTextView dialogUserBio = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserBio == null) {
        break missingId;
      }

      id = R.id.dialogUserHead;
      ShapeableImageView dialogUserHead = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserHead == null) {
        break missingId;
      }

      id = R.id.dialogUserHeadWear;
      AppCompatImageView dialogUserHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserHeadWear == null) {
        break missingId;
      }

      id = R.id.dialogUserId;
      AppCompatTextView dialogUserId = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserId == null) {
        break missingId;
      }

      id = R.id.dialogUserLevelList;
      RecyclerView dialogUserLevelList = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserLevelList == null) {
        break missingId;
      }

      id = R.id.dialogUserName;
      AppCompatTextView dialogUserName = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserName == null) {
        break missingId;
      }

      id = R.id.dialogUserNameLayout;
      LinearLayoutCompat dialogUserNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserNameLayout == null) {
        break missingId;
      }

      // This line is reached only when all eighteen lookups returned non-null. The cast requires
      // the inflated root to be a ConstraintLayout.
      return new DialogLiveUserInfoBinding((ConstraintLayout) rootView, dialogAt, dialogAttentionIcon,
          dialogAttentionLayout, dialogAttentionText, dialogBg, dialogBottomLayout, dialogChat,
          dialogManage, dialogMoreIcon, dialogMoreLayout, dialogUserAge, dialogUserBio,
          dialogUserHead, dialogUserHeadWear, dialogUserId, dialogUserLevelList, dialogUserName,
          dialogUserNameLayout);
    }
    // getResourceName turns the numeric ID into its full name, such as the package's
    // id/dialogUserBio entry when dialogUserBio is missing, so the message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
