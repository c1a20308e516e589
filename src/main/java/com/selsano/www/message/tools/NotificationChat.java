package com.selsano.www.message.tools;

import com.selsano.www.app.LoveApplication;
import com.selsano.www.event.MessageEvent;
import com.selsano.www.event.UpdateUIEvent;
import com.selsano.www.event.MessageEventCode;
import com.selsano.www.live.activity.LiveAnchorActivity;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.manager.NoticeManager;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.room.RoomTool2;
import com.selsano.www.message.type.ChatDirectionType;
import com.selsano.www.utils.LoveNotificationUtils;
import com.selsano.www.utils.NoticeMediaPlayerUtils;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class NotificationChat {
    private static LoveNotificationUtils mLoveNotificationUtils;
    private static MessageEvent mMessageEvent;

    public static void sendMessage(MsgChatBean msgChatBean) {
        if (mLoveNotificationUtils == null) {
            mLoveNotificationUtils = new LoveNotificationUtils(LoveApplication.getInstance());
        }
        String payLoadType = msgChatBean.getPayLoadType();
        switch (payLoadType) {
            case "NOTICE":
                // 通知
                setNoticeData(msgChatBean);
                break;
            case "USER_TEXT":
            case "USER_IMAGE":
            case "USER_AUDIO":
            case "USER_RING_RECORD":
            case "USER_GIFT":
            case "CARD_REMIND":
            case "INVITE_SEND_GIFT":
            case "INVITE_SEND_DYNAMIC":
            case "USER_TALK":
            case "SHARE_DYNAMIC":
            case "LOVE_LETTER":
            case "LOVE_LETTER_TIPS":
            case "DYNAMIC_TIPS":
            case "EVAL_MSG":
            case "USER_CHAT_INVITE":
            case "LOVE_STORY":
            {
                if ("SHARE_DYNAMIC".equals(payLoadType) && msgChatBean.getDirection() == ChatDirectionType.CHAT_DIRECTION_RIGHT) {
                    return;
                }
                setTextData(msgChatBean);
                break;
            }
            case "USER_VISIT":
                // 有人看过我
                setUserVisitData(msgChatBean);
                break;
            case "USER_MOMENT_LIKE": {
                // 动态点赞数
                setMomentLikeData(msgChatBean);
                break;
            }
            default:
                break;
        }
    }

    private static void setNoticeData(MsgChatBean msgChatBean) {
        EventBus.getDefault().post(new UpdateUIEvent(UpdateUIEvent.ADD_NOTICE, msgChatBean));

        // 数据库更新
        RoomTool2.Companion.instance().insertSystem(msgChatBean, true);
    }

    private static void setTextData(MsgChatBean msgChatBean) {
        LogUtils.debug("MessageFloat", "setTextData");
        // 青少年
        if (AppUserManager.getInstance().isYouthMode()) {
            // 青少年模式下，没有推送通知
            LogUtils.debug("MessageFloat", "私信：青少年模式，没有后台通知、提示音和震动");
            return;
        }

        if (LoveApplication.getInstance().containsActivity(LiveAnchorActivity.class)) {
            LogUtils.debug("MessageFloat", "私信：直播中，没有后台通知、提示音和震动");
            return;
        }

        if (LoveApplication.getInstance().isBackground()) {
            // 后台才推送消息通知
            mLoveNotificationUtils.notificationChat(msgChatBean);
        }

        // 消息提示音和震动
        if (!NoticeManager.getInstance().isNoticeMsg()) {
            LogUtils.debug("MessageFloat", "私信：没有开启新消息通知，没有提示音和震动");
            return;
        }
        NoticeMediaPlayerUtils.getInstance().startSound();
        NoticeMediaPlayerUtils.getInstance().startVibrator();
    }

    private static void setUserVisitData(MsgChatBean msgChatBean) {
        int unread;

        if (LoveApplication.getInstance().isLookResume() && AppUserManager.getInstance().isVip()) {
            unread = 0;
        } else {
            unread = MMKVUtils.decodeIntToUid(AppUserManager.getInstance().getMyUid(), "mmkv_msg_visit_unread");
            unread++;
        }
        LogUtils.debug("==visit==", "msg谁看过我未读数：" + unread);

        // 保存未读数
        MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_msg_visit_unread", unread);

        EventBus.getDefault().post(new UpdateUIEvent(UpdateUIEvent.MSG_VISIT_UNREAD, Integer.valueOf(unread), msgChatBean));

        // 青少年
        if (AppUserManager.getInstance().isYouthMode()) {
            // 青少年模式下，没有推送通知
            LogUtils.debug("MessageFloat", "私信：青少年模式，没有后台通知、提示音和震动");
            return;
        }

        if (LoveApplication.getInstance().containsActivity(LiveAnchorActivity.class)) {
            LogUtils.debug("MessageFloat", "私信：直播中，没有后台通知、提示音和震动");
            return;
        }

        if (LoveApplication.getInstance().isBackground()) {
            // 后台才推送消息通知
            mLoveNotificationUtils.notificationChat(msgChatBean);
        }

        // 消息提示音和震动
        if (!NoticeManager.getInstance().isNoticeMsg()) {
            LogUtils.debug("MessageFloat", "私信：没有开启新消息通知，没有提示音和震动");
            return;
        }
        NoticeMediaPlayerUtils.getInstance().startSound();
        NoticeMediaPlayerUtils.getInstance().startVibrator();
    }

    private static void setMomentLikeData(MsgChatBean msgChatBean) {
        if (msgChatBean.getUid() == AppUserManager.getInstance().getMyUid()) {
            return;
        }

        int momentLikeCount = MMKVUtils.decodeMomentLike(AppUserManager.getInstance().getMyUid(), "mmkv_moment_like");
        LogUtils.debug("==momentLike==", momentLikeCount + "");
        momentLikeCount = momentLikeCount + 1;
        MMKVUtils.encodeMomentLike(AppUserManager.getInstance().getMyUid(), "mmkv_moment_like", momentLikeCount);

        if (mMessageEvent == null) {
            mMessageEvent = new MessageEvent();
        }
        mMessageEvent.setEventCode(MessageEventCode.USER_MOMENT_LIKE);
        mMessageEvent.setPosition(momentLikeCount);
        EventBus.getDefault().post(mMessageEvent);
    }
}
