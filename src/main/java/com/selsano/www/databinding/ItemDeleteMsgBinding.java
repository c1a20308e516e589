/*
 * Keeps typed references to the item_delete_msg layout. Its ConstraintLayout root is held both
 * privately for getRoot and publicly as clParent. The other fourteen public fields are children
 * found by id in bind: layouts, image views, text views, a RecyclerView, a BadgeView, a
 * ShapeableImageView and one plain View. The inflate methods inflate the layout and end in bind.
 * bind stops at the first child it cannot find, so every field of a returned instance is non-null
 * and fixed for its lifetime.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.selsano.www.R;
import com.fenlenia.comm.widget.BadgeView;

public final class ItemDeleteMsgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * clParent is the same object as rootView: bind takes both from the root argument by cast
     * rather than by lookup.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final LinearLayoutCompat itemNameLayout;

    /**
     * Typed only as View, so callers need a cast for anything beyond View methods.
     */
    @NonNull
    public final View itemOnlineStatus;

    @NonNull
    public final AppCompatImageView ivGuard;

    @NonNull
    public final AppCompatImageView ivSelect;

    @NonNull
    public final BadgeView msgBadge;

    @NonNull
    public final AppCompatTextView msgContent;

    @NonNull
    public final LinearLayoutCompat msgContentLayout;

    @NonNull
    public final AppCompatImageView msgFailed;

    @NonNull
    public final ShapeableImageView msgHead;

    @NonNull
    public final AppCompatTextView msgLocation;

    @NonNull
    public final AppCompatTextView msgName;

    @NonNull
    public final LinearLayoutCompat msgNameLayout;

    @NonNull
    public final AppCompatTextView msgTime;

    @NonNull
    public final RecyclerView rvLabel;

    /**
     * Several parameters share a type: four AppCompatTextViews, four AppCompatImageViews and three
     * LinearLayoutCompats. The order must match the call in bind exactly, because swapping two of
     * the same type compiles but binds the wrong views.
     */
    private ItemDeleteMsgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clParent, @NonNull LinearLayoutCompat itemNameLayout,
            @NonNull View itemOnlineStatus, @NonNull AppCompatImageView ivGuard,
            @NonNull AppCompatImageView ivSelect, @NonNull BadgeView msgBadge,
            @NonNull AppCompatTextView msgContent, @NonNull LinearLayoutCompat msgContentLayout,
            @NonNull AppCompatImageView msgFailed, @NonNull ShapeableImageView msgHead,
            @NonNull AppCompatTextView msgLocation, @NonNull AppCompatTextView msgName,
            @NonNull LinearLayoutCompat msgNameLayout, @NonNull AppCompatTextView msgTime,
            @NonNull RecyclerView rvLabel) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.itemNameLayout = itemNameLayout;
        this.itemOnlineStatus = itemOnlineStatus;
        this.ivGuard = ivGuard;
        this.ivSelect = ivSelect;
        this.msgBadge = msgBadge;
        this.msgContent = msgContent;
        this.msgContentLayout = msgContentLayout;
        this.msgFailed = msgFailed;
        this.msgHead = msgHead;
        this.msgLocation = msgLocation;
        this.msgName = msgName;
        this.msgNameLayout = msgNameLayout;
        this.msgTime = msgTime;
        this.rvLabel = rvLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeleteMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeleteMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is what bind receives. A non-null parent still
        // lends its layout params, and attaching happens only through the addView below, which
        // fails if parent is null.
        View root = inflater.inflate(R.layout.item_delete_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeleteMsgBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // id is assigned before every lookup, so a break leaves it on the first child that was not
        // found. For example, if msgBadge is missing, the message names msg_badge, and msgContent
        // through rvLabel are never searched.
        missingId: {
            // The root is the argument itself, so it gets neither a lookup nor a null check. A
            // root that is not a ConstraintLayout throws ClassCastException here, before any child
            // is searched.
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            // These ids mix snake_case names such as item_name_layout with camelCase names such as
            // ivGuard, while every field is camelCase. To find a view in the layout, look for the
            // id written in this file, not the field name.
            id = R.id.item_name_layout;
            LinearLayoutCompat itemNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemNameLayout == null) {
                break missingId;
            }

            id = R.id.item_online_status;
            View itemOnlineStatus = ViewBindings.findChildViewById(rootView, id);
            if (itemOnlineStatus == null) {
                break missingId;
            }

            id = R.id.ivGuard;
            AppCompatImageView ivGuard = ViewBindings.findChildViewById(rootView, id);
            if (ivGuard == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.msg_badge;
            // The BadgeView type is enforced at this assignment; a view with this id of another
            // class throws ClassCastException instead of reaching the null check.
            BadgeView msgBadge = ViewBindings.findChildViewById(rootView, id);
            if (msgBadge == null) {
                break missingId;
            }

            id = R.id.msgContent;
            AppCompatTextView msgContent = ViewBindings.findChildViewById(rootView, id);
            if (msgContent == null) {
                break missingId;
            }

            id = R.id.msg_content_layout;
            LinearLayoutCompat msgContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgContentLayout == null) {
                break missingId;
            }

            id = R.id.msg_failed;
            AppCompatImageView msgFailed = ViewBindings.findChildViewById(rootView, id);
            if (msgFailed == null) {
                break missingId;
            }

            id = R.id.msg_head;
            ShapeableImageView msgHead = ViewBindings.findChildViewById(rootView, id);
            if (msgHead == null) {
                break missingId;
            }

            id = R.id.msg_location;
            AppCompatTextView msgLocation = ViewBindings.findChildViewById(rootView, id);
            if (msgLocation == null) {
                break missingId;
            }

            id = R.id.msg_name;
            AppCompatTextView msgName = ViewBindings.findChildViewById(rootView, id);
            if (msgName == null) {
                break missingId;
            }

            id = R.id.msg_name_layout;
            LinearLayoutCompat msgNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgNameLayout == null) {
                break missingId;
            }

            id = R.id.msgTime;
            AppCompatTextView msgTime = ViewBindings.findChildViewById(rootView, id);
            if (msgTime == null) {
                break missingId;
            }

            id = R.id.rvLabel;
            RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
            if (rvLabel == null) {
                break missingId;
            }

            // The root is cast again here for the private rootView field, so getRoot and clParent
            // return the same instance.
            return new ItemDeleteMsgBinding((ConstraintLayout) rootView, clParent, itemNameLayout,
                    itemOnlineStatus, ivGuard, ivSelect, msgBadge, msgContent, msgContentLayout,
                    msgFailed, msgHead, msgLocation, msgName, msgNameLayout, msgTime, rvLabel);
        }
        // getResourceName supplies the package:type/entry name of the missing id for the message.
        // It throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
