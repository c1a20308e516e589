/*
 * View binding for the single-gift row layout: it inflates that layout and looks up six child
 * views by ID, exposing them as final fields so LiveGiftView can fill them directly. inflate
 * builds the view tree and hands it to bind. bind resolves each child in a fixed order and fails
 * on the first one missing. The layout's root must be a LinearLayoutCompat, because bind casts it.
 */
package com.fenlenia.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlenia.live.gift.R;

/**
 * 单个礼物。
 *
 * eg: XX_Name: 送: 礼物名称Name。 x 100
 *
 */
public final class ViewLiveGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView giftContent;

  @NonNull
  public final AppCompatImageView giftIcon;

  @NonNull
  public final AppCompatTextView giftNum;

  @NonNull
  public final AppCompatTextView giftX;

  @NonNull
  public final ShapeableImageView userHead;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Private; the only way to get an instance is through bind, after all six children have been
   * found non-null.
   */
  private ViewLiveGiftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView giftContent, @NonNull AppCompatImageView giftIcon,
      @NonNull AppCompatTextView giftNum, @NonNull AppCompatTextView giftX,
      @NonNull ShapeableImageView userHead, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.giftContent = giftContent;
    this.giftIcon = giftIcon;
    this.giftNum = giftNum;
    this.giftX = giftX;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added by hand below, so parent only supplies layout
    // parameters. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_live_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching. When a lookup returns null, the break
    // leaves id naming that view for the message after the block. Views are checked in the order
    // giftContent, giftIcon, giftNum, giftX, userHead, userName, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.giftContent;
      AppCompatTextView giftContent = ViewBindings.findChildViewById(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      AppCompatImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftNum;
      AppCompatTextView giftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.giftX;
      AppCompatTextView giftX = ViewBindings.findChildViewById(rootView, id);
      if (giftX == null) {
        break missingId;
      }

      id = R.id.userHead;
      ShapeableImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ViewLiveGiftBinding((LinearLayoutCompat) rootView, giftContent, giftIcon, giftNum,
          giftX, userHead, userName);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing giftX is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
