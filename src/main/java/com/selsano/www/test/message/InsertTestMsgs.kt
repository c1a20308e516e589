/*
 * Builds a batch of test chat messages from JSON returned by TestUnknownMsg.getData, maps each one
 * to a MsgChatBean by message kind, and turns it into a ChatEntity and a RemoteChatEntity. Both
 * lists grow together inside one loop and are written only after the loop, in two batch inserts.
 * Keys 1 to 3 share a text-style payload parser, and key 4 uses a gift payload. Exceptions from
 * parsing or Room are not caught here, so they reach the caller.
 */
package com.selsano.www.test.message

import com.google.gson.reflect.TypeToken
import com.selsano.www.im.bean.BasePayLoadBean
import com.selsano.www.message.bean.MsgGiftBean
import com.selsano.www.message.bean.MsgTextBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.room.RoomHelper
import com.selsano.www.message.room.chat.ChatEntity
import com.selsano.www.message.room.chat.RemoteChatEntity
import com.selsano.www.message.tools.MsgChatTool
import com.fenlenia.comm.utils.GsonUtils2

/**
 *     desc   : 插入聊天测试数据
 *
 */
internal suspend fun insertTestMsgs(count: Int, key: Int) {
    val chatEntityList = mutableListOf<ChatEntity>()
    val remoteChatEntityList = mutableListOf<RemoteChatEntity>()
    // One timestamp serves the whole batch and goes to getData with each index; for example, count
    // 3 asks for indexes 1, 2 and 3 with the same time.
    val time = System.currentTimeMillis()
    // repeat is inline, so a bare return inside its lambda leaves insertTestMsgs itself and skips
    // the database writes below, while return@repeat skips only the current index.
    repeat(count) { _i ->
        val i = _i + 1   // 从1开始
        // 任一条数据缺失时整批放弃，不写入数据库
        val data = TestUnknownMsg.getData(key, i, time) ?: return
        val bean = when (key) {
            1, 2, 3 -> {
                // A null parse result also ends the whole function, just as a null data string
                // does.
                val baseBean = (GsonUtils2.fromJson(
                    data,
                    object : TypeToken<BasePayLoadBean<MsgTextBean>>() {}.type
                ) as BasePayLoadBean<MsgTextBean>?) ?: return
                // The payload type and content follow the key: text messages take body.text, while
                // image and audio messages take body.textInList.
                val payLoadType = when (key) {
                    1 -> "USER_TEXT"
                    2 -> "USER_IMAGE"
                    3 -> "USER_AUDIO"
                    else -> ""
                }
                val content = when (key) {
                    1 -> baseBean.body?.text
                    2, 3 -> baseBean.body?.textInList
                    else -> ""
                }
                val userBean = baseBean.sendUser

                MsgChatBean().apply {
                    msgId = baseBean.msgId
                    // The send time also serves as the local message id.
                    localMsgId = baseBean.sendTime
                    msgTime = baseBean.sendTime
                    this.payLoadType = payLoadType
                    unReadCount = 1
                    direction = 0
                    msgState = 1
                    this.content = content
                    intimacyValue = userBean.intimacyScore
                    // Any positive intimacy score marks the chat as interactive; a score of 0 does
                    // not.
                    isInteractive = userBean.intimacyScore > 0
                    this.userBean = MsgChatTool.getUserData(userBean)
                    this.uid = userBean.userId
                    labels = MsgChatTool.parseLabels(baseBean.labels)
                    textTips = baseBean.body?.textTips
                    isReBack = baseBean.isReBack   // 是否回档数据
                    replyState2 = 1 // 消息是否回复
                    readState2 = 1
                    // Only one of the three media-specific blocks runs, chosen by key; rewardTips
                    // gets state 1 when it is present.
                    if (key == 1) {
                        // 文案消息
                        rewardTips = baseBean.body?.rewardTips
                        rewardRecord = baseBean.body?.rewardRecord
                        rewardTips?.state = 1
                    }
                    if (key == 2) {
                        imageBean = MsgChatBean.ImageBean().apply {
                            imageUrl = baseBean.body?.image
                            imageContent = baseBean.body?.textInList
                        }
                    }
                    if (key == 3) {
                        audioBean = MsgChatBean.AudioBean().apply {
                            audioUrl = baseBean.body?.audio
                            // If the body or seconds is null, the audio length is 0.
                            audioTime = baseBean.body?.seconds ?: 0
                            audioContent = baseBean.body?.textInList
                            isAudioPlayState = false
                        }
                    }
                }
            }
            4 -> {
                val baseBean = (GsonUtils2.fromJson(
                    data,
                    object : TypeToken<BasePayLoadBean<MsgGiftBean>>() {}.type
                ) as BasePayLoadBean<MsgGiftBean>?) ?: return
                val userBean = baseBean.sendUser

                MsgChatBean().apply {
                    msgId = baseBean.msgId
                    localMsgId = baseBean.sendTime
                    msgTime = baseBean.sendTime
                    this.payLoadType = "USER_GIFT"
                    unReadCount = 1
                    direction = 0
                    msgState = 1
                    this.content = baseBean.body?.textInList
                    intimacyValue = userBean.intimacyScore
                    isInteractive = userBean.intimacyScore > 0
                    this.userBean = MsgChatTool.getUserData(userBean)
                    this.uid = userBean.userId
                    labels = MsgChatTool.parseLabels(baseBean.labels)
                    // Numeric gift fields fall back to 0 or 0.0 when the body or the field is
                    // null, and description, giftLabel and remark are fixed to empty strings.
                    giftBean = MsgChatBean.GiftBean().apply {
                        gid = baseBean.body?.gid ?: 0
                        icon = baseBean.body?.giftIcon
                        name = baseBean.body?.giftName
                        intimacyScore = baseBean.body?.intimacyScore ?: 0.0
                        text = baseBean.body?.text
                        mp4Url = baseBean.body?.mp4Url
                        isMultiple = false
                        description = ""
                        giftLabel = ""
                        remark = ""
                        sendCount = baseBean.body?.count ?: 0
                        isSend = false
                    }
                }
            }
            else -> {
                // Any other key skips every message, so both lists stay empty and nothing is
                // inserted.
                return@repeat
            }
        }
        val entity = ChatEntity().apply {
            buildAll(bean)
        }
        chatEntityList += entity
        // buildUser receives the user data converted by MsgChatTool.getUserData above, together
        // with that user's id.
        val remoteEntity = RemoteChatEntity().apply {
            buildUser(bean, bean.userBean, bean.userBean.userId)
        }
        remoteChatEntityList += remoteEntity
    }
    // Empty lists are not sent to the DAO, and if the chat insert throws, the remote insert is
    // never attempted.
    if (chatEntityList.isNotEmpty()) {
        RoomHelper.getInstance().chatDaoKtx.insert(chatEntityList)
    }
    if (remoteChatEntityList.isNotEmpty()) {
        RoomHelper.getInstance().remoteChatDaoKtx.insert(remoteChatEntityList)
    }
}
