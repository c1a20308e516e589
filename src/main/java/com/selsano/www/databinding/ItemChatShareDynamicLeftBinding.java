/*
 * Gives typed access to every child of the item_chat_share_dynamic_left layout, so callers never
 * look views up themselves. Both inflate overloads end in bind, which finds each child by resource
 * id in a fixed order and stops at the first one that is absent. Only when all fourteen are found
 * does bind call the private constructor, so a binding that exists has a non-null reference in
 * every field. The object keeps no other state: inflate builds a new view tree each time, while
 * bind wraps a tree the caller already has.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

/**
 * item_chat_share_dynamic_left 布局的 ViewBinding
 */
public final class ItemChatShareDynamicLeftBinding implements ViewBinding {
    /**
     * The root view of the ViewBinding.
     */
    private final ConstraintLayout rootView;

    /**
     * Child with id itemChatContentLayout, typed here as ConstraintLayout; the right-hand binding
     * types the same id as LinearLayoutCompat, so code shared by both layouts can only treat it as
     * a ViewGroup.
     */
    public final ConstraintLayout itemChatContentLayout;

    public final ShapeableImageView itemChatDynamicImg;

    public final ConstraintLayout itemChatDynamicLayout;

    public final MaterialDivider itemChatDynamicLine;

    public final AppCompatImageView itemChatDynamicPlay;

    public final AppCompatTextView itemChatDynamicText;

    public final AppCompatTextView itemChatDynamicTips;

    public final ShapeableImageView itemChatHead;

    public final AppCompatImageView itemChatNoticeIcon;

    public final LinearLayoutCompat itemChatNoticeLayout;

    public final AppCompatTextView itemChatNoticeText;

    public final AppCompatImageView itemChatSelect;

    public final AppCompatTextView itemChatTime;

    public final AppCompatImageView itemChatWear;

    private ItemChatShareDynamicLeftBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout itemChatContentLayout, ShapeableImageView itemChatDynamicImg,
                                            ConstraintLayout itemChatDynamicLayout, MaterialDivider itemChatDynamicLine,
                                            AppCompatImageView itemChatDynamicPlay, AppCompatTextView itemChatDynamicText,
                                            AppCompatTextView itemChatDynamicTips, ShapeableImageView itemChatHead,
                                            AppCompatImageView itemChatNoticeIcon, LinearLayoutCompat itemChatNoticeLayout,
                                            AppCompatTextView itemChatNoticeText, @NonNull AppCompatImageView itemChatSelect,
                                            @NonNull AppCompatTextView itemChatTime, AppCompatImageView itemChatWear) {
        this.rootView = rootView;
        this.itemChatContentLayout = itemChatContentLayout;
        this.itemChatDynamicImg = itemChatDynamicImg;
        this.itemChatDynamicLayout = itemChatDynamicLayout;
        this.itemChatDynamicLine = itemChatDynamicLine;
        this.itemChatDynamicPlay = itemChatDynamicPlay;
        this.itemChatDynamicText = itemChatDynamicText;
        this.itemChatDynamicTips = itemChatDynamicTips;
        this.itemChatHead = itemChatHead;
        this.itemChatNoticeIcon = itemChatNoticeIcon;
        this.itemChatNoticeLayout = itemChatNoticeLayout;
        this.itemChatNoticeText = itemChatNoticeText;
        this.itemChatSelect = itemChatSelect;
        this.itemChatTime = itemChatTime;
        this.itemChatWear = itemChatWear;
    }

    /**
     * Returns the root stored by bind, which is the view a caller adds to its hierarchy after
     * inflating without attaching.
     */
    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 加载布局，不添加到父布局
     */
    @NonNull
    public static ItemChatShareDynamicLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_ attributes are not applied until the caller adds the view somewhere with params
        // of its own.
        return inflate(inflater, null, false);
    }


    /**
     * 加载 item_chat_share_dynamic_left 布局，attachToParent 为 true 时添加到 parent 中
     */

    @NonNull
    public static ItemChatShareDynamicLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes become layout params; attach
        // is always false here, so the call returns the inflated root rather than the parent, and
        // attaching is left to the next step.
        View root = inflater.inflate(R.layout.item_chat_share_dynamic_left, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding runs after any attach, so if a child is missing the root is already inside
        // parent when bind throws.
        return bind(root);
    }


    /**
     * 在已有视图中查找各子视图，缺少必需的子视图时抛出 NullPointerException 并给出其 ID
     */
    @NonNull
    public static ItemChatShareDynamicLeftBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that after a break it still holds the id of the view that was
        // not found.
        int id;
        // Labelled block: each break skips the constructor and falls through to the error path
        // below; the block has no other exit, since it ends in a return.
        missingId:
        {
            id = R.id.itemChatContentLayout;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when no view has the id.
            ConstraintLayout itemChatContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemChatContentLayout == null) {
                break missingId;
            }

            id = R.id.itemChatDynamicImg;
            ShapeableImageView itemChatDynamicImg = ViewBindings.findChildViewById(rootView, id);
            if (itemChatDynamicImg == null) {
                break missingId;
            }

            id = R.id.itemChatDynamicLayout;
            ConstraintLayout itemChatDynamicLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemChatDynamicLayout == null) {
                break missingId;
            }

            id = R.id.itemChatDynamicLine;
            MaterialDivider itemChatDynamicLine = ViewBindings.findChildViewById(rootView, id);
            if (itemChatDynamicLine == null) {
                break missingId;
            }

            id = R.id.itemChatDynamicPlay;
            AppCompatImageView itemChatDynamicPlay = ViewBindings.findChildViewById(rootView, id);
            if (itemChatDynamicPlay == null) {
                break missingId;
            }

            id = R.id.itemChatDynamicText;
            AppCompatTextView itemChatDynamicText = ViewBindings.findChildViewById(rootView, id);
            if (itemChatDynamicText == null) {
                break missingId;
            }

            id = R.id.itemChatDynamicTips;
            AppCompatTextView itemChatDynamicTips = ViewBindings.findChildViewById(rootView, id);
            if (itemChatDynamicTips == null) {
                break missingId;
            }

            id = R.id.itemChatHead;
            ShapeableImageView itemChatHead = ViewBindings.findChildViewById(rootView, id);
            if (itemChatHead == null) {
                break missingId;
            }

            id = R.id.itemChatNoticeIcon;
            AppCompatImageView itemChatNoticeIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemChatNoticeIcon == null) {
                break missingId;
            }

            id = R.id.itemChatNoticeLayout;
            LinearLayoutCompat itemChatNoticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemChatNoticeLayout == null) {
                break missingId;
            }

            id = R.id.itemChatNoticeText;
            AppCompatTextView itemChatNoticeText = ViewBindings.findChildViewById(rootView, id);
            if (itemChatNoticeText == null) {
                break missingId;
            }

            id = R.id.itemChatSelect;
            AppCompatImageView itemChatSelect = ViewBindings.findChildViewById(rootView, id);
            if (itemChatSelect == null) {
                break missingId;
            }

            id = R.id.itemChatTime;
            AppCompatTextView itemChatTime = ViewBindings.findChildViewById(rootView, id);
            if (itemChatTime == null) {
                break missingId;
            }

            id = R.id.itemChatWear;
            AppCompatImageView itemChatWear = ViewBindings.findChildViewById(rootView, id);
            if (itemChatWear == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a ConstraintLayout, even
            // after every child has been found.
            return new ItemChatShareDynamicLeftBinding((ConstraintLayout) rootView, itemChatContentLayout,
                    itemChatDynamicImg, itemChatDynamicLayout, itemChatDynamicLine, itemChatDynamicPlay,
                    itemChatDynamicText, itemChatDynamicTips, itemChatHead, itemChatNoticeIcon,
                    itemChatNoticeLayout, itemChatNoticeText, itemChatSelect, itemChatTime, itemChatWear);
        }
        // Turns the numeric id into its full resource name for the message. For example, if
        // itemChatContentLayout is found but itemChatDynamicImg is not, id was last set to
        // R.id.itemChatDynamicImg, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing child in lookup order is named, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
