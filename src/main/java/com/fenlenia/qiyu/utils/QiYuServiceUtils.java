/*
 * Opens the Unicorn customer service chat for a user, either with a full profile or with a minimal
 * one. Both start methods share one singleton and its mIsLoading flag. The flag is set before
 * Unicorn.setUserInfo and cleared in each of its callbacks, so a second start while a request is
 * pending is only logged. On success the chat activity opens with a ConsultSource aimed at
 * QiYuSDK.SERVICE_GROUP_ID; on failure or exception the SDK user is logged out. Each step goes to
 * the debug log and is reported as an analysis event.
 */
package com.fenlenia.qiyu.utils;

import android.app.Activity;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.fenlenia.analysis.AnalysisEvent;
import com.fenlenia.analysis.AnalysisHelper;
import com.fenlenia.comm.utils.GsonUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.StringUnitsKt;
import com.fenlenia.qiyu.QiYuSDK;
import com.fenlenia.qiyu.bean.QiYuParamsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 在线客服统一使用地方
 */
public class QiYuServiceUtils {

    public static final String TAG = "QiYuServiceUtils";

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile QiYuServiceUtils instance = null;

    /**
     * True from a start call until its setUserInfo callback runs; shared by both start methods, so
     * a pending call from either blocks the other.
     */
    private final AtomicBoolean mIsLoading = new AtomicBoolean(false);
    /**
     * Chat title used only by startServiceWithoutLogin; it stays empty until setTitle is called.
     */
    private String mTitle = "";

    public static QiYuServiceUtils getInstance() {
        if (instance == null) {
            synchronized (QiYuServiceUtils.class) {
                if (instance == null) {
                    instance = new QiYuServiceUtils();
                }
            }
        }
        return instance;
    }

    /**
     *
     * @param activity              上下文
     * @param serviceUrl            咨询来源地址
     * @param appName               应用名称
     * @param userId                用户Id
     * @param account               用户账号
     * @param realName              用户真实姓名
     * @param avatar                未使用
     * @param isMale                是否男性
     * @param wealthLevel           财富等级
     * @param charmLevel            魅力等级
     */
	public void startService(Activity activity, String serviceUrl, String appName, long userId, long account, String realName, String avatar, boolean isMale, int wealthLevel, int charmLevel) {
        // A repeated call made before the previous request returns is dropped and only recorded.
        if (mIsLoading.get()) {
            LogUtils.debug(TAG, "已调用");
            AnalysisHelper.onExceptionEvent(userId, AnalysisEvent.V_QI_YU_KE_FU, "已调用");
            return;
        }
        mIsLoading.set(true);
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = String.valueOf(userId);
        // real_name is added with only a key and a value; the other entries carry indexes 0 to 4
        // and labels that set their order.
        List<QiYuParamsBean> userInfoList = new ArrayList<>();
        userInfoList.add(new QiYuParamsBean("real_name", realName));
        userInfoList.add(new QiYuParamsBean(0, "account", "账号", String.valueOf(account)));
        userInfoList.add(new QiYuParamsBean(1, "sex", "性别", isMale ? "男" : "女"));
        userInfoList.add(new QiYuParamsBean(2, "wealth_level", "财富等级", String.valueOf(wealthLevel)));
        userInfoList.add(new QiYuParamsBean(3, "charm_level", "魅力等级", String.valueOf(charmLevel)));
        userInfoList.add(new QiYuParamsBean(4, "app_name", "APP名", appName));
        userInfo.data = GsonUtils.toJson(userInfoList);
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                String successMsg = "onSuccess: " + userInfo.userId + "，" + userInfo.data;
                LogUtils.debug(TAG, successMsg);
                AnalysisHelper.onExceptionEvent(userId, AnalysisEvent.V_QI_YU_KE_FU, successMsg);
                // The flag is cleared before the chat opens, so a new start is accepted once this
                // callback has run.
                mIsLoading.set(false);

                // startServiceWithoutLogin builds the same source, except that its title comes
                // from mTitle.
                final ConsultSource source = new ConsultSource(serviceUrl, "在线客服", null);
                source.robotFirst = false;
                source.staffId = 0L;
                source.groupId = QiYuSDK.SERVICE_GROUP_ID;

                String consultSourceMsg = "ConsultSource: " + StringUnitsKt.centerStar(Long.valueOf(source.groupId)) +
                        "，" + source.uri;
                LogUtils.debug(TAG, consultSourceMsg);
                AnalysisHelper.onExceptionEvent(userId, AnalysisEvent.V_QI_YU_KE_FU, consultSourceMsg);
                Unicorn.openServiceActivity(activity, appName + "客服", source);
            }

            @Override
            public void onFailed(int code) {
                String failedMsg = "onFailed: " + code;
                LogUtils.debug(TAG, failedMsg);
                AnalysisHelper.onExceptionEvent(userId, AnalysisEvent.V_QI_YU_KE_FU, failedMsg);
                mIsLoading.set(false);
                // The flag is cleared before logout(), so the user can start again after a
                // failure.
                logout();
            }

            @Override
            public void onException(Throwable exception) {
                // A null Throwable still records an event, with empty detail.
                if (exception != null) {
                    String exceptionMsg = "onException: " + exception.getMessage();
                    LogUtils.debug(TAG, exceptionMsg);
                    AnalysisHelper.onExceptionEvent(userId, AnalysisEvent.V_QI_YU_KE_FU, exceptionMsg);
                } else {
                    AnalysisHelper.onExceptionEvent(userId, AnalysisEvent.V_QI_YU_KE_FU, "onException: ");
                }
                mIsLoading.set(false);
                logout();
            }
        });

    }

    /**
     *
     * @param activity              上下文
     * @param serviceUrl            咨询来源地址
     * @param appName               应用名称
     * @param userId                用户Id
     * @param account               用户账号
     */
    public void startServiceWithoutLogin(Activity activity, String serviceUrl, String appName, long userId, long account) {
        if (mIsLoading.get()) {
            LogUtils.debug(TAG, "Not login 已调用");
            AnalysisHelper.onExceptionEvent(userId, AnalysisEvent.V_QI_YU_KE_FU, "Not login 已调用");
            return;
        }
        mIsLoading.set(true);
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = String.valueOf(userId);
        // With no real name available, real_name is built from the account, so account 1001 gives
        // 用户1001. Only indexes 0 and 4 are sent, so sex and the two levels are absent.
        List<QiYuParamsBean> userInfoList = new ArrayList<>();
        userInfoList.add(new QiYuParamsBean("real_name", "用户" + account));
        userInfoList.add(new QiYuParamsBean(0, "account", "账号", String.valueOf(account)));
        userInfoList.add(new QiYuParamsBean(4, "app_name", "APP名", appName));
        userInfo.data = GsonUtils.toJson(userInfoList);
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                String successMsg = "Not login onSuccess: " + userInfo.userId + "，" + userInfo.data;
                LogUtils.debug(TAG, successMsg);
                AnalysisHelper.onExceptionEvent(userId, AnalysisEvent.V_QI_YU_KE_FU, successMsg);
                mIsLoading.set(false);

                // mTitle is read when this callback runs, so a setTitle made after the start call
                // but before the callback still applies.
                final ConsultSource source = new ConsultSource(serviceUrl, mTitle, null);
                source.robotFirst = false;
                source.staffId = 0L;
                source.groupId = QiYuSDK.SERVICE_GROUP_ID;

                String consultSourceMsg = "Not login ConsultSource: " + StringUnitsKt.centerStar(Long.valueOf(source.groupId)) +
                        "，" + source.uri;
                LogUtils.debug(TAG, consultSourceMsg);
                AnalysisHelper.onExceptionEvent(userId, AnalysisEvent.V_QI_YU_KE_FU, consultSourceMsg);
                Unicorn.openServiceActivity(activity, appName + "客服", source);
            }

            @Override
            public void onFailed(int code) {
                String failedMsg = "Not login onFailed: " + code;
                LogUtils.debug(TAG, failedMsg);
                AnalysisHelper.onExceptionEvent(userId, AnalysisEvent.V_QI_YU_KE_FU, failedMsg);
                mIsLoading.set(false);
                logout();
            }

            @Override
            public void onException(Throwable exception) {
                if (exception != null) {
                    String exceptionMsg = "Not login onException: " + exception.getMessage();
                    LogUtils.debug(TAG, exceptionMsg);
                    AnalysisHelper.onExceptionEvent(userId, AnalysisEvent.V_QI_YU_KE_FU, exceptionMsg);
                } else {
                    AnalysisHelper.onExceptionEvent(userId, AnalysisEvent.V_QI_YU_KE_FU, "onException: ");
                }
                mIsLoading.set(false);
                logout();
            }
        });
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Reports the logout as an analysis event, then calls Unicorn.logout(); both start methods
     * call this when setUserInfo fails or throws.
     */
    public void logout() {
        LogUtils.debug(TAG, "logout");
        AnalysisHelper.onExceptionEvent(AnalysisEvent.V_QI_YU_KE_FU, "logout");
        Unicorn.logout();
    }

}
