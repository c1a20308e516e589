/*
 * Generates count test messages of type UNKNOWN for a key, stores the raw JSON string on each
 * MsgChatBean as data instead of mapping a body, and saves them as ChatEntity and RemoteChatEntity
 * rows in two batch inserts after the loop. As in insertTestMsgs, a bare return inside the inline
 * repeat exits the function, so a single null data string or parse result discards the whole
 * batch.
 */
package com.selsano.www.test.message

import com.google.gson.reflect.TypeToken
import com.selsano.www.im.bean.BasePayLoadBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.room.RoomHelper
import com.selsano.www.message.room.chat.ChatEntity
import com.selsano.www.message.room.chat.RemoteChatEntity
import com.selsano.www.message.tools.MsgChatTool
import com.fenlenia.comm.utils.GsonUtils2

/**
 *     desc   : 插入UNKNOWN测试数据
 *
 */
internal suspend fun insertUnknownMsgs(count: Int, key: Int) {
    val chatEntityList = mutableListOf<ChatEntity>()
    val remoteChatEntityList = mutableListOf<RemoteChatEntity>()
    val time = System.currentTimeMillis()
    repeat(count) { _i ->
        val i = _i + 1   // 从1开始
        // 任一条数据缺失时整批放弃，不写入数据库
        val data = TestUnknownMsg.getData(key, i, time) ?: return
        // The payload is parsed as UnknownBodyBean only to reach the message id, send time and
        // sender; none of its body fields are copied.
        val baseBean =
            (GsonUtils2.fromJson(data, object : TypeToken<BasePayLoadBean<UnknownBodyBean>>() {}.type) as BasePayLoadBean<UnknownBodyBean>?) ?: return
        val userBean = baseBean.sendUser

        val bean = MsgChatBean().apply {
            msgId = baseBean.msgId
            localMsgId = baseBean.sendTime
            msgTime = baseBean.sendTime
            payLoadType = "UNKNOWN"
            unReadCount = 1
            direction = 0
            msgState = 1
            this.userBean = MsgChatTool.getUserData(userBean)
            this.uid = userBean.userId
            this.data = data
        }
        val entity = ChatEntity().apply {
            buildAll(bean)
        }
        chatEntityList += entity
        val remoteEntity = RemoteChatEntity().apply {
            buildUser(bean, bean.userBean, bean.userBean.userId)
        }
        remoteChatEntityList += remoteEntity
    }
    // Chat rows are written before remote rows, so a failure in the first insert leaves the second
    // unattempted.
    if (chatEntityList.isNotEmpty()) {
        RoomHelper.getInstance().chatDaoKtx.insert(chatEntityList)
    }
    if (remoteChatEntityList.isNotEmpty()) {
        RoomHelper.getInstance().remoteChatDaoKtx.insert(remoteChatEntityList)
    }

}
