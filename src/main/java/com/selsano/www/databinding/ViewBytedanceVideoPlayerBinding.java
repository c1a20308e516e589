/*
 * Wraps a layout whose root is a RelativeLayout, exposed both through getRoot and through the
 * field rl. No child views are looked up, so bind only checks the root for null and casts it.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selsano.www.R;

public final class ViewBytedanceVideoPlayerBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /** The root layout itself. */
    @NonNull
    public final RelativeLayout rl;

    private ViewBytedanceVideoPlayerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rl) {
        this.rootView = rootView;
        this.rl = rl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBytedanceVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBytedanceVideoPlayerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. It must be non-null when attachToParent is true,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.view_bytedance_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBytedanceVideoPlayerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rl and rootView end up as the same object, so changes made through either affect the one
        // root view.
        RelativeLayout rl = (RelativeLayout) rootView;

        return new ViewBytedanceVideoPlayerBinding((RelativeLayout) rootView, rl);
    }
}
