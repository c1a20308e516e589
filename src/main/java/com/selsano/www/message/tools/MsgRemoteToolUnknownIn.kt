/*
 * Turns the chat rows that queryUnknownIn returns for a user, each still holding a raw JSON
 * payload in data, into typed chat entries. While holding the shared mMutex, it reads the message
 * type from each row's JSON envelope and parses the body into the matching bean. It then either
 * fills typed fields on the same entity or builds new entities to replace it. One insertAndDelete
 * call writes all the results, and afterwards only the first dynamic-tips row returned for the
 * user is kept.
 */
package com.selsano.www.message.tools

import com.google.gson.reflect.TypeToken
import com.selsano.www.im.bean.BaseMsgBean
import com.selsano.www.im.bean.BasePayLoadBean
import com.selsano.www.message.bean.MsgCardRemindBean
import com.selsano.www.message.bean.MsgCommInfoBean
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
import com.selsano.www.message.room.chat.ChatEntity
import com.fenlenia.comm.utils.GsonUtils2
import com.fenlenia.comm.utils.threadName
import kotlinx.coroutines.sync.withLock

import org.apache.commons.lang3.StringUtils

/**
 * Runs as a suspend extension. Because it holds mMutex for the whole run, it cannot overlap with
 * other code that locks the same mutex, so two runs cannot convert the same rows at the same time.
 */
internal suspend fun MsgRemoteTool.handleUnknownInMillis(userId: Long) {
    mMutex.withLock {
        log("handleUnknownIn", "IO-start：${threadName}")
        val list = RoomHelper.getInstance().chatDaoKtx.queryUnknownIn(userId)
        log("handleUnknownIn", "IO-end：${threadName}，list：${list?.size}")
        // The early return leaves both the lambda and the function. withLock still releases the
        // mutex, because it unlocks in a finally block.
        if (list.isNullOrEmpty()) {
            return
        }

        // listNew collects the entities to write, whether changed in place or newly built.
        // listDelete collects only the original rows that the USER_PRETEND branch replaces.
        val listNew = arrayListOf<ChatEntity>()
        val listDelete = arrayListOf<ChatEntity>()
        list.forEach { entity ->
            val data = entity.data
            // A row with a null or blank payload is skipped and stays in the database unchanged.
            if (data.isNullOrBlank()) {
                return@forEach
            }

            // Each when branch assigns this once. A type with no branch matches nothing, so the
            // row is neither written nor deleted.
            val payLoadBean: BasePayLoadBean<*>?
            val msgBean = GsonUtils2.fromJson(data, BaseMsgBean::class.java)
            when (msgBean.type) {

                //邀请送礼物
                "INVITE_SEND_GIFT" -> {
                    // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                    // the body as MsgInviteSendGiftBean. If the parse result or the body is null,
                    // the row is skipped.
                    payLoadBean = GsonUtils2.fromJson<BasePayLoadBean<MsgInviteSendGiftBean>>(
                        data, object : TypeToken<BasePayLoadBean<MsgInviteSendGiftBean>>() {}.type
                    ) ?: return@forEach
                    val bean = payLoadBean.body as MsgInviteSendGiftBean? ?: return@forEach
                    // Only this branch copies the envelope's msgId into the bean.
                    bean.msgId = payLoadBean.msgId
                    entity.payLoadType = payLoadBean.type
                    entity.content = bean.textInList
                    entity.inviteSendGiftBean = bean
                    // Clearing data marks the row as converted. The same entity object, now
                    // carrying the typed bean, is written back through insertAndDelete.
                    entity.data = null
                    listNew.add(entity)
                }
                //动态提示
                "DYNAMIC_TIPS" -> {
                    payLoadBean = GsonUtils2.fromJson<BasePayLoadBean<MsgDynamicTipsBean>>(
                        data, object : TypeToken<BasePayLoadBean<MsgDynamicTipsBean>>() {}.type
                    ) ?: return@forEach
                    val bean = payLoadBean.body as MsgDynamicTipsBean? ?: return@forEach
                    entity.payLoadType = payLoadBean.type
                    entity.content = bean.textInList
                    // This bean sits inside a new MsgCommInfoBean instead of its own entity field.
                    // SHARE_DYNAMIC, CARD_REMIND and INVITE_SEND_DYNAMIC work the same way.
                    entity.commInfoBean = MsgCommInfoBean().also { it.dynamicTipsBean = bean }
                    entity.data = null
                    listNew.add(entity)
                }
                //用户聊天邀请
                "USER_CHAT_INVITE" -> {
                    payLoadBean = GsonUtils2.fromJson<BasePayLoadBean<MsgInviteCallBean>>(
                        data, object : TypeToken<BasePayLoadBean<MsgInviteCallBean>>() {}.type
                    ) ?: return@forEach
                    val bean = payLoadBean.body as MsgInviteCallBean? ?: return@forEach
                    entity.payLoadType = payLoadBean.type
                    // The list preview text here comes from title, not textInList.
                    entity.content = bean.title
                    entity.msgInviteCallBean = bean
                    entity.data = null
                    listNew.add(entity)
                }
                //分享动态
                "SHARE_DYNAMIC" -> {
                    payLoadBean = GsonUtils2.fromJson<BasePayLoadBean<MsgShareDynamicBean>>(
                        data, object : TypeToken<BasePayLoadBean<MsgShareDynamicBean>>() {}.type
                    ) ?: return@forEach
                    val bean = payLoadBean.body as MsgShareDynamicBean? ?: return@forEach
                    entity.payLoadType = payLoadBean.type
                    entity.content = bean.textInList
                    entity.commInfoBean = MsgCommInfoBean().also { it.shareDynamicBean = bean }
                    entity.data = null
                    listNew.add(entity)
                }
                //用户装聊天
                "USER_PRETEND" -> {
                    payLoadBean = GsonUtils2.fromJson<BasePayLoadBean<MsgTextBean>>(
                        data, object : TypeToken<BasePayLoadBean<MsgTextBean>>() {}.type
                    ) ?: return@forEach
                    val bean = payLoadBean.body as MsgTextBean? ?: return@forEach
                    // One row becomes up to three new entities: audio, then text, then image. Each
                    // kind adds a fixed offset of 0, 1 or 2 to msgId, localMsgId and msgTime. For
                    // example, with timeNow 1000, msgTime 500 and localMsgId 10, the audio part
                    // gets "1000"/500/10, the text part "1001"/501/11, and the image part
                    // "1002"/502/12. The offsets stay the same even when an earlier part is
                    // missing.
                    val timeNow = System.currentTimeMillis()
                    if (StringUtils.isNotBlank(bean.audio)) {
                        listNew.add(ChatEntity().apply {
                            // The new msgId comes from the clock, not from the payload or the
                            // original row.
                            msgId = timeNow.toString()
                            localMsgId = entity.localMsgId
                            msgTime = entity.msgTime
                            payLoadType = "USER_AUDIO"
                            content = "[语音]"
                            // All three generated parts get the same fixed msgState and direction
                            // of 1. They also copy the user and intimacy fields from the original
                            // row.
                            msgState = 1
                            direction = 1
                            isInteractive = entity.isInteractive
                            intimacyValue = entity.intimacyValue
                            userBean = entity.userBean
                            uid = entity.uid
                            audioBean = ChatEntity.AudioBean().apply {
                                audioUrl = bean.audio
                                audioTime = bean.seconds
                                audioContent = "[语音]"
                            }
                        })
                    }
                    // The text part stores its text directly in content. The audio and image parts
                    // use a fixed placeholder label.
                    if (StringUtils.isNotBlank(bean.text)) {
                        listNew.add(ChatEntity().apply {
                            msgId = (timeNow + 1).toString()
                            localMsgId = entity.localMsgId + 1
                            msgTime = entity.msgTime + 1
                            payLoadType = "USER_TEXT"
                            content = bean.text
                            msgState = 1
                            direction = 1
                            isInteractive = entity.isInteractive
                            intimacyValue = entity.intimacyValue
                            userBean = entity.userBean
                            uid = entity.uid
                        })
                    }
                    if (StringUtils.isNotBlank(bean.image)) {
                        listNew.add(ChatEntity().apply {
                            msgId = (timeNow + 2).toString()
                            localMsgId = entity.localMsgId + 2
                            msgTime = entity.msgTime + 2
                            payLoadType = "USER_IMAGE"
                            content = "[图片]"
                            msgState = 1
                            direction = 1
                            isInteractive = entity.isInteractive
                            intimacyValue = entity.intimacyValue
                            userBean = entity.userBean
                            uid = entity.uid
                            imageBean = ChatEntity.ImageBean().apply {
                                imageUrl = bean.image
                                imageContent = "[图片]"
                            }
                        })
                    }
                    // The original row is always deleted, even if audio, text and image are all
                    // blank and nothing new was added for it.
                    listDelete.add(entity)
                }
                //恋爱故事
                "LOVE_STORY" -> {
                    payLoadBean = GsonUtils2.fromJson<BasePayLoadBean<MsgStoryBean>>(
                        data, object : TypeToken<BasePayLoadBean<MsgStoryBean>>() {}.type
                    ) ?: return@forEach
                    val bean = payLoadBean.body as MsgStoryBean? ?: return@forEach
                    // The LOVE_STORY, EVAL_MSG and LOVE_LETTER_TIPS branches follow the usual
                    // in-place pattern. Only the source of content and the target field change.
                    entity.payLoadType = payLoadBean.type
                    entity.content = bean.textInList
                    entity.storyBean = bean
                    entity.data = null
                    listNew.add(entity)
                }
                //评价提示
                "EVAL_MSG" -> {
                    payLoadBean = GsonUtils2.fromJson<BasePayLoadBean<MsgEvaluateBean>>(
                        data, object : TypeToken<BasePayLoadBean<MsgEvaluateBean>>() {}.type
                    ) ?: return@forEach
                    val bean = payLoadBean.body as MsgEvaluateBean? ?: return@forEach
                    entity.payLoadType = payLoadBean.type
                    // For evaluation messages, the preview text is content2.
                    entity.content = bean.content2
                    entity.evaluateBean = bean
                    entity.data = null
                    listNew.add(entity)
                }
                //卡片提醒
                "CARD_REMIND" -> {
                    payLoadBean = GsonUtils2.fromJson<BasePayLoadBean<MsgCardRemindBean>>(
                        data, object : TypeToken<BasePayLoadBean<MsgCardRemindBean>>() {}.type
                    ) ?: return@forEach
                    val bean = payLoadBean.body as MsgCardRemindBean? ?: return@forEach
                    entity.payLoadType = payLoadBean.type
                    entity.content = bean.title
                    entity.commInfoBean = MsgCommInfoBean().also { it.cardRemindBean = bean }
                    entity.data = null
                    listNew.add(entity)
                }
                //情书提示
                "LOVE_LETTER_TIPS" -> {
                    payLoadBean = GsonUtils2.fromJson<BasePayLoadBean<MsgLoveLetterTipsBean>>(
                        data, object : TypeToken<BasePayLoadBean<MsgLoveLetterTipsBean>>() {}.type
                    ) ?: return@forEach
                    val bean = payLoadBean.body as MsgLoveLetterTipsBean? ?: return@forEach
                    entity.payLoadType = payLoadBean.type
                    entity.content = bean.textInList
                    entity.loveLetterTipsBean = bean
                    entity.data = null
                    listNew.add(entity)
                }
                //用户赠送礼物
                "USER_SEND_GIFT" -> {
                    payLoadBean = GsonUtils2.fromJson<BasePayLoadBean<MsgGiftBean>>(
                        data, object : TypeToken<BasePayLoadBean<MsgGiftBean>>() {}.type
                    ) ?: return@forEach
                    val bean = payLoadBean.body as MsgGiftBean? ?: return@forEach
                    entity.payLoadType = payLoadBean.type
                    entity.content = bean.textInList
                    // direction is forced to 1, the same value the USER_PRETEND parts get,
                    // whatever the row held before.
                    entity.direction = 1
                    // The payload's gift fields are copied into the entity's own GiftBean.
                    // isMultiple is set to false, isSend to true, and the three text fields to
                    // empty strings rather than left at their defaults.
                    entity.giftBean = ChatEntity.GiftBean().apply {
                        gid = bean.gid
                        icon = bean.giftIcon
                        name = bean.giftName
                        intimacyScore = bean.intimacyScore
                        text = bean.text
                        mp4Url = bean.mp4Url
                        sendCount = bean.count
                        isMultiple = false
                        description = ""
                        giftLabel = ""
                        remark = ""
                        isSend = true
                    }
                    entity.data = null
                    listNew.add(entity)
                }
                //邀请发动态
                "INVITE_SEND_DYNAMIC" -> {
                    payLoadBean = GsonUtils2.fromJson<BasePayLoadBean<MsgInviteSendDynamicBean>>(
                        data, object : TypeToken<BasePayLoadBean<MsgInviteSendDynamicBean>>() {}.type
                    ) ?: return@forEach
                    val bean = payLoadBean.body as MsgInviteSendDynamicBean? ?: return@forEach
                    entity.payLoadType = payLoadBean.type
                    entity.content = bean.textInList
                    entity.commInfoBean = MsgCommInfoBean().also { it.inviteSendDynamicBean = bean }
                    entity.data = null
                    listNew.add(entity)
                }
            }
        }

        //插入并删除
        RoomHelper.getInstance().chatDaoKtx.insertAndDelete(listNew, listDelete)

        //只保留第一条动态提示，其余删除
        val list2 = RoomHelper.getInstance().chatDaoKtx.queryDynamicTips(userId)
        // With zero or one dynamic-tips row there is nothing to trim. Which row counts as first
        // depends on the order queryDynamicTips returns.
        if (list2.size <= 1) {
            return
        }

        // A mutable copy lets the first element be dropped without changing list2. For example,
        // with 3 rows, removeAt(0) leaves 2, and those 2 are deleted.
        val listCopy = list2.toMutableList()
        listCopy.removeAt(0)
        val delete = RoomHelper.getInstance().chatDaoKtx.delete(listCopy)
        // The value returned by delete is logged as is.
        log("handleUnknownIn", "IO-end：${threadName}，delete dynamic line：${delete}")
    }

}
