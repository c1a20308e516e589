/*
 * Decides once per day whether to fetch and show a VIP popup for the current user. It does this as
 * one link in a chain of dialog handlers. A TYPE_VIP_DAILY request checks a per-user stored
 * timestamp. If that timestamp is not today, it asks the activity-scoped VipViewModel for popup
 * data. The server answer picks either a renew dialog or an open dialog. Any other request code is
 * passed down the chain.
 */
package com.selsano.www.home.handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.model.VipViewModel;
import com.selsano.www.dialog.VipOpenDialog;
import com.selsano.www.dialog.VipRenewDialog;
import com.selsano.www.enums.DialogHandlerType;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.bean.VipDailyBean;
import com.selsano.www.utils.TimeUtils;
import com.fenlenia.comm.mmkv.MMKVUtils;

/**
 * vip弹窗
 */
public class VipDailyHandler extends DialogHandler {

    private static final String TAG = "VipDailyHandler";
    /**
     * Obtained through ViewModelProvider on the activity, so it is scoped to that activity and
     * shared with anything else in it that requests VipViewModel.
     */
    private final VipViewModel mVipViewModel;

    public VipDailyHandler(@NonNull FragmentActivity activity) {
        super(activity);
        mVipViewModel = new ViewModelProvider(activity).get(VipViewModel.class);
    }

    @Override
    public void handleRequest(int handleCode, Object... args) {
        if(handleCode == DialogHandlerType.TYPE_VIP_DAILY) {
            // The timestamp is stored per uid under this key, so each account on the device has
            // its own daily limit.
            long affectTime = MMKVUtils.decodeTimeToUid(AppUserManager.getInstance().getMyUid(), "code_vip_daily_time_");
            if(!TimeUtils.isToday(affectTime)) {
                // A TYPE_VIP_DAILY request ends here: nextHandler is not called on either branch.
                getVipDaily();
            }
        } else {
            if(nextHandler != null) {
                nextHandler.handleRequest(handleCode);
            }
        }
    }

    private void getVipDaily() {
        // Only male VIP users get the popup; for anyone else nothing is requested or shown.
        if(AppUserManager.getInstance().isMan() && AppUserManager.getInstance().isVip()) {
            mVipViewModel.getVipPop(mActivity, new ResultCallBack() {
                @Override
                public <T, K> void onSuccess(int reqCode, String codeString, String msg, T data, K errData, Object... args) {
                    super.onSuccess(reqCode, codeString, msg, data, errData, args);
                    // An unexpected payload type is ignored without showing anything.
                    if(data instanceof VipDailyBean) {
                        VipDailyBean vipDailyBean = (VipDailyBean) data;
                        // An empty card list means nothing to offer, so no dialog is shown.
                        if(vipDailyBean.getCardList().isEmpty()) {
                            return;
                        }
                        // isShowTime chooses the dialog: true sets mode 4 and shows
                        // VipRenewDialog, false sets mode 3 and shows VipOpenDialog.
                        if(vipDailyBean.isShowTime()) {
                            vipDailyBean.setVipMode(4);
                            VipRenewDialog vipRenewDialog = new VipRenewDialog(mActivity);
                            vipRenewDialog.show();
                            // Data is set only after show() has run.
                            vipRenewDialog.setData(vipDailyBean);
                        } else {
                            vipDailyBean.setVipMode(3);
                            VipOpenDialog vipOpenDialog = new VipOpenDialog(mActivity, vipDailyBean, null);
                            vipOpenDialog.show();
                        }
                    }
                }
            });
        }
    }
}
