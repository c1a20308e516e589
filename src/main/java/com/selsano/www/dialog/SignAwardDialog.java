/*
 * Shows a dialog listing sign-in awards with optional tip text, an optional link text and two
 * buttons, all filled by setData from a SignReceiveBean. Every clickable view closes the dialog
 * first. After that, the primary button routes to the bean's link and the link text routes to its
 * to-do link, each only when that link is non-blank.
 */
package com.selsano.www.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.selsano.www.R;
import com.selsano.www.bean.SignReceiveBean;
import com.selsano.www.databinding.DialogSignAwardBinding;
import com.selsano.www.dialog.adapter.SignAwardAdapter;
import com.selsano.www.web.PageRouter;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;

import org.apache.commons.lang3.StringUtils;

public class SignAwardDialog extends BaseAppCompatDialog<DialogSignAwardBinding> implements View.OnClickListener {
    private FragmentActivity activity;
    /**
     * Set by setData and null until then, which the click handler checks before routing.
     */
    private SignReceiveBean signReceiveBean;

     public void setOnDialogListener(OnDialogListener onDialogListener) {
         mOnDialogListener = onDialogListener;
     }

     public SignAwardDialog(@NonNull FragmentActivity activity) {
         super(activity);
        this.activity = activity;
    }

    @Override
    protected DialogSignAwardBinding getViewBinding() {
        return DialogSignAwardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{mViewBinding.btn2, mViewBinding.btn1, mViewBinding.dialogClose, mViewBinding.tvLink};
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.width = 0;
        config.widthRatio = 0f;
        config.canceledOutside = false;
        addOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The close view and the secondary button only dismiss.
        if (v.getId() == R.id.dialogClose) {
            dismiss();
        } else if (v.getId() == R.id.btn2) {
            dismiss();
        } else if (v.getId() == R.id.btn1) {
            // Dismisses before the null and blank checks, so the tap closes the dialog even when
            // there is nowhere to go.
            dismiss();
            if (null == signReceiveBean) {
                return;
            }
            if (StringUtils.isBlank(signReceiveBean.getLink())) {
                return;
            }
            PageRouter.jump(activity,signReceiveBean.getLink(), 0L);
        } else if (v.getId() == R.id.tvLink) {
            dismiss();
            if (null == signReceiveBean) {
                return;
            }
            if (StringUtils.isBlank(signReceiveBean.getToDoLink())) {
                return;
            }
            PageRouter.jump(activity,signReceiveBean.getToDoLink(), 0L);
        }
    }

    /**
     * Requires a non-null bean, since its fields are read without a check. Tips and link text are
     * hidden when blank. With a non-blank link text, btn1 shows that text and btn2 appears;
     * otherwise btn1 gets a fixed default label and btn2 is gone, leaving one button.
     */
    public void setData(SignReceiveBean signReceiveBean) {
        this.signReceiveBean = signReceiveBean;
        SignAwardAdapter signAwardAdapter = new SignAwardAdapter();
        signAwardAdapter.setList(signReceiveBean.getAwardDataList());
        mViewBinding.rvReward.setAdapter(signAwardAdapter);
        mViewBinding.tvTips.setText(signReceiveBean.getDesc());
        mViewBinding.tvTips.setVisibility(StringUtils.isNotBlank(signReceiveBean.getDesc()) ? View.VISIBLE : View.GONE);
        mViewBinding.tvLink.setText(signReceiveBean.getToDoText());
        mViewBinding.tvLink.setVisibility(StringUtils.isNotBlank(signReceiveBean.getToDoText()) ? View.VISIBLE : View.GONE);
        if (StringUtils.isNotBlank(signReceiveBean.getLinkText())) {
            mViewBinding.btn1.setText(signReceiveBean.getLinkText());
            mViewBinding.btn2.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.btn1.setText("开心收下");
            mViewBinding.btn2.setVisibility(View.GONE);
        }
    }
}
