/*
 * Shows an advertisement image from a MsgToastBean and lets the user open it or close it. The bean
 * passed to the constructor is kept and bound in show(), where its content is loaded as a rounded
 * image. Tapping the image routes to the bean's deeplink and then dismisses; the close view only
 * dismisses.
 */
package com.selsano.www.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.selsano.www.R;
import com.selsano.www.databinding.DialogAdBinding;
import com.selsano.www.message.bean.MsgToastBean;
import com.selsano.www.web.PageRouter;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.GlideUtils;

/**
 * @描述 广告弹窗
 */
public class AdDialog extends BaseAppCompatDialog<DialogAdBinding> implements View.OnClickListener {

    private FragmentActivity mActivity;
    private MsgToastBean bean;

    public void setOnDialogListener(OnDialogListener listener) {
        mOnDialogListener = listener;
    }

    /**
     * 构造函数
     */
    public AdDialog(@NonNull FragmentActivity context, MsgToastBean bean) {
        super(context);
        mActivity = context;
        this.bean = bean;
    }

    @Override
    protected DialogAdBinding getViewBinding() {
        return DialogAdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{
                mViewBinding.dialogAdImg,
                mViewBinding.dialogClose,
        };
    }

    /**
     * 初始化 UI
     */
    @Override
    protected void initView() {
        // The layout values are written to the object returned by getInstance, not to fields of
        // this dialog: width 0 with a 0.85 ratio, and touches outside do not cancel.
        BaseDialogConfig instance = BaseDialogConfig.getInstance();
        instance.width = 0;
        instance.widthRatio = 0.85f;
        instance.canceledOutside = false;
        addOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.dialog_ad_img) {//广告
            // Navigation runs before dismiss and uses the activity kept from the constructor.
            PageRouter.jump(mActivity, bean.getDeeplink(), 0L);
            dismiss();
        } else if (viewId == R.id.dialog_close) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();

        // Binding runs after super.show() on every call, so each show reloads the image from
        // getContent().
        setData(bean);
    }

    private void setData(MsgToastBean bean) {
        //处理图片
        GlideUtils.loadRoundImage(mViewBinding.dialogAdImg, bean.getContent());
    }

}
