/*
 * Shows a bottom-anchored, full-width tip during a call. setCountDown writes how many seconds
 * remain, with the number highlighted. The recharge button notifies the listener's onConfirm and
 * then always dismisses. While the dialog is open the recharge button pulses in scale through an
 * endlessly repeating animation, which dismiss cancels.
 */
package com.selsano.www.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.selsano.www.databinding.DialogCallRechargeTipsBinding;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.SizeUtils;

public class CallRechargeTipsDialog extends BaseAppCompatDialog<DialogCallRechargeTipsBinding> {


    public CallRechargeTipsDialog(@NonNull FragmentActivity context) {
        super(context);
    }
    public void setOnDialogListener(OnDialogListener listener) {
        mOnDialogListener = listener;
    }

    /**
     * 设置倒计时
     *
     * @param countDown
     */
    public void setCountDown(int countDown) {
        // Both spans start at index 4, the length of the first fragment, and end at the builder's
        // length before the suffix is added. SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended suffix
        // outside them. For countDown 30 the text is "通话将在 30s 后结束", with size and colour on
        // indices 4 to 9, the " 30s " part. mViewBinding must already exist when this is called.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.dp2px(17f));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#AB1AF1"));
        spannableStringBuilder.append("通话将在");
        spannableStringBuilder.append(String.format(" %ss ", countDown));
        spannableStringBuilder.setSpan(colorSpan, 4, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(sizeSpan, 4, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("后结束");
        mViewBinding.tvCountDown.setText(spannableStringBuilder);
    }


    @Override
    protected DialogCallRechargeTipsBinding getViewBinding() {
        return DialogCallRechargeTipsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        BaseDialogConfig instance = BaseDialogConfig.getInstance();
        instance.gravity = Gravity.BOTTOM;
        instance.width = 0;
        instance.widthRatio = 1f;
        mViewBinding.tvRecharge.setOnClickListener(view -> {
            if (mOnDialogListener != null) {
                // The boolean from onConfirm is ignored; the dialog closes either way.
                mOnDialogListener.onConfirm(this);
            }
            dismiss();
        });
        //播放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mViewBinding.tvRecharge, "scaleX", 1f, 0.9f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mViewBinding.tvRecharge, "scaleY", 1f, 0.9f, 1f);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 设置重复次数为无限循环
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 设置重复次数为无限循环
        // Each axis goes 1, then 0.9, then back to 1 in one 1000 ms cycle, and repeats without end
        // until dismiss cancels the set.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }
    /**
     * This field stays null until initView builds the set, which is why dismiss checks for null.
     */
    private AnimatorSet animatorSet;

    @Override
    public void dismiss() {
        super.dismiss();
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
