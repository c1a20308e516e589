/*
 * Converts stored remote chat rows that still hold a raw JSON payload in data into display-ready
 * rows. It loads the rows from the Room DAO, reads each row's type through BaseMsgBean, then
 * parses the same JSON again into the typed payload for that type to fill payLoadType and a
 * preview content, and clears data. Rows with blank data, an unhandled type, a null parse or a
 * USER_TIPS payload type are left out, and all other rows are written back in one batch insert.
 * The shared mutex of MsgRemoteTool is held from the query through the insert, so other holders of
 * that mutex cannot interleave.
 */
package com.selsano.www.message.tools

import com.google.gson.reflect.TypeToken
import com.selsano.www.im.bean.BaseMsgBean
import com.selsano.www.im.bean.BasePayLoadBean
import com.selsano.www.message.bean.MsgCardRemindBean
import com.selsano.www.message.bean.MsgDynamicTipsBean
import com.selsano.www.message.bean.MsgEvaluateBean
import com.selsano.www.message.bean.MsgGiftBean
import com.selsano.www.message.bean.MsgInviteCallBean
import com.selsano.www.message.bean.MsgInviteSendDynamicBean
import com.selsano.www.message.bean.MsgInviteSendGiftBean
import com.selsano.www.message.bean.MsgLoveLetterTipsBean
import com.selsano.www.message.bean.MsgShareDynamicBean
import com.selsano.www.message.bean.MsgStoryBean
import com.selsano.www.message.bean.MsgTextBean
import com.selsano.www.message.room.RoomHelper
import com.selsano.www.message.room.chat.RemoteChatEntity
import com.fenlenia.comm.utils.GsonUtils2
import com.fenlenia.comm.utils.getThreadName
import org.apache.commons.lang3.StringUtils

internal class HandleUnknownOutCoroutine(private val tool: MsgRemoteTool) {

    /**
     * Returns only after the batch insert, if any, has finished, and the mutex is released on
     * every exit path, including a parse or DAO exception.
     */
    suspend fun run() {
        // Locking before the try means the finally only unlocks a mutex this call actually
        // acquired.
        tool.mMutex.lock()
        try {
            tool.log("handleUnknownOut", "IO-start：${getThreadName()}")
            val list = RoomHelper.getInstance().remoteChatDaoKtx.queryUnknownOut()
            tool.log("handleUnknownOut", "IO-end：${getThreadName()}，list：${list.size}")
            if (list.isNotEmpty()) {
                val list2 = ArrayList<RemoteChatEntity>()
                // Tracks the last msgId given out to a USER_PRETEND row in this pass, so ids stay
                // unique even when several rows are converted within the same millisecond.
                var lastPretendMsgId = 0L
                for (entity in list) {
                    val content = entity.data
                    // Rows with null or blank data are skipped and are not part of the insert.
                    if (content.isNullOrBlank()) {
                        continue
                    }
                    // Only the type field is read here; the full typed parse happens in the
                    // matching branch below.
                    val baseMsgType = GsonUtils2.fromJson(content, BaseMsgBean::class.java).type
                    // There is no else branch, so a row whose type is not listed is neither
                    // changed nor written back.
                    when (baseMsgType) {
                        "USER_SEND_GIFT" -> {
                            val bean = GsonUtils2.fromJson<BasePayLoadBean<MsgGiftBean>>(
                                content, object : TypeToken<BasePayLoadBean<MsgGiftBean>>() {}.type
                            )
                            // A null parse result or a payload whose own type is USER_TIPS drops
                            // the row; otherwise payLoadType takes the parsed type and content
                            // takes a short preview text from the body.
                            if (bean != null && bean.type != "USER_TIPS") {
                                val body = bean.body
                                entity.payLoadType = bean.type
                                // This gift body gives its preview through a method call, while
                                // most other bodies below expose textInList as a property.
                                entity.content = body?.getTextInList()
                                entity.data = null
                                list2.add(entity)
                            }
                        }
                        "INVITE_SEND_GIFT" -> {
                            val bean = GsonUtils2.fromJson<BasePayLoadBean<MsgInviteSendGiftBean>>(
                                content, object : TypeToken<BasePayLoadBean<MsgInviteSendGiftBean>>() {}.type
                            )
                            if (bean != null && bean.type != "USER_TIPS") {
                                val body = bean.body
                                entity.payLoadType = bean.type
                                entity.content = body?.textInList
                                entity.data = null
                                list2.add(entity)
                            }
                        }
                        "USER_CHAT_INVITE" -> {
                            val bean = GsonUtils2.fromJson<BasePayLoadBean<MsgInviteCallBean>>(
                                content, object : TypeToken<BasePayLoadBean<MsgInviteCallBean>>() {}.type
                            )
                            if (bean != null && bean.type != "USER_TIPS") {
                                val body = bean.body
                                entity.payLoadType = bean.type
                                entity.content = body?.title
                                entity.data = null
                                list2.add(entity)
                            }
                        }
                        "SHARE_DYNAMIC" -> {
                            val bean = GsonUtils2.fromJson<BasePayLoadBean<MsgShareDynamicBean>>(
                                content, object : TypeToken<BasePayLoadBean<MsgShareDynamicBean>>() {}.type
                            )
                            if (bean != null && bean.type != "USER_TIPS") {
                                val body = bean.body
                                entity.payLoadType = bean.type
                                entity.content = body?.textInList
                                entity.data = null
                                list2.add(entity)
                            }
                        }
                        "DYNAMIC_TIPS" -> {
                            val bean = GsonUtils2.fromJson<BasePayLoadBean<MsgDynamicTipsBean>>(
                                content, object : TypeToken<BasePayLoadBean<MsgDynamicTipsBean>>() {}.type
                            )
                            if (bean != null && bean.type != "USER_TIPS") {
                                val body = bean.body
                                entity.payLoadType = bean.type
                                entity.content = body?.textInList
                                entity.data = null
                                list2.add(entity)
                            }
                        }
                        "USER_PRETEND" -> {
                            val bean =
                                GsonUtils2.fromJson<BasePayLoadBean<MsgTextBean>>(
                                    content, object : TypeToken<BasePayLoadBean<MsgTextBean>>() {}.type
                                )
                            if (bean != null && bean.type != "USER_TIPS") {
                                val body = bean.body
                                // Each USER_PRETEND row reserves msgId, msgId + 1 and msgId + 2
                                // for the audio, text and image variants. Example: at time 1000
                                // with lastPretendMsgId 0 the id is 1000; a second row in the same
                                // millisecond gets max(1000, 1003) = 1003, which stays clear of
                                // 1000 to 1002.
                                val msgId = maxOf(System.currentTimeMillis(), lastPretendMsgId + 3)
                                lastPretendMsgId = msgId
                                // The three checks run in order and each overwrites the fields set
                                // before, so when a body has several parts the row keeps only the
                                // last non-blank one: image over text over audio.
                                if (StringUtils.isNotBlank(body?.audio)) {
                                    entity.msgId = msgId.toString()
                                    entity.payLoadType = "USER_AUDIO"
                                    entity.content = "[语音]"
                                }
                                if (StringUtils.isNotBlank(body?.text)) {
                                    entity.msgId = (msgId + 1).toString()
                                    // localMsgId and msgTime go up by one for the text part and
                                    // one more for the image part, so a body with both text and
                                    // image ends up two higher than before.
                                    entity.localMsgId++
                                    entity.msgTime++
                                    entity.payLoadType = "USER_TEXT"
                                    entity.content = body?.text
                                }
                                if (StringUtils.isNotBlank(body?.image)) {
                                    entity.msgId = (msgId + 2).toString()
                                    entity.localMsgId++
                                    entity.msgTime++
                                    entity.payLoadType = "USER_IMAGE"
                                    entity.content = "[图片]"
                                }
                                // Converted USER_PRETEND rows are marked with replyState 1; no
                                // other branch sets this field.
                                entity.replyState = 1
                                entity.data = null
                                list2.add(entity)
                            }
                        }
                        "LOVE_STORY" -> {
                            val bean =
                                GsonUtils2.fromJson<BasePayLoadBean<MsgStoryBean>>(
                                    content, object : TypeToken<BasePayLoadBean<MsgStoryBean>>() {}.type
                                )
                            if (bean != null && bean.type != "USER_TIPS") {
                                val body = bean.body
                                entity.payLoadType = bean.type
                                entity.content = body?.textInList
                                entity.data = null
                                list2.add(entity)
                            }
                        }
                        "LOVE_LETTER_TIPS" -> {
                            val bean =
                                GsonUtils2.fromJson<BasePayLoadBean<MsgLoveLetterTipsBean>>(
                                    content, object : TypeToken<BasePayLoadBean<MsgLoveLetterTipsBean>>() {}.type
                                )
                            if (bean != null && bean.type != "USER_TIPS") {
                                val body = bean.body
                                entity.payLoadType = bean.type
                                entity.content = body?.textInList
                                entity.data = null
                                list2.add(entity)
                            }
                        }
                        "EVAL_MSG" -> {
                            val bean = GsonUtils2.fromJson<BasePayLoadBean<MsgEvaluateBean>>(
                                content, object : TypeToken<BasePayLoadBean<MsgEvaluateBean>>() {}.type
                            )
                            if (bean != null && bean.type != "USER_TIPS") {
                                val body = bean.body
                                entity.payLoadType = bean.type
                                // The evaluation preview comes from content2 instead of textInList
                                // or title.
                                entity.content = body?.content2
                                entity.data = null
                                list2.add(entity)
                            }
                        }
                        "INVITE_SEND_DYNAMIC" -> {
                            val bean = GsonUtils2.fromJson<BasePayLoadBean<MsgInviteSendDynamicBean>>(
                                content, object : TypeToken<BasePayLoadBean<MsgInviteSendDynamicBean>>() {}.type
                            )
                            if (bean != null && bean.type != "USER_TIPS") {
                                val body = bean.body
                                entity.payLoadType = bean.type
                                entity.content = body?.textInList
                                entity.data = null
                                list2.add(entity)
                            }
                        }
                        "CARD_REMIND" -> {
                            val bean =
                                GsonUtils2.fromJson<BasePayLoadBean<MsgCardRemindBean>>(
                                    content, object : TypeToken<BasePayLoadBean<MsgCardRemindBean>>() {}.type
                                )
                            if (bean != null && bean.type != "USER_TIPS") {
                                val body = bean.body
                                entity.payLoadType = bean.type
                                entity.content = body?.title
                                entity.data = null
                                list2.add(entity)
                            }
                        }
                    }
                }
                // Nothing is written when every row was skipped, so an empty batch never reaches
                // the DAO.
                if (list2.isNotEmpty()) {
                    RoomHelper.getInstance().remoteChatDaoKtx.insert(list2)
                }
            }
        } finally {
            tool.mMutex.unlock()
        }
    }

}
