/*
 * Maintains one shared list of chat entries and keeps user online data in step across reloads.
 * setData or handleData fills the list. On a fresh list, handleData first copies the label URL,
 * online object, living id and head box URL from cached entries with the same uid, so a reload
 * does not lose that state. updateMultiple and updateSingle apply incoming online data to cached
 * entries and return true when a change was made, which the caller can use to trigger a refresh.
 * Entries match on uid, and uids of zero or below are always ignored.
 */
package com.selsano.www.utils;

import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.fenlenia.comm.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MsgOnlineUtils3 {
    private static final String TAG = "MsgOnlineUtils3";
    /**
     * The holder defers creating INSTANCE until getInstance first uses it, and JVM class
     * initialization makes that happen once, even with concurrent first calls.
     */
    private static class Instance {
        private static final MsgOnlineUtils3 INSTANCE = new MsgOnlineUtils3();
    }

    public static MsgOnlineUtils3 getInstance() {
        return Instance.INSTANCE;
    }

    /**
     * Shared cache used by every merge method; the update methods return false until setData or
     * handleData has filled it.
     */
    private final List<MsgChatBean> mDataList = new ArrayList<>();


    /**
     * The live list is returned, not a copy, so later updates are visible and any change made
     * through it alters the cache.
     */
    public List<MsgChatBean> getDataList() {
        return mDataList;
    }

    public void clear(){
        mDataList.clear();
    }

    /**
     * The cache takes the caller's bean references, not copies of them; a null or empty list
     * clears it.
     */
    public void setData(List<MsgChatBean> list){
        if (list == null || list.isEmpty()){
            mDataList.clear();
            return;
        }
        mDataList.clear();
        mDataList.addAll(list);
    }

    /**
     * Changes the beans of list in place, makes list the cache and returns it; with either side
     * empty there is nothing to merge, so it only stores list.
     */
    public List<MsgChatBean> handleData(List<MsgChatBean> list) {
        LogUtils.debug(TAG, "handleData：old：" + mDataList.size());
        if (list == null || list.isEmpty() || mDataList.isEmpty()){
            setData(list);
            return list;
        }
        LogUtils.debug(TAG, "handleData：new：" + list.size());

        for (MsgChatBean newBean : list) {
            if (newBean.getUid() <= 0) {
                continue;
            }
            // Each cached entry with the same positive uid overwrites the new bean's four online
            // fields; with duplicate uids in the cache, the later entry's values remain.
            for (MsgChatBean oldBean : mDataList) {
                if (oldBean.getUid() <= 0) {
                    continue;
                }
                if (newBean.getUserBean() == null || oldBean.getUserBean() == null) {
                    continue;
                }
                if (newBean.getUid() != oldBean.getUid()) {
                    continue;
                }
                UserInfoBean.UserBean.OnlineBean newOnlineBean = newBean.getUserBean().getOnline();
                LogUtils.debug(TAG, "handleData：new：" + newBean.getUid() + "，" + newBean.getUserBean().getLivingId() + "，" + newOnlineBean.getLivingId() + "，" + newOnlineBean.getStatus() + "\told：" + oldBean.getUserBean().getLivingId() + "，" + oldBean.getUserBean().getOnline().getLivingId() + "，" + oldBean.getUserBean().getOnline().getStatus());
                newBean.getUserBean().setLabelUrl(oldBean.getUserBean().getLabelUrl());
                newBean.getUserBean().setOnline(oldBean.getUserBean().getOnline());
                newBean.getUserBean().setLivingId(oldBean.getUserBean().getLivingId());
                newBean.getUserBean().setHeadBoxUrl(oldBean.getUserBean().getHeadBoxUrl());
                // a local message from the last 12 seconds marks the user as online
                if (newBean.getLocalMsgId() > 0 && System.currentTimeMillis() - newBean.getLocalMsgId() < 12000L) {
                    // The local id is read as milliseconds: now at 100000 and an id of 95000 gives
                    // a gap of 5000, under 12000, so the status is ONLINE; an id of 88000 gives a
                    // gap of exactly 12000, so the copied status stays.
                    newBean.getUserBean().getOnline().setStatus("ONLINE");
                }
            }
        }

        setData(list);
        return list;
    }


    /**
     * Walks the cache and, for every online bean with a matching positive user id, rewrites the
     * entry if anything differs; returns true if at least one entry was rewritten.
     */
    public boolean updateMultiple(List<UserInfoBean.UserBean.OnlineBean> list) {
        LogUtils.debug(TAG, "updateMultiple：old：" + mDataList.size());
        boolean refresh = false;
        if (list == null || list.isEmpty() || mDataList.isEmpty()){
            return false;
        }
        LogUtils.debug(TAG, "updateMultiple：new：" + list.size());

        for (MsgChatBean oldBean : mDataList) {
            if (oldBean.getUid() <= 0) {
                continue;
            }
            for (UserInfoBean.UserBean.OnlineBean newOnlineBean : list) {
                if (newOnlineBean.getUserId() <= 0) {
                    continue;
                }
                if (oldBean.getUserBean() == null) {
                    continue;
                }
                if (oldBean.getUid() != newOnlineBean.getUserId()) {
                    continue;
                }
                UserInfoBean.UserBean.OnlineBean oldOnlineBean = oldBean.getUserBean().getOnline();
                LogUtils.debug(TAG, "updateMultiple：old：" + oldBean.getUid() + "，" + oldBean.getUserBean().getLivingId() + "，" + oldOnlineBean.getLivingId() + "，" + oldOnlineBean.getStatus() + "\tnew：" + newOnlineBean.getLivingId() + "，" + newOnlineBean.getStatus());

                // All four fields must be equal to skip. An incoming "ONLINE" against a cached
                // "OFFLINE" forces the copy, and null URLs on both sides compare as equal through
                // Objects.equals.
                if (oldOnlineBean.getStatus().equals(newOnlineBean.getStatus())
                        && Objects.equals(oldBean.getUserBean().getLabelUrl(), newOnlineBean.getLabelUrl())
                        && oldBean.getUserBean().getLivingId() == newOnlineBean.getLivingId()
                        && Objects.equals(oldBean.getUserBean().getHeadBoxUrl(), newOnlineBean.getHeadBoxUrl())) {
                       continue;
                }

                oldBean.getUserBean().setLabelUrl(newOnlineBean.getLabelUrl());
                oldBean.getUserBean().setOnline(newOnlineBean);
                oldBean.getUserBean().setLivingId(newOnlineBean.getLivingId());
                oldBean.getUserBean().setHeadBoxUrl(newOnlineBean.getHeadBoxUrl());

                refresh = true;
            }
        }

        LogUtils.debug(TAG, "updateMultiple refresh：" + refresh);
        return refresh;
    }


    /**
     * Updates only the living id and ignores the status, label and head box of newUserBean. Every
     * cached entry with that user id is checked.
     */
    public boolean updateSingle(UserInfoBean.UserBean newUserBean) {
        LogUtils.debug(TAG, "updateSingle：old：" + mDataList.size());
        boolean refresh = false;
        if (newUserBean == null || newUserBean.getUserId() <= 0 || mDataList.isEmpty()){
            return false;
        }
        LogUtils.debug(TAG, "updateSingle：new：" + newUserBean.getUserId());

        for (MsgChatBean oldBean : mDataList) {

            if (oldBean.getUid() <= 0) {
                continue;
            }
            if (oldBean.getUserBean() == null) {
                continue;
            }
            if (oldBean.getUid() != newUserBean.getUserId()){
                continue;
            }
            UserInfoBean.UserBean.OnlineBean oldOnlineBean = oldBean.getUserBean().getOnline();
            LogUtils.debug(TAG, "updateSingle：old：" + oldBean.getUid() + "，" + oldBean.getUserBean().getLivingId() + "，" + oldOnlineBean.getLivingId() + "，" + oldOnlineBean.getStatus() + "\tnew：" + newUserBean.getLivingId() + "，" + (newUserBean.getOnline() == null ? null : newUserBean.getOnline().getStatus()));

            // Example: a cached living id of 0 against an incoming 42 becomes 42 and refresh turns
            // true; equal ids cause no write.
            if (oldBean.getUserBean().getLivingId() != newUserBean.getLivingId()){
                oldBean.getUserBean().setLivingId(newUserBean.getLivingId());
                refresh = true;
            }
        }

        LogUtils.debug(TAG, "updateSingle refresh：" + refresh);
        return refresh;
    }
}
