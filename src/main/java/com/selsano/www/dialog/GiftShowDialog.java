/*
 * Full-screen translucent dialog that plays the gift animation for the given GreetGiftBean and
 * closes when the animation view reports false. initView sets the full and translucent config,
 * starts showGiftAnim and then registers the callback that decides on dismissal.
 */
package com.selsano.www.dialog;

import android.app.Activity;

import com.selsano.www.bean.GreetGiftBean;
import com.selsano.www.databinding.DialogGiftShowBinding;
import com.selsano.www.listener.OnCallBack;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;

public class GiftShowDialog extends BaseAppCompatDialog<DialogGiftShowBinding> {
    private GreetGiftBean giftBean;
    private Activity context;

    public GiftShowDialog(Activity context, GreetGiftBean giftBean) {
        super(context);
        this.giftBean = giftBean;
        this.context = context;
    }

    @Override
    protected DialogGiftShowBinding getViewBinding() {
        return DialogGiftShowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.full = true;
        config.translucent = 1;
        mViewBinding.gift.showGiftAnim(giftBean);
        mViewBinding.gift.setCallBack(new OnCallBack<Boolean>() {
            @Override
            public void onCallBack(Boolean bean) {
                // Dismiss is skipped when the activity is null, finishing or destroyed, and a true
                // callback value also leaves the dialog open; only false on a live activity closes
                // it.
                if (context == null) {
                    return;
                }
                if (context.isFinishing()) {
                    return;
                }
                if (context.isDestroyed()) {
                    return;
                }
                if (bean) {
                    return;
                }
                dismiss();
            }
        });
    }
}
