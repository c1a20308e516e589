/*
 * Keeps a single shared copy of the message chat list and reconciles per-user presence with it:
 * the online object, label URL, living ID and head box URL. A reload through handleData inherits
 * those fields from cached entries with the same uid and then becomes the cache. Presence pushes
 * through updateMultiple, and living ID pushes through updateSingle, modify cached entries in
 * place and report whether anything changed. Any uid of zero or below is ignored. The cached beans
 * are the caller's own objects, so in-place edits reach the caller's list too.
 */
package com.selsano.www.utils;

import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.bean.UserInfoBean.UserBean.OnlineBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.fenlenia.comm.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MsgOnlineUtils5 {
    private static final String TAG = "MsgOnlineUtils5";
    // data
    private final List<MsgChatBean> mDataList = new ArrayList<>();


    /**
     * The nested holder class is loaded on the first call, which creates the instance lazily and
     * only once.
     */
    public static MsgOnlineUtils5 getInstance() {
        return Instance.INSTANCE;
    }

    private static class Instance {
        private static final MsgOnlineUtils5 INSTANCE = new MsgOnlineUtils5();
    }

    /**
     * Hands out the live internal list, so callers that modify it modify the cache.
     */
    public List<MsgChatBean> getDataList() {
        return mDataList;
    }

    public void clear() {
        mDataList.clear();
    }

    /**
     * An empty or null list clears the cache. Otherwise the cache's contents become the references
     * in data, not copies of the beans.
     */
    public void setData(List<MsgChatBean> data) {
        if (data == null || data.isEmpty()) {
            mDataList.clear();
            return;
        }
        // 更新
        mDataList.clear();
        mDataList.addAll(data);
    }

    /**
     * 处理在线状态
     *
     * @param data 消息列表数据
     */
    public List<MsgChatBean> handleData(List<MsgChatBean> data) {
        LogUtils.debug(TAG, "handleData：old：" + mDataList.size());
        if (data == null || data.isEmpty()) {
            setData(data);
            return data;
        }
        // On a first load the cache is empty, so there is nothing to merge and data is stored
        // directly.
        if (mDataList.isEmpty()) {
            setData(data);
            return data;
        }
        LogUtils.debug(TAG, "handleData：new：" + data.size());
        // 遍历新数据
        for (MsgChatBean chatBean : data) {
            // 过滤系统消息
            if (chatBean.getUid() <= 0) {
                continue;
            }
            // 遍历老数据
            for (MsgChatBean msgChatBean : mDataList) {
                // 过滤系统消息
                if (msgChatBean.getUid() <= 0) {
                    // Cached entries with a non-positive uid are passed over before any field is
                    // read.
                    continue;
                }
                // 用户ID一致
                if (chatBean.getUserBean() != null && msgChatBean.getUserBean() != null
                        // 对方的ID
                        && chatBean.getUid() == msgChatBean.getUid()) {
                    // 新数据
                    UserInfoBean.UserBean.OnlineBean newOnline = chatBean.getUserBean().getOnline();
                    // Both entries' online objects are read here for logging, so a matched pair
                    // must each have one.
                    LogUtils.debug(TAG, "handleData：new：" + chatBean.getUid()
                            + "，" + chatBean.getUserBean().getLivingId()
                            + "，" + newOnline.getLivingId()
                            + "，" + newOnline.getStatus()
                            // 老数据
                            + "\told：" + msgChatBean.getUserBean().getLivingId()
                            + "，" + msgChatBean.getUserBean().getOnline().getLivingId()
                            + "，" + msgChatBean.getUserBean().getOnline().getStatus());

                    // 用老数据替换新数据
                    chatBean.getUserBean().setLabelUrl(msgChatBean.getUserBean().getLabelUrl());
                    // The cached online object replaces the reloaded one, so presence from before
                    // the reload is what stays. When more than one cached entry has this uid, the
                    // last one processed decides.
                    chatBean.getUserBean().setOnline(msgChatBean.getUserBean().getOnline());
                    chatBean.getUserBean().setLivingId(msgChatBean.getUserBean().getLivingId());
                    chatBean.getUserBean().setHeadBoxUrl(msgChatBean.getUserBean().getHeadBoxUrl());

                    // 本地消息在12秒内，视为在线
                    if (chatBean.getLocalMsgId() > 0 &&
                            System.currentTimeMillis() - chatBean.getLocalMsgId() < 12 * 1000) {
                        // The age check treats localMsgId as a millisecond time. With now at
                        // 200000, an id of 190000 is 10000 old, under the 12000 limit, so the
                        // status becomes ONLINE. An id of 180000 is 20000 old and keeps the
                        // inherited status. An id of zero or below skips the check.
                        chatBean.getUserBean().getOnline().setStatus("ONLINE");
                    }
                }
            }
        }

        // 更新
        setData(data);
        // The list that was passed in is returned and now also serves as the cache.
        return data;
    }


    /**
     * 更新数据：多个
     *
     * @param data 在线数据
     * @return true:更新数据
     */
    public boolean updateMultiple(List<OnlineBean> data) {
        LogUtils.debug(TAG, "updateMultiple：old：" + mDataList.size());
        // 是否刷新
        boolean refresh = false;
        // An empty update list or an empty cache returns false without changing anything.
        if (data == null || data.isEmpty()) {
            return refresh;
        }
        if (mDataList.isEmpty()) {
            return refresh;
        }
        LogUtils.debug(TAG, "updateMultiple：new：" + data.size());
        // Every cached entry is compared against every update, and updates with a user id of zero
        // or below are ignored. When updates repeat a user id, they are handled in order, and the
        // later values are the ones left.
        for (MsgChatBean msgChatBean : mDataList) {
            // 过滤系统消息
            if (msgChatBean.getUid() <= 0) {
                continue;
            }
            for (OnlineBean onlineBean : data) {
                // 用户ID一致
                if (onlineBean.getUserId() > 0 &&
                        msgChatBean.getUserBean() != null
                        && msgChatBean.getUid() == onlineBean.getUserId()) {
                    // 老数据
                    OnlineBean oldOnline = msgChatBean.getUserBean().getOnline();
                    // getOnline and getStatus are dereferenced without null checks from here on,
                    // so a matched user must carry both of them.
                    LogUtils.debug(TAG, "updateMultiple：old："
                            + msgChatBean.getUid()
                            + "，" + msgChatBean.getUserBean().getLivingId()
                            + "，" + oldOnline.getLivingId()
                            + "，" + oldOnline.getStatus()
                            // 新数据
                            + "\tnew：" + onlineBean.getLivingId()
                            + "，" + onlineBean.getStatus());
                    // 需要更新
                    if (!(oldOnline.getStatus().equals(onlineBean.getStatus())
                            && Objects.equals(msgChatBean.getUserBean().getLabelUrl(), onlineBean.getLabelUrl())
                            && msgChatBean.getUserBean().getLivingId() == onlineBean.getLivingId()
                            && Objects.equals(msgChatBean.getUserBean().getHeadBoxUrl(), onlineBean.getHeadBoxUrl()))) {
                        // If even one of status, label URL, living ID or head box URL differs, all
                        // four are overwritten. For instance, the same status and URLs but a
                        // different living ID still triggers a full copy and sets refresh.
                        // Objects.equals keeps null URLs from throwing.
                        msgChatBean.getUserBean().setLabelUrl(onlineBean.getLabelUrl());
                        msgChatBean.getUserBean().setOnline(onlineBean);
                        msgChatBean.getUserBean().setLivingId(onlineBean.getLivingId());
                        msgChatBean.getUserBean().setHeadBoxUrl(onlineBean.getHeadBoxUrl());
                        refresh = true;
                    }
                }
            }
        }

        LogUtils.debug(TAG, "updateMultiple refresh：" + refresh);
        // Reports whether any cached entry was overwritten.
        return refresh;
    }


    /**
     * 更新数据：单个
     *
     * @param bean 当前的信息
     * @return true:更新数据
     */
    public boolean updateSingle(UserInfoBean.UserBean bean) {
        LogUtils.debug(TAG, "updateSingle：old：" + mDataList.size());
        // 是否刷新
        boolean refresh = false;
        // Without a bean or a positive user id there is nothing to match, so the method returns
        // false.
        if (bean == null || bean.getUserId() <= 0) {
            return refresh;
        }
        if (mDataList.isEmpty()) {
            return refresh;
        }
        LogUtils.debug(TAG, "updateSingle：new：" + bean.getUserId());
        for (MsgChatBean msgChatBean : mDataList) {
            // 过滤系统消息
            if (msgChatBean.getUid() <= 0) {
                continue;
            }
            // 用户ID一致
            if (msgChatBean.getUserBean() != null
                    && msgChatBean.getUid() == bean.getUserId()) {
                // 老数据
                OnlineBean oldOnline = msgChatBean.getUserBean().getOnline();
                LogUtils.debug(TAG, "updateSingle：old："
                        + msgChatBean.getUid()
                        + "，" + msgChatBean.getUserBean().getLivingId()
                        + "，" + oldOnline.getLivingId()
                        + "，" + oldOnline.getStatus()
                        // 新数据
                        + "\tnew：" + bean.getLivingId()
                        + "，" + (bean.getOnline() == null ? null : bean.getOnline().getStatus()));
                // 仅仅刷新直播间ID
                if (msgChatBean.getUserBean().getLivingId() != bean.getLivingId()) {
                    // Only the living ID is copied. Online status and the other presence fields of
                    // bean are left out of the cache.
                    msgChatBean.getUserBean().setLivingId(bean.getLivingId());
                    refresh = true;
                }
            }
        }

        LogUtils.debug(TAG, "updateSingle refresh：" + refresh);
        // true only when a matching cached entry had a different living ID.
        return refresh;
    }


}
