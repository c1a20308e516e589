/*
 * Link of the home dialog chain that shows a full-screen advert at most once per day for each
 * user. On TYPE_AD it checks the stored last-shown time, fetches the banner list with the key
 * index_advert, and shows the first banner's image in a WebFullDialog. Any other code goes to the
 * next handler unchanged. If the ad is skipped or has no image, the chain continues with
 * TYPE_NEWER_TIPS at once. If the ad is shown, the chain continues only once the dialog is
 * dismissed.
 */
package com.selsano.www.home.handler;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.code.RequestCode;
import com.selsano.www.dialog.WebFullDialog;
import com.selsano.www.enums.DialogHandlerType;
import com.selsano.www.home.bean.BannersBean;
import com.selsano.www.home.bean.HomeBoyBean;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.utils.TimeUtils;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.LogUtils;

public class AdHandler extends DialogHandler {

    private static final String TAG = "AdHandler";

    public AdHandler(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void handleRequest(int code, Object... objects) {
        LogUtils.debug(TAG, "AdHandler handleRequest：" + code);
        if (code == DialogHandlerType.TYPE_AD) {
            getBannerList();
        } else {
            if (nextHandler != null) {
                // Only the code is passed on; extra objects are not forwarded.
                nextHandler.handleRequest(code);
            }
        }
    }

    private void getBannerList() {
        //首页广告 广告日期不是今天（如果是今天，则跳下一个弹窗）
        long timeToUid = MMKVUtils.decodeTimeToUid(AppUserManager.getInstance().getMyUid(), TAG);
        boolean today = TimeUtils.isToday(timeToUid);
        if (today) {
            if (nextHandler != null) {
                nextHandler.handleRequest(DialogHandlerType.TYPE_NEWER_TIPS);
            }
            return;
        }
        mSettingViewModel.getBannerList(mActivity, "index_advert", 0, new ResultCallBack() {
            @Override
            public <T, K> void onSuccess(int action, int type, int typeId, String code, String message, T data, K errData) {
                super.onSuccess(action, type, typeId, code, message, data, errData);
                // The callback can carry other actions; only the banner list result opens the
                // dialog.
                if (action == RequestCode.CODE_GET_BANNER_LIST) {
                    HomeBoyBean homeBoyBean = (HomeBoyBean) data;
                    showAdDialog(homeBoyBean);
                }
            }
        });
    }

    private void showAdDialog(HomeBoyBean homeBoyBean) {
        // Null data, no banners, or an empty image on the first banner all count as no ad. They
        // pass on without storing a time, so the ad is tried again next time.
        if (homeBoyBean == null || homeBoyBean.getBanners().isEmpty() || TextUtils.isEmpty(homeBoyBean.getBanners().get(0).getImage())) {
            if (nextHandler != null) {
                nextHandler.handleRequest(DialogHandlerType.TYPE_NEWER_TIPS);
            }
            return;
        }
        // The time is saved before showing, so a dialog closed at once still counts as today's
        // showing.
        MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().getMyUid(), TAG, System.currentTimeMillis());
        BannersBean bannersBean = homeBoyBean.getBanners().get(0);
        WebFullDialog webFullDialog = new WebFullDialog(mActivity);
        webFullDialog.show();
        webFullDialog.setData(bannersBean.getImage(), 0);
        webFullDialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public boolean onCancel(AppCompatDialog dialog, String... params) {
                webFullDialog.dismiss();
                return super.onCancel(dialog, params);
            }
        });
        // After a shown ad, dismissal is the point where the chain moves on. The cancel listener
        // above leads here by calling dismiss.
        webFullDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (nextHandler != null) {
                    nextHandler.handleRequest(DialogHandlerType.TYPE_NEWER_TIPS);
                }
            }
        });
    }
}
