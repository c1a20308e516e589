/*
 * Shows a level notice with the avatar, a message and, for wealth or charm, a badge showing the
 * level. Touches outside do not close it, and the width ratio is 0.9. The data is bound in show,
 * after super.show, so every show binds the stored bean again. The close button asks the optional
 * OnDialogListener whether to dismiss.
 */
package com.selsano.www.dialog;

import android.app.Activity;
import android.view.View;

import com.selsano.www.R;
import com.selsano.www.databinding.DialogLevelBinding;
import com.selsano.www.message.bean.MsgLevelBean;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.GlideUtils;

/**
 * 等级提示弹窗
 */

public class LevelDialog extends BaseAppCompatDialog<DialogLevelBinding> implements View.OnClickListener {

    private final Activity mActivity;

    /**
     * May be null; setData then returns at once and the views stay as inflated.
     */
    private final MsgLevelBean mMsgLevelBean;

    public LevelDialog(Activity activity, MsgLevelBean msgLevelBean,
                       OnDialogListener onDialogListener) {
        super(activity, onDialogListener);
        mActivity = activity;
        mMsgLevelBean = msgLevelBean;
    }

    @Override
    protected DialogLevelBinding getViewBinding() {
        return DialogLevelBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{mViewBinding.dialogClose};
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.width = 0;
        config.widthRatio = 0.9f;
        config.canceledOutside = false;
        addOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With a listener, the dialog closes only when onCancel returns true; with no listener, it
        // always closes.
        if (v.getId() == R.id.dialog_close) {
            if (mOnDialogListener != null) {
                if (mOnDialogListener.onCancel(this)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // setData uses mViewBinding, so it runs after super.show and not before.
        setData(mMsgLevelBean);
    }

    private void setData(MsgLevelBean msgLevelBean) {
        // A null bean leaves the avatar, text and badge as they were.
        if (msgLevelBean == null) {
            return;
        }
        GlideUtils.loadRoundImage(mViewBinding.dialogLevelHead, msgLevelBean.getHead());
        mViewBinding.dialogLevelContent.setText(msgLevelBean.getContent());
        // Type 2 is wealth and 1 is charm; for any other type only the avatar and content are set,
        // and the backgrounds and badge are left alone.
        if (msgLevelBean.getType() == 2) {
            /* 财富 */
            mViewBinding.dialogLevelContentLayout.setBackgroundResource(R.mipmap.img_kuang_caifu);
            mViewBinding.dialogLevelHead.setStrokeColorResource(R.color.color_FFFFE09F);
            // A level above 0 shows the badge with the level put into level_text. At 0 or below
            // the badge is INVISIBLE, which hides it but keeps its space in the layout.
            if (msgLevelBean.getLevel() > 0) {
                mViewBinding.dialogLevelLayout.setVisibility(View.VISIBLE);
                mViewBinding.dialogLevelLayout.setBackgroundResource(R.drawable.bg_dialog_level_caifu);
                mViewBinding.dialogLevelTitle.setText("财富：");
                String text = String.format(mActivity.getString(R.string.level_text), msgLevelBean.getLevel());
                mViewBinding.dialogLevelText.setText(text);
            } else {
                mViewBinding.dialogLevelLayout.setVisibility(View.INVISIBLE);
            }
        } else if (msgLevelBean.getType() == 1) {
            /* 魅力 */
            mViewBinding.dialogLevelContentLayout.setBackgroundResource(R.mipmap.img_kuang_meili);
            mViewBinding.dialogLevelHead.setStrokeColorResource(2131100721);
            if (msgLevelBean.getLevel() > 0) {
                mViewBinding.dialogLevelLayout.setVisibility(View.VISIBLE);
                mViewBinding.dialogLevelLayout.setBackgroundResource(R.drawable.bg_dialog_level_meili);
                mViewBinding.dialogLevelTitle.setText("魅力：");
                String text = String.format(mActivity.getString(R.string.level_text), msgLevelBean.getLevel());
                mViewBinding.dialogLevelText.setText(text);
            } else {
                mViewBinding.dialogLevelLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

}
