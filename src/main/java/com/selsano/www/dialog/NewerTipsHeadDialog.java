/*
 * Shows a full-screen onboarding overlay that darkens everything except a 56dp hole at a given
 * screen position, and only if the step code stored for the current uid equals the step given to
 * the constructor. show() reads that stored code under "code_newer_tips_head" and returns early on
 * a mismatch. For step 105 it also skips male users, and it moves the stored code on to 106 before
 * showing. initView applies the dialog settings and, for step 105, builds the cut-out background,
 * a tap target over the hole and an icon below it. Tapping the hole reports true to the callback;
 * tapping elsewhere reports false.
 */
package com.selsano.www.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.selsano.www.databinding.DialogNewerTipsBinding;
import com.selsano.www.listener.OnCallBack;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.widget.CoverDrawable;
import com.fenlenia.comm.R;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;

/**
 * 新人点亮显示弹框
 */
public class NewerTipsHeadDialog extends BaseAppCompatDialog<DialogNewerTipsBinding> {
    /**
     * Screen x at index 0 and y at index 1 of the highlighted target; only step 105 reads it, so
     * for that step it needs at least two entries.
     */
    private final int[] location;
    /**
     * Compared with the stored per-uid code in show(), and used to choose the layout in initStep
     * and the tap behaviour outside the hole.
     */
    private final int mStep;
    private OnCallBack<Boolean> onCallBack;

    /**
     * 构造
     */
    public NewerTipsHeadDialog(FragmentActivity context, int step, int[] location) {
        super(context, R.style.ThemeDialogFull);
        mStep = step;
        this.location = location;
    }

    public void setOnCallBack(OnCallBack<Boolean> onCallBack) {
        this.onCallBack = onCallBack;
    }


    @Override
    protected DialogNewerTipsBinding getViewBinding() {
        return DialogNewerTipsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // 初始化布局
        BaseDialogConfig dialogConfig = BaseDialogConfig.getInstance();
        // No window dimming; the darkening comes from the translucent background that initStep105
        // sets on the parent.
        dialogConfig.dimAmount = 0.0f;
        dialogConfig.cancelable = false;
        dialogConfig.full = true;
        dialogConfig.translucent = 1;

        // 初始化步骤
        initStep();

        // A tap anywhere outside the hole reports false first. For step 105 the dialog then stays
        // open, so the hole tap is its only way to close.
        mViewBinding.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onCallBack != null) {
                    onCallBack.onCallBack(false);
                }

                if (mStep == 105) {
                    return;
                }

                dismiss();
            }
        });
    }

    /**
     * Only step 105 has a layout; any other step leaves the parent background and viewClick as
     * inflated.
     */
    private void initStep() {
        if (mStep == 105) {
            initStep105();
        }
    }

    /** 初始化105步骤 */
    private void initStep105() {

        // The hole is 56dp square from the given point. For example, location {100, 400} with
        // dp2px(56) = 168 gives left 100, top 400, right 268 and bottom 568.
        int top = location[1];
        int bottom = top + SizeUtils.dp2px(56);

        int left = location[0];
        int right = left + SizeUtils.dp2px(56);
        // 图片蒙层
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#66000000"));
        // The #66000000 layer is wrapped in CoverDrawable along with the hole rectangle and two
        // 12dp values.
        mViewBinding.parent.setBackground(
                new CoverDrawable(colorDrawable, left, top, right, bottom,
                        SizeUtils.dp2px(12), SizeUtils.dp2px(12)));


        // viewClick is pinned to the parent's start and top, with margins equal to the hole's left
        // and top, so it lies exactly over the hole; this only lines up if location uses the same
        // origin as the full-screen parent.
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) mViewBinding.viewClick.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(56);
        layoutParams.height = SizeUtils.dp2px(56);
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;

        mViewBinding.viewClick.setLayoutParams(layoutParams);

        // The dialog dismisses before the callback receives true, so the callback runs after the
        // overlay is closed.
        mViewBinding.viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (onCallBack != null) {
                    onCallBack.onCallBack(true);
                }
            }
        });


        mViewBinding.viewIcon.setImageResource(com.selsano.www.R.mipmap.img_yuyin_104);

        ConstraintLayout.LayoutParams iconParams =
                (ConstraintLayout.LayoutParams) mViewBinding.viewIcon.getLayoutParams();

        iconParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        // The icon is placed below the tap target, but 10dp from the parent's start rather than
        // from the hole's left edge.
        iconParams.topToBottom = com.selsano.www.R.id.viewClick;
        iconParams.leftMargin = SizeUtils.dp2px(10);
        mViewBinding.viewIcon.setLayoutParams(iconParams);

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // 若不是当前步骤，则不显示弹框
        int codeByUid = MMKVUtils.decodeIntToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips_head");
        LogUtils.debug("NewerTipsDialog", "show：" + codeByUid + "\t" + mStep);

        // A second show() for step 105 finds 106 here and returns, so that tip does not reappear
        // while the stored value is unchanged.
        if (codeByUid != mStep) {
            return;
        }

        if (mStep == 105) {
            // 男性用户不显示
            if (AppUserManager.getInstance().isMan()) {
                return;
            } else {
                MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips_head", 106);
            }
        }

        super.show();
    }
}
