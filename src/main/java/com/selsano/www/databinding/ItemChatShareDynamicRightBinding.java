/*
 * Binds the views of the item_chat_share_dynamic_right layout to typed final fields. Both inflate
 * overloads inflate the layout and hand the root to bind, which finds fifteen children by id in
 * order and fails on the first one it does not find. It matches the left-hand binding except that
 * the content layout is a LinearLayoutCompat and it adds tvUnread, which is checked last. A
 * binding that exists therefore has every field non-null, and it holds nothing beyond these
 * references.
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
 * item_chat_share_dynamic_right 布局的 ViewBinding
 */
public final class ItemChatShareDynamicRightBinding implements ViewBinding {
    /**
     * The root view of the ViewBinding.
     */
    private final ConstraintLayout rootView;

    /**
     * Typed as LinearLayoutCompat here, where the left-hand layout uses a ConstraintLayout for the
     * same id; a cast against the wrong type would fail when bind assigns it.
     */
    public final LinearLayoutCompat itemChatContentLayout;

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

    /**
     * The only child absent from the left-hand binding; bind requires it like the rest, so a
     * right-hand layout without tvUnread cannot be bound.
     */
    public final AppCompatTextView tvUnread;

    /**
     * Only bind calls this, after checking each of the fifteen children for null, so the fields
     * need no null checks later.
     */
    private ItemChatShareDynamicRightBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull LinearLayoutCompat itemChatContentLayout, ShapeableImageView itemChatDynamicImg,
                                             ConstraintLayout itemChatDynamicLayout, MaterialDivider itemChatDynamicLine,
                                             AppCompatImageView itemChatDynamicPlay, AppCompatTextView itemChatDynamicText,
                                             AppCompatTextView itemChatDynamicTips, ShapeableImageView itemChatHead,
                                             AppCompatImageView itemChatNoticeIcon, LinearLayoutCompat itemChatNoticeLayout,
                                             AppCompatTextView itemChatNoticeText, @NonNull AppCompatImageView itemChatSelect,
                                             @NonNull AppCompatTextView itemChatTime, AppCompatImageView itemChatWear,
                                             AppCompatTextView tvUnread) {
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
        this.tvUnread = tvUnread;
    }

    /**
     * Hands back the same ConstraintLayout for the life of the binding; it is the view to attach
     * when inflate was called without attaching.
     */
    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 加载布局，不添加到父布局
     */
    @NonNull
    public static ItemChatShareDynamicRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so no layout params are derived from a
        // parent and the caller must add the returned root itself.
        return inflate(inflater, null, false);
    }


    /**
     * 加载 item_chat_share_dynamic_right 布局，attachToParent 为 true 时添加到 parent 中
     */

    @NonNull
    public static ItemChatShareDynamicRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, so the call returns
        // the root itself for bind, and the parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_chat_share_dynamic_right, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or addView throws
            // NullPointerException here.
            parent.addView(root);
        }
        // Runs after the optional addView, so a bind failure leaves the root already attached to
        // parent.
        return bind(root);
    }


    /**
     * 在已有视图中查找各子视图，缺少必需的子视图时抛出 NullPointerException 并给出其 ID
     */
    @NonNull
    public static ItemChatShareDynamicRightBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so the error path below knows which view
        // was missing.
        int id;
        // A break from any check jumps past the return to the exception code after the block.
        missingId:
        {
            id = R.id.itemChatContentLayout;
            // Returns null when no view under rootView has this id, and that case leads to the
            // break.
            LinearLayoutCompat itemChatContentLayout = ViewBindings.findChildViewById(rootView, id);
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

            // Looked up last, so a layout missing both this and an earlier child is reported by
            // the earlier child's name.
            id = R.id.tvUnread;
            AppCompatTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here rather than the missing-view error.
            return new ItemChatShareDynamicRightBinding((ConstraintLayout) rootView, itemChatContentLayout,
                    itemChatDynamicImg, itemChatDynamicLayout, itemChatDynamicLine, itemChatDynamicPlay,
                    itemChatDynamicText, itemChatDynamicTips, itemChatHead, itemChatNoticeIcon,
                    itemChatNoticeLayout, itemChatNoticeText, itemChatSelect, itemChatTime, itemChatWear,
                    tvUnread);
        }
        // getResourceName gives the full name for the last id set; for example, if only tvUnread
        // is missing, the message ends in the name of R.id.tvUnread.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is raised only after every earlier lookup has succeeded, so it reports
        // exactly one missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
