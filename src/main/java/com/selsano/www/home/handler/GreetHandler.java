/*
 * Chain link that, on TYPE_GREET, may show male users a dialog of online girls. It proceeds only
 * when the user is a man, the recommend notice setting is on, and the stored greet time for this
 * uid is not today. It then waits the configured fate seconds with CountDownFlow, fetches the girl
 * list through UserViewModel, and shows GreetBoyDialog. Paths without a login redirect hand
 * TYPE_AD to the next handler, either at once or when the dialog is dismissed. Other codes are
 * forwarded unchanged.
 */
package com.selsano.www.home.handler;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.AppConfigBean;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.dialog.GreetBoyDialog;
import com.selsano.www.enums.DialogHandlerType;
import com.selsano.www.home.bean.HomeBoyBean;
import com.selsano.www.manager.AppManager;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.manager.NoticeManager;
import com.selsano.www.utils.TimeUtils;
import com.selsano.www.api.BaseResponse;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.CountDownFlow;
import com.fenlenia.comm.utils.DialogManager;
import com.fenlenia.comm.utils.FloatingWindowManager;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class GreetHandler extends DialogHandler {

    private static final String TAG = "GreetHandler";
    /**
     * Created on the first delay and reused for later ones.
     */
    private CountDownFlow mCountDownFlow;

    public GreetHandler(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void handleRequest(int code, Object... objects) {
        LogUtils.debug(TAG, "GreetHandler handleRequest：" + code);
        if (code == DialogHandlerType.TYPE_GREET) {
            showGreet();
        } else {
            if (nextHandler != null) {
                nextHandler.handleRequest(code);
            }
        }
    }

    private void showGreet() {
        //如果是男，判断个性化推荐是否开启，开启且今天未显示时需要显示
        if (AppUserManager.getInstance().isMan()) {
            boolean noticeRecommend1 = NoticeManager.getInstance().isNoticeRecommend1();
            LogUtils.debug("==greetBoy==", noticeRecommend1 + "");
            if (noticeRecommend1) {
                // The time is stored per uid under mmkv_greet_boy_time; isToday on that value
                // decides whether to skip.
                long timeToUid = MMKVUtils.decodeTimeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_greet_boy_time");
                boolean today = TimeUtils.isToday(timeToUid);
                LogUtils.debug("==greetBoy==", today + "==" + timeToUid);
                if (today) {
                    if (nextHandler != null) {
                        nextHandler.handleRequest(DialogHandlerType.TYPE_AD);
                    }
                } else {
                    delayShow();
                }
            } else {
                LogUtils.debug("==greetBoy==", "【个性化推荐-缘分推荐】已关闭");
                if (nextHandler != null) {
                    nextHandler.handleRequest(DialogHandlerType.TYPE_AD);
                }
            }

        } else {
            if (nextHandler != null) {
                nextHandler.handleRequest(DialogHandlerType.TYPE_AD);
            }
        }
    }

    private void delayShow() {
        AppConfigBean appConfigBean = AppManager.getInstance().getAppConfigBean();
        int second = appConfigBean.getFateSeconds();
        LogUtils.debug(TAG, "GreetHandler delayShow：" + second + "s");
        // For example, with fateSeconds of 10, the list is requested only after the 10-second
        // countdown finishes with true. A value of 0 or below requests it at once.
        if (second > 0) {
            if (mCountDownFlow == null) {
                mCountDownFlow = new CountDownFlow();
            }
            // The countdown runs in the activity's lifecycle scope. The tick and start callbacks
            // only log and return null for their Unit result.
            mCountDownFlow.start(second, LifecycleOwnerKt.getLifecycleScope(mActivity), new Function1<Long, Unit>() {
                @Override
                public Unit invoke(Long aLong) {
                    LogUtils.debug(TAG, "GreetHandler tick：" + aLong);
                    return null;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    LogUtils.debug(TAG, "GreetHandler start");
                    return null;
                }
            }, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    LogUtils.debug(TAG, "GreetHandler finish：" + aBoolean);
                    // Only a true finish fetches the list; on false this handler makes no further
                    // call.
                    if (aBoolean) {
                        getGreetGirlList();
                    }
                    return null;
                }
            });

        } else {
            getGreetGirlList();
        }
    }


    /**
     * 在线女神列表
     */
    private void getGreetGirlList() {
        // Returns early if the activity is already destroyed, since the observer below is bound to
        // it.
        if (AppUtils.isDestroy(mActivity)) return;
        // The LiveData is observed with the activity as lifecycle owner, so results are delivered
        // only while it is active.
        final LiveData<BaseResponse<HomeBoyBean, EmptyBean>> liveData = mUserViewModel.getGreetGirlList(0, 6);
        liveData.observe(mActivity, new Observer<BaseResponse<HomeBoyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<HomeBoyBean, EmptyBean> baseResponse) {
                resultData(baseResponse);
            }
        });
    }

    /**
     * With S_OK and a non-empty girl list, the dialog is shown; with S_OK and no girls, the chain
     * goes on to TYPE_AD. F_AUTH, F_BAN, F_BAN_DEVICE and F_LOGOUT open the login activity with
     * the code, message and error data, and the chain stops. Any other code toasts the message and
     * goes on to TYPE_AD.
     */
    public void resultData(BaseResponse<HomeBoyBean, EmptyBean> result) {
        String code = result.getCode();
        String message = result.getMessage();
        if ("S_OK".equals(code)) {
            HomeBoyBean data = result.getData();
            if (data.getGirls() != null && !data.getGirls().isEmpty()) {
                for (UserInfoBean.UserBean bean : data.getGirls()) {
                    LogUtils.debug("==greetGirl==", bean.getName() + "==");
                }
                MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_greet_boy_time", 0);
                showGreetBoyDialog(data.getGirls());
            } else {
                ToastUtils.debugShow("在线女神数据为空");
                if (nextHandler != null) {
                    nextHandler.handleRequest(DialogHandlerType.TYPE_AD);
                }
            }
        } else if ("F_AUTH".equals(code) || "F_BAN".equals(code) || "F_BAN_DEVICE".equals(code)
                || "F_LOGOUT".equals(code)) {
            ToastUtils.show(message);
            final EmptyBean errData = result.getErrdata();
            final String loginKey = code;
            final String loginParams = message;
            LoveApplication.getInstance().enterLoginActivity(loginKey, loginParams, errData);
        } else {
            ToastUtils.show(message);
            if (nextHandler != null) {
                nextHandler.handleRequest(DialogHandlerType.TYPE_AD);
            }
        }
    }

    private void showGreetBoyDialog(List<UserInfoBean.UserBean> datas) {
        GreetBoyDialog greetBoyDialog = new GreetBoyDialog(mActivity, datas);
        // When a floating window exists for this activity, the dialog is queued in DialogManager
        // instead of being shown directly.
        final boolean isFloat = FloatingWindowManager.INSTANCE.hasFloatWindowByToken(mActivity);
        if (isFloat) {
            DialogManager.Companion.instance().add(greetBoyDialog);
        } else {
            greetBoyDialog.show();
        }
        // The listener is attached after showing or queueing, and it moves the chain to TYPE_AD
        // once the dialog closes in either case.
        greetBoyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (nextHandler != null) {
                    nextHandler.handleRequest(DialogHandlerType.TYPE_AD);
                }
            }
        });
    }
}
