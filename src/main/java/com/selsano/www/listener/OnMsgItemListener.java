/*
 * Callbacks for message items: an item action with its child view, item type, chat bean and an
 * extra object; selection changes with a running count; left and right image loads; and user,
 * report and deep-link events, where the deep link carries a URL and an id.
 */
package com.selsano.www.listener;

import android.view.View;

import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.message.entity.MsgChatBean;

public interface OnMsgItemListener {
    void onMsgItem(View childView, int itemType, MsgChatBean bean, Object object);

    void onMsgSelect(boolean isSelect, int itemType, MsgChatBean bean, int count);

    void onLoadLeftImage();

    void onUser(UserInfoBean.UserBean user);

    void onLoadRightImage();

    void onReport();

    void onDeepLink(String url, long id);
}
