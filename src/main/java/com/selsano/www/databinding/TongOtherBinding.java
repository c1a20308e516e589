/*
 * Binds the tong_other layout, whose root ConstraintLayout holds eight required child views: an
 * image view, two plain View lines, two text views, a Space and two more image views. inflate
 * builds the view tree and hands its root to bind, which looks each child up by id in field order
 * and stops at the first one missing. On success every view is kept in a final field of a new
 * instance.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class TongOtherBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView loginBubble;

    /**
     * Typed as plain View, so any view class at this id binds without a cast failure.
     */
    @NonNull
    public final View loginLineLeft;

    @NonNull
    public final View loginLineRight;

    @NonNull
    public final AppCompatTextView loginOtherPhone;

    @NonNull
    public final AppCompatTextView loginOtherText;

    /**
     * A Space, which takes up room in the layout but draws nothing.
     */
    @NonNull
    public final Space loginSpace;

    @NonNull
    public final AppCompatImageView loginWechat;

    @NonNull
    public final AppCompatImageView loginWechatTip;

    private TongOtherBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView loginBubble,
            @NonNull View loginLineLeft,
            @NonNull View loginLineRight,
            @NonNull AppCompatTextView loginOtherPhone,
            @NonNull AppCompatTextView loginOtherText,
            @NonNull Space loginSpace,
            @NonNull AppCompatImageView loginWechat,
            @NonNull AppCompatImageView loginWechatTip) {
        this.rootView = rootView;
        this.loginBubble = loginBubble;
        this.loginLineLeft = loginLineLeft;
        this.loginLineRight = loginLineRight;
        this.loginOtherPhone = loginOtherPhone;
        this.loginOtherText = loginOtherText;
        this.loginSpace = loginSpace;
        this.loginWechat = loginWechat;
        this.loginWechatTip = loginWechatTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TongOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TongOtherBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout params to the root during inflation. Attaching is left to
        // addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tong_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TongOtherBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the eight lookups and left as it is on a break, so it
        // names the first view not found. For example, if the first five are found and login_space
        // is absent, the exception names R.id.login_space and the last two ids are never searched.
        missingId: {
            id = R.id.login_bubble;
            AppCompatImageView loginBubble = ViewBindings.findChildViewById(rootView, id);
            if (loginBubble == null) {
                break missingId;
            }

            id = R.id.login_line_left;
            View loginLineLeft = ViewBindings.findChildViewById(rootView, id);
            if (loginLineLeft == null) {
                break missingId;
            }

            id = R.id.login_line_right;
            View loginLineRight = ViewBindings.findChildViewById(rootView, id);
            if (loginLineRight == null) {
                break missingId;
            }

            id = R.id.login_other_phone;
            AppCompatTextView loginOtherPhone = ViewBindings.findChildViewById(rootView, id);
            if (loginOtherPhone == null) {
                break missingId;
            }

            id = R.id.login_other_text;
            AppCompatTextView loginOtherText = ViewBindings.findChildViewById(rootView, id);
            if (loginOtherText == null) {
                break missingId;
            }

            id = R.id.login_space;
            Space loginSpace = ViewBindings.findChildViewById(rootView, id);
            if (loginSpace == null) {
                break missingId;
            }

            id = R.id.login_wechat;
            AppCompatImageView loginWechat = ViewBindings.findChildViewById(rootView, id);
            if (loginWechat == null) {
                break missingId;
            }

            id = R.id.login_wechat_tip;
            AppCompatImageView loginWechatTip = ViewBindings.findChildViewById(rootView, id);
            if (loginWechatTip == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null views. The root is cast here,
            // so a root that is not a ConstraintLayout fails only after the lookups.
            return new TongOtherBinding((ConstraintLayout) rootView, loginBubble, loginLineLeft,
                    loginLineRight, loginOtherPhone, loginOtherText, loginSpace, loginWechat,
                    loginWechatTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
