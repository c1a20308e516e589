/*
 * Shows the list of welcome rewards with a pulsing confirm button. initView creates the list
 * adapter. setData fills that adapter and starts the pulse, so it needs initView to have run
 * first, or the adapter is still null. Confirm logs an event, shows a toast and closes the dialog;
 * close only closes it. dismiss always cancels the pulse.
 */
package com.selsano.www.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.selsano.www.R;
import com.selsano.www.bean.AppConfigBean;
import com.selsano.www.databinding.DialogNewUserBinding;
import com.selsano.www.dialog.adapter.NewUserAdapter;
import com.fenlenia.analysis.AnalysisHelper;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.utils.ToastUtils;

/**
 * 新人弹窗提示
 */

public class NewUserDialog extends BaseAppCompatDialog<DialogNewUserBinding> implements View.OnClickListener {

    private NewUserAdapter mNewUserAdapter;

    /**
     * Built on the first startAnima and reused, so calling setData again restarts the same set
     * instead of adding more animators.
     */
    private AnimatorSet mAnimatorSet;

    public NewUserDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogNewUserBinding getViewBinding() {
        return DialogNewUserBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{mViewBinding.dialogNewUserConfirm, mViewBinding.dialogNewUserClose};
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.width = 0;
        config.widthRatio = 0.0f;
        config.canceledOutside = false;
        addOnClickListener(this);
        initRecyclerView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The animators repeat forever, so without this cancel they would keep running after the
        // dialog closes.
        stopAnima();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm logs the event before the toast and dismiss.
            case R.id.dialog_new_user_confirm:
                // 打点
                AnalysisHelper.onNewUserEvent();
                ToastUtils.show("领取成功");
                dismiss();
                break;
            case R.id.dialog_new_user_close:
                dismiss();
                break;
        }
    }

    private void initRecyclerView() {
        mViewBinding.listRecycler.setHasFixedSize(true);
        mNewUserAdapter = new NewUserAdapter();
        mViewBinding.listRecycler.setAdapter(mNewUserAdapter);
    }

    /**
     * Needs a non-null bean and an adapter that initView has already created.
     */
    public void setData(AppConfigBean appConfigBean) {
        mNewUserAdapter.setList(appConfigBean.getWelcomeRewards());
        startAnima();
    }

    private void startAnima() {
        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();

            // Each axis scales 1.0, then 0.9, then 1.0 again. The set's 1600 ms duration applies
            // to both animators, so each pulse lasts 1.6 s and repeats forever.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(mViewBinding.dialogNewUserConfirm, "scaleX", 1.0F, 0.9F, 1.0F);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(mViewBinding.dialogNewUserConfirm, "scaleY", 1.0F, 0.9F, 1.0F);

            animator1.setRepeatCount(ValueAnimator.INFINITE);
            animator2.setRepeatCount(ValueAnimator.INFINITE);

            mAnimatorSet.setDuration(1600);
            mAnimatorSet.playTogether(animator1, animator2);
        }
        mAnimatorSet.start();
    }

    private void stopAnima() {
        if (mAnimatorSet != null) {
            // Does nothing if the pulse was never started, for example when setData was never
            // called.
            mAnimatorSet.cancel();
        }
    }

}
