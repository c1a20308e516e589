/*
 * Gives typed access to the views of the activity_live_audience_finish layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up thirteen child views by
 * ID in a fixed order. It either returns a fully populated instance or throws, naming the first ID
 * it could not find. Every field is final and set once, so an instance reflects only the tree it
 * was bound to and never queries that tree again.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityLiveAudienceFinishBinding implements ViewBinding {
    /**
     * Private and returned through getRoot; bind casts it, so it is always the top
     * ConstraintLayout of the bound tree.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout clContent;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView ivCall;

    public final AppCompatImageView ivFollow;

    public final AppCompatImageView ivGreet;

    public final AppCompatImageView ivHead;

    public final AppCompatImageView ivLabel;

    public final AppCompatImageView ivTips;

    public final LinearLayoutCompat llName;

    public final AppCompatTextView tvContent;

    public final AppCompatTextView tvName;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvUserId;

    /**
     * Private so instances come only from bind, after every lookup has succeeded; none of the
     * public fields can therefore be null.
     */
    private ActivityLiveAudienceFinishBinding(ConstraintLayout rootView, ConstraintLayout clContent,
            AppCompatImageView ivBack, AppCompatImageView ivCall, AppCompatImageView ivFollow,
            AppCompatImageView ivGreet, AppCompatImageView ivHead, AppCompatImageView ivLabel,
            AppCompatImageView ivTips, LinearLayoutCompat llName, AppCompatTextView tvContent,
            AppCompatTextView tvName, AppCompatTextView tvTitle, AppCompatTextView tvUserId) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivBack = ivBack;
        this.ivCall = ivCall;
        this.ivFollow = ivFollow;
        this.ivGreet = ivGreet;
        this.ivHead = ivHead;
        this.ivLabel = ivLabel;
        this.ivTips = ivTips;
        this.llName = llName;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvUserId = tvUserId;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLiveAudienceFinishBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityLiveAudienceFinishBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot forced to false lets the inflater build the root's
        // layout params from parent without adding the root to it; the addView below does any
        // attaching. If attachToParent is true, parent must not be null, since addView is then
        // called on it.
        View root = inflater.inflate(R.layout.activity_live_audience_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the layout's own root, not parent, so the lookups stay inside this layout
        // even after it has been added to a larger tree.
        return bind(root);
    }

    /**
     * Works on any tree that holds these IDs, including one inflated elsewhere; its root must be a
     * ConstraintLayout or the cast at construction throws ClassCastException.
     */
    public static ActivityLiveAudienceFinishBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is overwritten before each lookup, so when a break leaves this labeled block it still
        // holds the ID that returned null, and the code after the block can name it.
        missingId: {
            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCall;
            AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.ivFollow;
            AppCompatImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
            if (ivFollow == null) {
                break missingId;
            }

            id = R.id.ivGreet;
            AppCompatImageView ivGreet = ViewBindings.findChildViewById(rootView, id);
            if (ivGreet == null) {
                break missingId;
            }

            id = R.id.ivHead;
            AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivLabel;
            AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLabel == null) {
                break missingId;
            }

            id = R.id.ivTips;
            AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTips == null) {
                break missingId;
            }

            id = R.id.llName;
            LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUserId;
            AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null; the arguments follow the
            // constructor's parameter order.
            return new ActivityLiveAudienceFinishBinding((ConstraintLayout) rootView, clContent, ivBack,
                    ivCall, ivFollow, ivGreet, ivHead, ivLabel, ivTips, llName, tvContent, tvName,
                    tvTitle, tvUserId);
        }
        // Example: if the layout lacks ivTips, the seven lookups before it succeed and the break
        // leaves id at R.id.ivTips. getResourceName then yields a name of the form
        // package:id/ivTips. If several IDs are absent, only the first in lookup order is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
