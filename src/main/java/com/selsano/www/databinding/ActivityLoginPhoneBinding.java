/*
 * Wraps the activity_login_phone layout, whose root is a ConstraintLayout. It exposes seven child
 * views, two of them AppCompatEditTextLogin fields, and it also holds the root a second time as
 * loginPhoneRoot. Both inflate overloads pass the inflated root to bind. Bind looks up each child
 * by id, throws at the first missing one, and otherwise fills the private constructor.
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
import com.selsano.www.widget.AppCompatEditTextLogin;

public final class ActivityLoginPhoneBinding implements ViewBinding {
    /**
     * Root returned by getRoot. The same object is also stored in loginPhoneRoot.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView loginAgreementBubble;

    public final AppCompatImageView loginAgreementCheck;

    public final AppCompatEditTextLogin loginCodeEdit;

    public final AppCompatTextView loginPhoneAgreement;

    public final AppCompatEditTextLogin loginPhoneEdit;

    /**
     * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
     * return the same object.
     */
    public final ConstraintLayout loginPhoneRoot;

    public final AppCompatTextView loginPhoneSubmit;

    public final AppCompatTextView loginPhoneTitle;

    private ActivityLoginPhoneBinding(ConstraintLayout rootView,
                                      AppCompatImageView loginAgreementBubble,
                                      AppCompatImageView loginAgreementCheck,
                                      AppCompatEditTextLogin loginCodeEdit,
                                      AppCompatTextView loginPhoneAgreement,
                                      AppCompatEditTextLogin loginPhoneEdit,
                                      ConstraintLayout loginPhoneRoot,
                                      AppCompatTextView loginPhoneSubmit,
                                      AppCompatTextView loginPhoneTitle) {
        this.rootView = rootView;
        this.loginAgreementBubble = loginAgreementBubble;
        this.loginAgreementCheck = loginAgreementCheck;
        this.loginCodeEdit = loginCodeEdit;
        this.loginPhoneAgreement = loginPhoneAgreement;
        this.loginPhoneEdit = loginPhoneEdit;
        this.loginPhoneRoot = loginPhoneRoot;
        this.loginPhoneSubmit = loginPhoneSubmit;
        this.loginPhoneTitle = loginPhoneTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the root on its own, with a null parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Attach is fixed at false, so parent only supplies layout params. The addView below needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the error after the block can name it.
        int id;
        // Each lookup that returns null breaks out to the throw. The return is reached only if all
        // seven children exist, checked in the order written.
        missingId: {
            id = R.id.login_agreement_bubble;
            AppCompatImageView loginAgreementBubble = ViewBindings.findChildViewById(rootView, id);
            if (loginAgreementBubble == null) {
                break missingId;
            }

            id = R.id.login_agreement_check;
            AppCompatImageView loginAgreementCheck = ViewBindings.findChildViewById(rootView, id);
            if (loginAgreementCheck == null) {
                break missingId;
            }

            id = R.id.login_code_edit;
            AppCompatEditTextLogin loginCodeEdit = ViewBindings.findChildViewById(rootView, id);
            if (loginCodeEdit == null) {
                break missingId;
            }

            id = R.id.login_phone_agreement;
            AppCompatTextView loginPhoneAgreement = ViewBindings.findChildViewById(rootView, id);
            if (loginPhoneAgreement == null) {
                break missingId;
            }

            id = R.id.login_phone_edit;
            AppCompatEditTextLogin loginPhoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (loginPhoneEdit == null) {
                break missingId;
            }

            // The root is cast here, between lookups. A root that is not a ConstraintLayout
            // therefore throws ClassCastException before loginPhoneSubmit and loginPhoneTitle are
            // checked. Id is left unchanged because no lookup happens at this step.
            ConstraintLayout loginPhoneRoot = (ConstraintLayout) rootView;

            id = R.id.loginPhoneSubmit;
            AppCompatTextView loginPhoneSubmit = ViewBindings.findChildViewById(rootView, id);
            if (loginPhoneSubmit == null) {
                break missingId;
            }

            id = R.id.login_phone_title;
            AppCompatTextView loginPhoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginPhoneTitle == null) {
                break missingId;
            }

            // The same root is passed twice, once as rootView and once as loginPhoneRoot.
            return new ActivityLoginPhoneBinding((ConstraintLayout) rootView,
                    loginAgreementBubble,
                    loginAgreementCheck,
                    loginCodeEdit,
                    loginPhoneAgreement,
                    loginPhoneEdit,
                    loginPhoneRoot,
                    loginPhoneSubmit,
                    loginPhoneTitle);
        }

        // For example, if loginPhoneSubmit is absent, id is R.id.loginPhoneSubmit and the message
        // ends with :id/loginPhoneSubmit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
