/*
 * Wraps the activity_login layout, rooted in a ConstraintLayout, and exposes eleven of its child
 * views as typed fields. Construction always runs through bind, whether the caller inflates
 * through an inflate overload or passes an existing view. Bind looks up every child by id, throws
 * on the first one that is absent, and otherwise hands all references to the private constructor.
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

/**
 * Immutable holder: every field is final and assigned once, so a binding always refers to the
 * views of the tree it was bound to.
 */
public final class ActivityLoginBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView loginAgreement;

    public final AppCompatImageView loginAgreementBubble;

    public final AppCompatTextView loginAgreementText;

    public final AppCompatImageView loginGoogle;

    /**
     * Typed as plain View, so callers get only base View methods, and bind accepts any view class
     * under this id. loginLineRight is typed the same way.
     */
    public final View loginLineLeft;

    public final View loginLineRight;

    public final AppCompatImageView loginLogo;

    public final AppCompatTextView loginOtherPhone;

    public final AppCompatTextView loginOtherText;

    public final AppCompatTextView loginPhoneBtn;

    public final AppCompatImageView loginWechat;

    /**
     * Stores references only. Bind has already checked each one for null.
     */
    private ActivityLoginBinding(ConstraintLayout rootView, AppCompatImageView loginAgreement,
                                 AppCompatImageView loginAgreementBubble,
                                 AppCompatTextView loginAgreementText, AppCompatImageView loginGoogle,
                                 View loginLineLeft, View loginLineRight, AppCompatImageView loginLogo,
                                 AppCompatTextView loginOtherPhone, AppCompatTextView loginOtherText,
                                 AppCompatTextView loginPhoneBtn, AppCompatImageView loginWechat) {
        this.rootView = rootView;
        this.loginAgreement = loginAgreement;
        this.loginAgreementBubble = loginAgreementBubble;
        this.loginAgreementText = loginAgreementText;
        this.loginGoogle = loginGoogle;
        this.loginLineLeft = loginLineLeft;
        this.loginLineRight = loginLineRight;
        this.loginLogo = loginLogo;
        this.loginOtherPhone = loginOtherPhone;
        this.loginOtherText = loginOtherText;
        this.loginPhoneBtn = loginPhoneBtn;
        this.loginWechat = loginWechat;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The third argument is fixed at false, so the inflater never attaches and parent, if
        // given, only supplies layout params. Attaching is done below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that the throw after the block reports the id that broke
        // out.
        int id;
        // The block ends normally only through the return, and any missing child jumps to the code
        // after it. Checks stop at the first miss in the order written, so if both login_google
        // and login_wechat are absent, only login_google is reported.
        missingId: {
            id = R.id.login_agreement;
            AppCompatImageView loginAgreement = ViewBindings.findChildViewById(rootView, id);
            if (loginAgreement == null) {
                break missingId;
            }

            id = R.id.login_agreement_bubble;
            AppCompatImageView loginAgreementBubble = ViewBindings.findChildViewById(rootView, id);
            if (loginAgreementBubble == null) {
                break missingId;
            }

            id = R.id.login_agreement_text;
            AppCompatTextView loginAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (loginAgreementText == null) {
                break missingId;
            }

            id = R.id.login_google;
            AppCompatImageView loginGoogle = ViewBindings.findChildViewById(rootView, id);
            if (loginGoogle == null) {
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

            id = R.id.login_logo;
            AppCompatImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
            if (loginLogo == null) {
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

            id = R.id.login_phone_btn;
            AppCompatTextView loginPhoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginPhoneBtn == null) {
                break missingId;
            }

            id = R.id.login_wechat;
            AppCompatImageView loginWechat = ViewBindings.findChildViewById(rootView, id);
            if (loginWechat == null) {
                break missingId;
            }

            // The root cast runs only after all eleven children are found, so a root of another
            // type throws ClassCastException instead of the missing-view error.
            return new ActivityLoginBinding((ConstraintLayout) rootView, loginAgreement, loginAgreementBubble,
                    loginAgreementText, loginGoogle, loginLineLeft, loginLineRight, loginLogo,
                    loginOtherPhone, loginOtherText, loginPhoneBtn, loginWechat);
        }
        // The int id becomes its package:type/name string for the message. For example, if
        // login_logo is missing, the name ends in :id/login_logo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
