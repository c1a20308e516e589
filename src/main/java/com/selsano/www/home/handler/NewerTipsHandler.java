/*
 * Decides whether to show the newcomer guidance dialog, with a different path for each gender. For
 * a man it looks up unread user data and shows the dialog if a user comes back. For a woman it
 * first requires the per-uid stored step to be 101. It then watches remote chat entries until an
 * incoming one with a user arrives, cancels the watch, and fetches the task list. The dialog shows
 * only if a NEW_GIRL#CHAT task is still UNFIN. Once hideNewerTipsDialog has run, later show
 * attempts only move the stored step forward instead of showing anything.
 */
package com.selsano.www.home.handler;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.dialog.NewerTipsDialog;
import com.selsano.www.enums.DialogHandlerType;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.listener.OnCallBack;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.bean.UserUnreadBean;
import com.selsano.www.message.room.RoomTool2;
import com.selsano.www.message.room.chat.RemoteChatEntity;
import com.selsano.www.task.bean.SecondNode;
import com.selsano.www.task.bean.TaskBean;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.widget.CustomBottomNavigation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

/**
 * 功能描述：新手引导弹窗
 */
public class NewerTipsHandler extends DialogHandler {
    private static final String TAG = "NewerTipsHandler";
    /**
     * Kept so hideNewerTipsDialog can dismiss a dialog that is already on screen.
     */
    private NewerTipsDialog mNewerTipsDialog;
    private final CustomBottomNavigation mNavigation;
    /**
     * Handle to the running remote-chat query; the callback cancels it on the first usable
     * incoming entry so no further results trigger more task requests.
     */
    private Job mJob = null;
    /**
     * Set only by hideNewerTipsDialog and never cleared in this class; while true,
     * showNewerTipsDialog records progress instead of showing.
     */
    private boolean mHideNewerTips = false;

    public NewerTipsHandler(FragmentActivity activity, CustomBottomNavigation navigation) {
        super(activity);
        this.mNavigation = navigation;
    }

    @Override
    public void handleRequest(int command, Object... param) {
        LogUtils.debug(TAG, TAG + " handleRequest：" + command);
        if (command == DialogHandlerType.TYPE_NEWER_TIPS) {
            if (AppUserManager.getInstance().isMan()) {
                showNewerTipsBoy();
            } else {
                // Only a stored step of exactly 101 starts the woman's path; after a skip has
                // written 102, or for any other value, nothing happens.
                if (MMKVUtils.decodeIntToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips") == 101) {
                    showNewerTipsGirl();
                }
            }
        }
    }

    /**
     * 男生显示新手引导
     */
    private void showNewerTipsBoy() {
        // 查询新消息里面是否有新人消息
        RoomTool2.Companion.instance().queryUserExcludeNotice(new Function1<UserUnreadBean, Unit>() {
            @Override
            public Unit invoke(UserUnreadBean userUnreadBean) {
                // No unread user means no dialog; returning null satisfies the Kotlin Unit return
                // type.
                if (userUnreadBean == null || userUnreadBean.getUserBean() == null) {
                    LogUtils.debug("NewerTipsDialog", "userBean is null");
                    return null;
                }
                showNewerTipsDialog();
                return null;
            }
        });
    }

    /**
     * 女生显示新手引导
     */
    private void showNewerTipsGirl() {
        // Type filter handed to the remote query; the inline comments give their meaning as system
        // notices and unanswered messages from men.
        List<String> types = new ArrayList<>();
        types.add("NOTICE");                        // 系统通知
        types.add("USER_NO_REPLY");                 // 男生未回复上次消息
        // 查询新消息里面是否有新人消息
        mJob = RoomTool2.Companion.instance().queryRemoteExclude(LifecycleOwnerKt.getLifecycleScope(mActivity), types,
                new Function1<List<? extends RemoteChatEntity>, Unit>() {
                    @Override
                    public Unit invoke(List<? extends RemoteChatEntity> remoteChatEntities) {
                        LogUtils.debug(TAG, "queryRemoteExclude：" + remoteChatEntities.size());
                        if (!remoteChatEntities.isEmpty()) {
                            // Only the first entry of each result is examined; the rest of the
                            // list is ignored.
                            RemoteChatEntity remoteChatEntity = remoteChatEntities.get(0);
                            if (remoteChatEntity == null) {
                                LogUtils.debug(TAG, "queryRemoteExclude remoteChatEntity is null");
                                return null;
                            }
                            // Direction 1 marks a message the user sent, so the watch keeps
                            // running and waits for an incoming one.
                            if (remoteChatEntity.getDirection() == 1) {
                                LogUtils.debug(TAG, "queryRemoteExclude 自己发的消息不处理");
                                return null;
                            }
                            // Cancelling comes before the user-bean check, so an incoming entry
                            // without a user bean still stops the watch even though no task
                            // request follows.
                            if (mJob != null) {
                                LogUtils.debug(TAG, "queryRemoteExclude Job.cancel");
                                mJob.cancel(null);
                                mJob = null;
                            }
                            if (remoteChatEntity.getUserBean() == null) {
                                LogUtils.debug("NewerTipsDialog", "userBean is null");
                                return null;
                            }
                            getTaskList();
                        }
                        return null;
                    }
                });
    }

    private void getTaskList() {
        // The task request runs later and uses the activity, so a destroyed activity ends the path
        // here.
        if (AppUtils.isDestroy(mActivity)) return;

        mTaskViewModel.taskList(mActivity, new ResultCallBack() {
            @Override
            public <T, K> void onSuccess(int reqType, String code, String message, T resultData, K errResultData, Object... obj) {
                super.onSuccess(reqType, code, message, resultData, errResultData, obj);
                if (resultData instanceof TaskBean) {
                    TaskBean taskBean = (TaskBean) resultData;
                    List<SecondNode> newcomerJobList = taskBean.getNewcomerJobList();
                    if (newcomerJobList == null || newcomerJobList.isEmpty()) {
                        return;
                    }

                    // 去聊聊他 NEW_GIRL#CHAT
                    List<SecondNode> chatList = newcomerJobList.stream()
                            .filter(task -> "NEW_GIRL#CHAT".equals(task.getName()) && "UNFIN".equals(task.getStatus()))
                            .collect(Collectors.toList());
                    LogUtils.debug(TAG, "chatList：" + chatList);
                    if (!chatList.isEmpty()) {
                        showNewerTipsDialog();
                    }
                }
            }
        });
    }

    private void showNewerTipsDialog() {
        // Skip branch: a man's stored step 1 becomes 2 and a woman's 101 becomes 102, and any
        // other value stays unchanged. The method returns without creating a dialog.
        if (mHideNewerTips) {
            LogUtils.debug("NewerTipsDialog", TAG + " 已切换到消息tab，跳过引导：");
            // 记录下一步即可
            int codeNewerTips = MMKVUtils.decodeIntToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips");
            if (AppUserManager.getInstance().isMan()) {
                if (codeNewerTips == 1) {
                    MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips", 2);
                }
            } else {
                if (codeNewerTips == 101) {
                    MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips", 102);
                }
            }
            return;
        }

        // Starting step passed to the dialog uses the same numbers as the stored progress: 1 for
        // men, 101 for women.
        int step = AppUserManager.getInstance().isMan() ? 1 : 101;
        LogUtils.debug("NewerTipsDialog", TAG + " step：" + step);
        mNewerTipsDialog = new NewerTipsDialog(mActivity, step);
        mNewerTipsDialog.show();
        mNewerTipsDialog.setOnCallBack(new OnCallBack<Boolean>() {
            @Override
            public void onCallBack(Boolean aBoolean) {
                // A true result switches the bottom navigation to index 4, but only when the host
                // is MainActivity.
                if (mActivity instanceof MainActivity) {
                    if (aBoolean) {
                        mNavigation.setCurrentItem(4);
                    }
                }
            }
        });
    }

    /**
     * 切换到消息tab，跳过当前新手引导弹窗
     */
    public void hideNewerTipsDialog() {
        mHideNewerTips = true;

        // Dismisses only a dialog that is currently showing, and drops the reference so a later
        // call does nothing.
        if (mNewerTipsDialog != null && mNewerTipsDialog.isShowing()) {
            mNewerTipsDialog.dismiss();
            mNewerTipsDialog = null;
        }
    }
}
