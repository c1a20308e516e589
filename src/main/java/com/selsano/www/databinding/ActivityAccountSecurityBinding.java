/*
 * View binding for the activity_account_security layout, with a ConstraintLayout root and two
 * required children: the logout-entry row and a LinearLayoutCompat content container. inflate
 * builds the tree and passes its root to bind. bind returns a binding only when both children are
 * found and throws a NullPointerException naming the missing id otherwise.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout settingAccountLogoutLayout;

  @NonNull
  public final LinearLayoutCompat settingContentLayout2;

  /**
   * Private, so every instance is created through bind with non-null views.
   */
  private ActivityAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout settingAccountLogoutLayout,
      @NonNull LinearLayoutCompat settingContentLayout2) {
    this.rootView = rootView;
    this.settingAccountLogoutLayout = settingAccountLogoutLayout;
    this.settingContentLayout2 = settingContentLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens in the following step.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labeled block to the error path. id then holds the failed
    // resource id.
    missingId: {
      id = R.id.setting_account_logout_layout;
      ConstraintLayout settingAccountLogoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountLogoutLayout == null) {
        break missingId;
      }

      id = R.id.setting_content_layout2;
      LinearLayoutCompat settingContentLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (settingContentLayout2 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout.
      return new ActivityAccountSecurityBinding((ConstraintLayout) rootView,
          settingAccountLogoutLayout, settingContentLayout2);
    }
    // getResourceName turns the numeric id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
