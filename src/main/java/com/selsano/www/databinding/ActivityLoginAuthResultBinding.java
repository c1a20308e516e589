/*
 * Gives typed access to the seven views of the activity_login_auth_result layout, whose root is a
 * LinearLayoutCompat, so getRoot and the cast in bind use that type. inflate builds the tree and
 * bind resolves every ID in order, throwing a NullPointerException that names the first absent ID.
 * A returned instance holds non-null references to all seven views.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityLoginAuthResultBinding implements ViewBinding {
    /**
     * Declared as LinearLayoutCompat so getRoot can return that type without a cast by the caller.
     */
    private final LinearLayoutCompat rootView;

    public final AppCompatTextView loginAuthKeFu;

    public final AppCompatImageView loginAuthResultPlaceholder;

    public final AppCompatTextView loginAuthResultSubmit;

    public final AppCompatTextView loginAuthResultSubtitle;

    public final AppCompatTextView loginAuthResultTitle;

    public final AppCompatTextView titleBackTv;

    /**
     * Another LinearLayoutCompat, found by its own ID among rootView's descendants; it is a
     * separate reference from rootView.
     */
    public final LinearLayoutCompat titleLayout;

    private ActivityLoginAuthResultBinding(LinearLayoutCompat rootView,
            AppCompatTextView loginAuthKeFu, AppCompatImageView loginAuthResultPlaceholder,
            AppCompatTextView loginAuthResultSubmit, AppCompatTextView loginAuthResultSubtitle,
            AppCompatTextView loginAuthResultTitle, AppCompatTextView titleBackTv,
            LinearLayoutCompat titleLayout) {
        this.rootView = rootView;
        this.loginAuthKeFu = loginAuthKeFu;
        this.loginAuthResultPlaceholder = loginAuthResultPlaceholder;
        this.loginAuthResultSubmit = loginAuthResultSubmit;
        this.loginAuthResultSubtitle = loginAuthResultSubtitle;
        this.loginAuthResultTitle = loginAuthResultTitle;
        this.titleBackTv = titleBackTv;
        this.titleLayout = titleLayout;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ActivityLoginAuthResultBinding inflate(LayoutInflater inflater) {
        // Uses no parent and no attach, so the root has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityLoginAuthResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps the returned view as this layout's root, which bind requires.
        // parent, when given, supplies the layout params, and it must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login_auth_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if rootView is not a LinearLayoutCompat, but only after all seven
     * child lookups have succeeded.
     */
    public static ActivityLoginAuthResultBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // This ID is camel-case while the others use underscores; each field name mirrors its
            // ID either way, so a rename in the layout must be matched here.
            id = R.id.loginAuthKeFu;
            AppCompatTextView loginAuthKeFu = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthKeFu == null) {
                break missingId;
            }

            id = R.id.login_auth_result_placeholder;
            AppCompatImageView loginAuthResultPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthResultPlaceholder == null) {
                break missingId;
            }

            id = R.id.login_auth_result_submit;
            AppCompatTextView loginAuthResultSubmit = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthResultSubmit == null) {
                break missingId;
            }

            id = R.id.login_auth_result_subtitle;
            AppCompatTextView loginAuthResultSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthResultSubtitle == null) {
                break missingId;
            }

            id = R.id.login_auth_result_title;
            AppCompatTextView loginAuthResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthResultTitle == null) {
                break missingId;
            }

            id = R.id.titleBackTv;
            AppCompatTextView titleBackTv = ViewBindings.findChildViewById(rootView, id);
            if (titleBackTv == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            return new ActivityLoginAuthResultBinding((LinearLayoutCompat) rootView, loginAuthKeFu,
                    loginAuthResultPlaceholder, loginAuthResultSubmit, loginAuthResultSubtitle,
                    loginAuthResultTitle, titleBackTv, titleLayout);
        }
        // Example: if titleBackTv is absent, the first five checks pass and the sixth breaks with
        // id at R.id.titleBackTv, so the message names it; titleLayout is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
