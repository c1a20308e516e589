/*
 * Gives typed access to the four views of the activity_login_auth_face layout, including a
 * NISCameraPreview and a CustomConstraintLayout from outside the androidx packages. inflate builds
 * the tree and bind resolves each view by ID, failing on the first that is absent. A returned
 * instance therefore always has all four views set.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;
import com.netease.nis.alivedetected.NISCameraPreview;

public final class ActivityLoginAuthFaceBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView loginAuthFaceBtn;

    public final AppCompatTextView loginAuthFaceText;

    public final NISCameraPreview loginAuthFaceView;

    public final CustomConstraintLayout loginAuthFaceViewLayout;

    /**
     * Field order matches the lookup order in bind, which is the only caller.
     */
    private ActivityLoginAuthFaceBinding(ConstraintLayout rootView, AppCompatTextView loginAuthFaceBtn,
            AppCompatTextView loginAuthFaceText, NISCameraPreview loginAuthFaceView,
            CustomConstraintLayout loginAuthFaceViewLayout) {
        this.rootView = rootView;
        this.loginAuthFaceBtn = loginAuthFaceBtn;
        this.loginAuthFaceText = loginAuthFaceText;
        this.loginAuthFaceView = loginAuthFaceView;
        this.loginAuthFaceViewLayout = loginAuthFaceViewLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginAuthFaceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginAuthFaceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is created unattached so that bind sees this layout's root; with attachToParent
        // true it is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.activity_login_auth_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or any subclass of it, to pass the cast at
     * construction.
     */
    public static ActivityLoginAuthFaceBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.login_auth_face_btn;
            AppCompatTextView loginAuthFaceBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthFaceBtn == null) {
                break missingId;
            }

            id = R.id.login_auth_face_text;
            AppCompatTextView loginAuthFaceText = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthFaceText == null) {
                break missingId;
            }

            id = R.id.login_auth_face_view;
            // findChildViewById is generic, so the view's type comes from this declaration. If the
            // view with this ID were of another class, the implicit cast on assignment would throw
            // ClassCastException instead of returning null.
            NISCameraPreview loginAuthFaceView = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthFaceView == null) {
                break missingId;
            }

            id = R.id.login_auth_face_view_layout;
            CustomConstraintLayout loginAuthFaceViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthFaceViewLayout == null) {
                break missingId;
            }

            return new ActivityLoginAuthFaceBinding((ConstraintLayout) rootView, loginAuthFaceBtn,
                    loginAuthFaceText, loginAuthFaceView, loginAuthFaceViewLayout);
        }
        // Example: if login_auth_face_view is absent, the third check breaks with id set to
        // R.id.login_auth_face_view, and the thrown message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
