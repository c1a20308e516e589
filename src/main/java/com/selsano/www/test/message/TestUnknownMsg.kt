/*
 * Builds fake chat-message JSON strings for testing and hands test-data inserts and deletes to
 * coroutines. getData maps a message-type key (the constants 1 to 15) and a slot number to a
 * formatted JSON string. It picks a female sender profile when AppUserManager reports isMan() and
 * a male one otherwise, and stamps either the given time or a time six days earlier; unknown keys
 * give null. test and test2 clamp a requested count, then launch addTestData or addTestData2,
 * while delete and deleteById launch deleteLaunch and deleteByIdLaunch, all four on mUIScope. Both
 * scopes share mSupervisorJob, so destroy, by cancelling mUIScope, stops coroutines in either
 * scope.
 */
package com.selsano.www.test.message

import androidx.core.math.MathUtils
import com.selsano.www.manager.AppUserManager
import com.fenlenia.comm.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * A singleton, so the scopes, the job and the mutex are process-wide and shared by every caller of
 * these methods.
 */
object TestUnknownMsg {
    /**
     * Six days in milliseconds: 86400 seconds × 6 × 1000 = 518,400,000. getData subtracts it from
     * the given time for every slot except TEST_POSITION.
     */
    private const val TEST_TIME: Long = 86400L * 6 * 1000

    /**
     * The one slot number that gets the fixed sender profile, the unshifted time and a msgId built
     * from the time. Every other slot gets a generated sender and a backdated time.
     */
    private const val TEST_POSITION: Int = 1

    /**
     * Parent job of both scopes. Being a SupervisorJob, it lets a failing child leave its siblings
     * and itself running, but cancelling it stops every child.
     */
    internal val mSupervisorJob = SupervisorJob()

    /**
     * IO-dispatched scope, built lazily on first access. Because it reuses mSupervisorJob, it is
     * already cancelled if it is first created after destroy.
     */
    private val mWorkScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO + mSupervisorJob) }
    /**
     * Main-dispatched scope used by every launching method here, so the launched calls begin on
     * the main dispatcher.
     */
    private val mUIScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main + mSupervisorJob) }

    internal val mMutex: Mutex = Mutex()

    fun destroy() {
        // Cancelling a scope cancels the Job in its context, which here is mSupervisorJob, shared
        // with mWorkScope, so both scopes stop. The job is never replaced, so later launches on
        // either scope are cancelled before their bodies run.
        mUIScope.cancel()
    }

    /**
     * Message-type keys that getData dispatches on, one branch each from 1 to 15. Any other key
     * makes getData return null.
     */
    const val USER_TEXT = 1
    const val USER_IMAGE = 2
    const val USER_AUDIO = 3
    const val USER_GIFT = 4
    const val LOVE_LETTER = 5
    const val USER_TALK = 6
    const val MSG_DIST_IMITATE = 7
    const val USER_PRETEND = 8
    const val LOVE_STORY = 9
    const val EVAL_MSG = 10
    const val USER_CHAT_INVITE = 11
    const val LOVE_LETTER_TIPS = 12
    const val INVITE_SEND_GIFT = 13
    const val CARD_REMIND = 14
    const val USER_SEND_GIFT = 15

    fun log(msg: String) {
        // Logs under the fixed tag TestUnknownMsg.
        log("TestUnknownMsg", msg)
    }

    fun log(tag: String, msg: String) {
        // Every log call in this object ends here at debug level.
        LogUtils.debug(tag, msg)
    }

    fun delete(type: Int) {
        // The log uses the default tag. The method returns at once, and the deletion runs later
        // inside deleteLaunch, so the caller gets no result or completion signal.
        log("type：${type}")
        mUIScope.launch { deleteLaunch(type) }
    }

    fun deleteById(type: Int, rowId: Int) {
        // Logged before the check, so rejected ids still appear in the log under the tag
        // deleteById.
        log("deleteById", "type：${type}，rowId：${rowId}")
        // Zero and negative row ids return without launching. For example, rowId 0 is logged and
        // dropped, while rowId 7 launches deleteByIdLaunch(type, 7).
        if (rowId <= 0) {
            return
        }
        mUIScope.launch { deleteByIdLaunch(type, rowId) }
    }

    fun test(key: Int, size: Int) {
        // Clamps into 1..1,000,000 before launching: size 0 or -5 becomes 1, 2,500,000 becomes
        // 1,000,000, and 50 stays 50.
        val newSize = MathUtils.clamp(size, 1, 1_000_000)
        // The launched call takes the count first and the key second, the reverse of this method's
        // parameter order.
        mUIScope.launch { addTestData(newSize, key) }
    }

    fun test2(key: Int, size: Int) {
        // Same clamping and argument swap as test, but the coroutine runs addTestData2.
        val newSize = MathUtils.clamp(size, 1, 1_000_000)
        mUIScope.launch { addTestData2(newSize, key) }
    }

    const val UID_10000 = "{\"userId\":10000,\"shortId\":10000,\"name\":\"友恋\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0.0}"

    /**
     * Fixed sender used for the TEST_POSITION slot when isMan() is false. It is spliced unquoted
     * into the sendUser field, so it must stay one complete JSON object.
     */
    const val UID_172764 = "{\"userId\":172764,\"shortId\":75339667,\"name\":\"男131000\",\"head\":\"https://img.media.example/test/172764/202403/22/17/1711099019113_5739.jpg\",\"gender\":\"male\",\"intimacyScore\":0,\"city\":\"广州市\",\"age\":34,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\",\"https://img.media.example/common/769ced7e-5ed0-4645-839a-fbbbbf140c74.png\"]}"

    /**
     * Fixed sender used for the TEST_POSITION slot when isMan() is true, inserted the same
     * unquoted way.
     */
    const val UID_172766 = "{\"userId\":172766,\"shortId\":89413099,\"name\":\"女131002\",\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":33,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\",\"https://img.media.example/common/769ced7e-5ed0-4645-839a-fbbbbf140c74.png\"]}"

    /**
     * Template for generated senders. Its only %s is userId, filled with 10000 + slot, so slot 4
     * gives userId 10004. It is used when isMan() is false, and all its other fields are fixed.
     */
    const val UID_BOY = "{\"userId\":%s,\"shortId\":75339667,\"name\":\"男131000\",\"head\":\"https://img.media.example/test/172764/202403/22/17/1711099019113_5739.jpg\",\"gender\":\"male\",\"intimacyScore\":0,\"city\":\"广州市\",\"age\":34,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\",\"https://img.media.example/common/769ced7e-5ed0-4645-839a-fbbbbf140c74.png\"]}"

    /**
     * Same pattern as UID_BOY, used when isMan() is true, so generated senders differ only in
     * userId.
     */
    const val UID_GIRL = "{\"userId\":%s,\"shortId\":89413099,\"name\":\"女131002\",\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":33,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\",\"https://img.media.example/common/769ced7e-5ed0-4645-839a-fbbbbf140c74.png\"]}"

    /**
     * Body for CARD_REMIND when isMan() is true. It is only ever passed as a format argument, so
     * the % inside it is copied literally rather than read as a format specifier.
     */
    const val CARD_REMIND_BOY = "{\"title\":\"恭喜！你们的亲密度已达到10°C，超过99.9%的用户\",\"content\":\"守护她之后，你和她将成为守护伴侣，成为守护伴侣后将享受私聊免费\",\"btnText\":\"立即守护她\",\"deeplink\":\"friendto://guardmenu?tid=172766&type=GUARD\"}"
    /**
     * Body for CARD_REMIND otherwise. The doubled backslash in the source leaves a JSON newline
     * escape in the string, which a JSON parser turns into a line break.
     */
    const val CARD_REMIND_GIRL = "{\"title\":\"恭喜！你们的亲密度已达到10°C，超过99.9%的用户\",\"content\":\"对方守护之后\\n你可获得20800/39960/60000积分奖励\\n(对方与你聊天将享受私聊免费）\",\"btnText\":\"邀请他守护我\",\"deeplink\":\"friendto://guardmenu?tid=172764&type=INVITE\"}"

    // Builds a fake message JSON; the TEST_POSITION slot uses the current time, other slots are backdated by TEST_TIME.
    internal fun getData(key: Int, slot: Int, time: Long): String? {
        // Every branch follows one shape. The TEST_POSITION slot gets the fixed profile,
        // msgId-<time> and sendTime = time. Any other slot gets the template profile with userId
        // 10000 + slot, msgId-<slot> and sendTime = time − TEST_TIME. Trace: USER_GIFT, slot 3,
        // time 1,000,000,000, isMan() true gives msgId-3, userId 10003 and sendTime 481,600,000.
        // The escaped dollar sign leaves the literal text $STATE in each result, and nothing here
        // replaces it.
        val ret = when (key) {
            // The three media types share one path, and only the template picked into tmp differs.
            USER_TEXT,
            USER_IMAGE,
            USER_AUDIO -> {
                // Each of these templates takes three %s arguments in order: msgId, sender JSON,
                // sendTime.
                val tmp = when (key) {
                    // msgId and state sit inside quotes in the template, while sendUser and
                    // sendTime do not. The sender therefore lands as a nested object and the time
                    // as a bare number.
                    USER_TEXT -> "{\"msgId\":\"%s\",\"type\":\"USER_TEXT\",\"sendUser\":%s,\"labelList\":[\"<font color='#FF229E'>[同城]</font>\",\"<font color='#FF229E'>[缘分牵线]</font>\"],\"body\":{\"text\":\"内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容\"},\"sendTime\":%s,\"state\":\"\$STATE\"}"

                    USER_IMAGE -> "{\"msgId\":\"%s\",\"type\":\"USER_IMAGE\",\"sendUser\":%s,\"labelList\":[\"<font color='#FF229E'>[同城]</font>\",\"<font color='#FF229E'>[缘分牵线]</font>\"],\"body\":{\"textTips\":\"小秘书发现你俩今天特别有缘～别错过缘分，赶紧聊聊吧\",\"image\":\"https://img.media.example/test/172766/202405/22/17/1716371856614_9920.jpg\",\"textInList\":\"[图片]\"},\"sendTime\":%s,\"state\":\"\$STATE\"}"

                    USER_AUDIO -> "{\"msgId\":\"%s\",\"type\":\"USER_AUDIO\",\"sendUser\":%s,\"labelList\":[\"<font color='#FF229E'>[同城]</font>\",\"<font color='#FF229E'>[缘分牵线]</font>\"],\"body\":{\"audio\":\"https://img.media.example/test/172766/202411/05/11/1730777681740_9244.aac\",\"seconds\":8,\"textInList\":\"[语音]\"},\"sendTime\":%s,\"state\":\"\$STATE\"}"

                    else -> ""
                }

                // This slot check applies to all three templates alike.
                if (slot == TEST_POSITION) {
                    // isMan() is read again on every call, so a change of current user between
                    // calls changes the sender of later messages.
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        UID_172766
                    } else {
                        UID_172764
                    }
                    // The id comes from the time, so TEST_POSITION calls with different times
                    // produce distinct ids, and a repeated time repeats the id.
                    String.format(tmp, "msgId-$time", sendUser, time)
                } else {
                    // For example, time 600,000,000 becomes 81,600,000. A time below 518,400,000
                    // would go negative.
                    val newTime = time - TEST_TIME
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        String.format(UID_GIRL, 10000 + slot)
                    } else {
                        String.format(UID_BOY, 10000 + slot)
                    }
                    // The id comes from the slot, so repeating a slot reproduces the same id
                    // whatever the time; slot 2 is always msgId-2.
                    String.format(tmp, "msgId-$slot", sendUser, newTime)
                }
            }

            // USER_GIFT has the same body as USER_SEND_GIFT but keeps the two labelList entries,
            // which USER_SEND_GIFT leaves empty.
            USER_GIFT -> {
                if (slot == TEST_POSITION) {
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        UID_172766
                    } else {
                        UID_172764
                    }
                    // Both USER_GIFT paths format identical literal templates. Editing one without
                    // the other makes TEST_POSITION output and other slots diverge.
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"USER_GIFT\",\"sendUser\":%s,\"labelList\":[\"<font color='#FF229E'>[同城]</font>\",\"<font color='#FF229E'>[缘分牵线]</font>\"],\"body\":{\"textInList\":\"[礼物]\",\"text\":\"送出许愿瓶\",\"gid\":133,\"giftName\":\"许愿瓶\",\"giftIcon\":\"https://img.media.example/meta/xuyuanping.png\",\"mp4Url\":\"https://img.media.example/meta/xuyuanping.mp4\",\"count\":1,\"revenueScore\":800,\"intimacyScore\":2},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$time", sendUser, time
                    )
                } else {
                    val newTime = time - TEST_TIME
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        String.format(UID_GIRL, 10000 + slot)
                    } else {
                        String.format(UID_BOY, 10000 + slot)
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"USER_GIFT\",\"sendUser\":%s,\"labelList\":[\"<font color='#FF229E'>[同城]</font>\",\"<font color='#FF229E'>[缘分牵线]</font>\"],\"body\":{\"textInList\":\"[礼物]\",\"text\":\"送出许愿瓶\",\"gid\":133,\"giftName\":\"许愿瓶\",\"giftIcon\":\"https://img.media.example/meta/xuyuanping.png\",\"mp4Url\":\"https://img.media.example/meta/xuyuanping.mp4\",\"count\":1,\"revenueScore\":800,\"intimacyScore\":2},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$slot", sendUser, newTime
                    )
                }
            }

            // LOVE_LETTER: the trailing comma after the last format argument is allowed by Kotlin
            // and adds no argument.
            LOVE_LETTER -> {
                if (slot == TEST_POSITION) {
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        UID_172766
                    } else {
                        UID_172764
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"LOVE_LETTER\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"收到情书\",\"loveLetterId\":1,\"loveLetterIconUrl\":\"https://img.media.example/web/love_letter/love_letter_icon_code1.png\",\"loveLetterName\":\"爱意纸条\",\"loveLetterContent\":\"同心永结，相守相携\",\"intimacyScore\":29.900000000000002,\"textInList\":\"[告白情书]\"},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$time", sendUser, time,
                    )
                } else {
                    // Same backdating as every other non-TEST_POSITION path.
                    val newTime = time - TEST_TIME
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        String.format(UID_GIRL, 10000 + slot)
                    } else {
                        String.format(UID_BOY, 10000 + slot)
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"LOVE_LETTER\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"收到情书\",\"loveLetterId\":1,\"loveLetterIconUrl\":\"https://img.media.example/web/love_letter/love_letter_icon_code1.png\",\"loveLetterName\":\"爱意纸条\",\"loveLetterContent\":\"同心永结，相守相携\",\"intimacyScore\":29.900000000000002,\"textInList\":\"[告白情书]\"},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$slot", sendUser, newTime,
                    )
                }
            }

            // USER_TALK hard-codes fromUserId and toUserId inside the body, so those ids do not
            // follow the chosen sender or the slot.
            USER_TALK -> {
                if (slot == TEST_POSITION) {
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        UID_172766
                    } else {
                        UID_172764
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"USER_TALK\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"textInList\":\"收到一个默契话题\",\"title\":\"对方发起了默契话题\",\"tacitSubjectUserRecordVO\":{\"id\":1639,\"subject\":\"你喜欢运动吗？\",\"subjectOption\":[\"喜欢\",\"不喜欢\"],\"fromUserId\":172766,\"toUserId\":172813}},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$time", sendUser, time,
                    )
                } else {
                    val newTime = time - TEST_TIME
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        String.format(UID_GIRL, 10000 + slot)
                    } else {
                        String.format(UID_BOY, 10000 + slot)
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"USER_TALK\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"textInList\":\"收到一个默契话题\",\"title\":\"对方发起了默契话题\",\"tacitSubjectUserRecordVO\":{\"id\":1639,\"subject\":\"你喜欢运动吗？\",\"subjectOption\":[\"喜欢\",\"不喜欢\"],\"fromUserId\":172766,\"toUserId\":172813}},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$slot", sendUser, newTime,
                    )
                }
            }

            // MSG_DIST_IMITATE and USER_PRETEND carry the same body fields and differ only in the
            // audio link and seconds (7 here, 8 there).
            MSG_DIST_IMITATE -> {
                if (slot == TEST_POSITION) {
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        UID_172766
                    } else {
                        UID_172764
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"MSG_DIST_IMITATE\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"text\":\"fhhhv\",\"audio\":\"https://img.media.example/test/172766/202208/18/18/1660819013938_8619.aac\",\"seconds\":7,\"image\":\"https://img.media.example/test/172766/202405/22/17/1716371856614_9920.jpg\"},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$time", sendUser, time
                    )
                } else {
                    val newTime = time - TEST_TIME
                    // Same sender choice as the other branches, written as a single if-else
                    // expression.
                    val sendUser =
                        if (AppUserManager.getInstance().isMan()) String.format(
                            UID_GIRL, 10000 + slot
                        ) else String.format(UID_BOY, 10000 + slot)
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"MSG_DIST_IMITATE\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"text\":\"fhhhv\",\"audio\":\"https://img.media.example/test/172766/202208/18/18/1660819013938_8619.aac\",\"seconds\":7,\"image\":\"https://img.media.example/test/172766/202405/22/17/1716371856614_9920.jpg\"},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$slot", sendUser, newTime
                    )
                }
            }

            USER_PRETEND -> {
                if (slot == TEST_POSITION) {
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        UID_172766
                    } else {
                        UID_172764
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"USER_PRETEND\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"text\":\"fhhhv\",\"audio\":\"https://img.media.example/test/172766/202411/05/11/1730777681740_9244.aac\",\"seconds\":8,\"image\":\"https://img.media.example/test/172766/202405/22/17/1716371856614_9920.jpg\"},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$time", sendUser, time
                    )
                } else {
                    val newTime = time - TEST_TIME
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        String.format(UID_GIRL, 10000 + slot)
                    } else {
                        String.format(UID_BOY, 10000 + slot)
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"USER_PRETEND\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"text\":\"fhhhv\",\"audio\":\"https://img.media.example/test/172766/202411/05/11/1730777681740_9244.aac\",\"seconds\":8,\"image\":\"https://img.media.example/test/172766/202405/22/17/1716371856614_9920.jpg\"},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$slot", sendUser, newTime
                    )
                }
            }

            // LOVE_STORY: the sender changes with slot and isMan(), but the body is identical for
            // every slot.
            LOVE_STORY -> {
                if (slot == TEST_POSITION) {
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        UID_172766
                    } else {
                        UID_172764
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"LOVE_STORY\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"奔现故事\",\"textInList\":\"[我想发布与你的爱情故事，向大家展示我们的甜蜜旅程]\",\"loveStoryId\":132,\"loveStatus\":\"恋爱\"},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$time", sendUser, time
                    )
                } else {
                    val newTime = time - TEST_TIME
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        String.format(
                            UID_GIRL, 10000 + slot
                        )
                    } else {
                        String.format(UID_BOY, 10000 + slot)
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"LOVE_STORY\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"奔现故事\",\"textInList\":\"[我想发布与你的爱情故事，向大家展示我们的甜蜜旅程]\",\"loveStoryId\":132,\"loveStatus\":\"恋爱\"},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$slot", sendUser, newTime
                    )
                }
            }

            // EVAL_MSG: the avatars, nickname and texts are fixed in the body, so they stay the
            // same whichever sender is chosen.
            EVAL_MSG -> {
                if (slot == TEST_POSITION) {
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        UID_172766
                    } else {
                        UID_172764
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"EVAL_MSG\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"leftAva\":\"https://img.media.example/test/172764/202403/22/17/1711099019113_5739.jpg\",\"rightAva\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"nickName\":\"女131002\",\"content1\":\"我很感激上天让我遇到了你\",\"content2\":\"【女131002】评价了你，表示很喜欢\"},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$time", sendUser, time
                    )
                } else {
                    val newTime = time - TEST_TIME
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        String.format(
                            UID_GIRL, 10000 + slot
                        )
                    } else {
                        String.format(UID_BOY, 10000 + slot)
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"EVAL_MSG\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"leftAva\":\"https://img.media.example/test/172764/202403/22/17/1711099019113_5739.jpg\",\"rightAva\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"nickName\":\"女131002\",\"content1\":\"我很感激上天让我遇到了你\",\"content2\":\"【女131002】评价了你，表示很喜欢\"},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$slot", sendUser, newTime
                    )
                }
            }

            // USER_CHAT_INVITE and CARD_REMIND are the only branches whose templates take a fourth
            // %s argument.
            USER_CHAT_INVITE -> {

                // Chosen by isMan() before the slot check, so both slot paths share it. It goes
                // into a quoted JSON field, so it must contain no double quote or backslash.
                val deeplink = if (AppUserManager.getInstance().isMan()) {
                    "friendto://userInviteCall?voiceOnly=false&userId=172766&name=女131002&head=https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg&age=35&city=广州市"
                } else {
                    "friendto://userInviteCall?voiceOnly=false&userId=172764&name=男131000&head=https://img.media.example/test/172764/202403/22/17/1711099019113_5739.jpg&age=34&city=广州市"
                }

                if (slot == TEST_POSITION) {
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        UID_172766
                    } else {
                        UID_172764
                    }
                    // Argument order must match the template: msgId, sender, deeplink, then
                    // sendTime.
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"USER_CHAT_INVITE\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"对方邀请你\",\"subTitle\":\"开启语音、视频聊天\",\"buttonText\":\"开聊\",\"deeplink\":\"%s\",\"content\":\"开启后，即可接听对方发起的语音、视频通话，别错过和TA增进感情的机会哦~\"},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$time", sendUser, deeplink, time
                    )
                } else {
                    val newTime = time - TEST_TIME
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        String.format(
                            UID_GIRL, 10000 + slot
                        )
                    } else {
                        String.format(UID_BOY, 10000 + slot)
                    }

                    // Same four-argument template as the TEST_POSITION path, with the slot id and
                    // the backdated time.
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"USER_CHAT_INVITE\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"对方邀请你\",\"subTitle\":\"开启语音、视频聊天\",\"buttonText\":\"开聊\",\"deeplink\":\"%s\",\"content\":\"开启后，即可接听对方发起的语音、视频通话，别错过和TA增进感情的机会哦~\"},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$slot", sendUser, deeplink, newTime
                    )
                }
            }

            // LOVE_LETTER_TIPS carries a fixed four-entry loveLetters array, so only msgId, sender
            // and sendTime vary.
            LOVE_LETTER_TIPS -> {
                if (slot == TEST_POSITION) {
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        UID_172766
                    } else {
                        UID_172764
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"LOVE_LETTER_TIPS\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"亲密度已达5.2°C\",\"subTitle\":\"给她定制一封专属情书，告诉她你对她的爱意\",\"content\":\"愿得一人心，白首不相离\",\"textInList\":\"[告白情书]\",\"loveLetters\":[{\"id\":1,\"code\":1,\"name\":\"爱意纸条\",\"iconUrl\":\"https://img.media.example/web/love_letter/love_letter_icon_code1.png\",\"price\":299,\"maxWordCount\":10,\"textBoxUrl\":\"https://img.media.example/web/love_letter/love_letter_text_box_code1.png\",\"textBoxColor\":\"#FF22CF\",\"template\":\"同心永结，相守相携\"},{\"id\":2,\"code\":2,\"name\":\"甜蜜花笺\",\"iconUrl\":\"https://img.media.example/web/love_letter/love_letter_icon_code2.png\",\"price\":520,\"maxWordCount\":15,\"textBoxUrl\":\"https://img.media.example/web/love_letter/love_letter_text_box_code2.png\",\"textBoxColor\":\"#FF4B56\",\"template\":\"我的真心，愿让岁月去见证\"},{\"id\":3,\"code\":3,\"name\":\"浓情锦书\",\"iconUrl\":\"https://img.media.example/web/love_letter/love_letter_icon_code3.png\",\"aniUrl\":\"https://img.media.example/web/love_letter/love_letter_ani_code3.mp4\",\"price\":1314,\"maxWordCount\":20,\"textBoxUrl\":\"https://img.media.example/web/love_letter/love_letter_text_box_code3.png\",\"textBoxColor\":\"#16A1FF\",\"template\":\"故事很长，我长话短说，“喜欢你，很久了”\"},{\"id\":4,\"code\":4,\"name\":\"鸿雁飞书\",\"iconUrl\":\"https://img.media.example/web/love_letter/love_letter_icon_code4.png\",\"aniUrl\":\"https://img.media.example/web/love_letter/love_letter_ani_code4.mp4\",\"price\":3344,\"maxWordCount\":30,\"textBoxUrl\":\"https://img.media.example/web/love_letter/love_letter_text_box_code4.png\",\"textBoxColor\":\"#905EFF\",\"template\":\"有一种爱情，叫白头偕老，有一种幸福，叫有你相伴\"}]},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$time", sendUser, time
                    )
                } else {
                    val newTime = time - TEST_TIME
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        String.format(
                            UID_GIRL, 10000 + slot
                        )
                    } else {
                        String.format(UID_BOY, 10000 + slot)
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"LOVE_LETTER_TIPS\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"亲密度已达5.2°C\",\"subTitle\":\"给她定制一封专属情书，告诉她你对她的爱意\",\"content\":\"愿得一人心，白首不相离\",\"textInList\":\"[告白情书]\",\"loveLetters\":[{\"id\":1,\"code\":1,\"name\":\"爱意纸条\",\"iconUrl\":\"https://img.media.example/web/love_letter/love_letter_icon_code1.png\",\"price\":299,\"maxWordCount\":10,\"textBoxUrl\":\"https://img.media.example/web/love_letter/love_letter_text_box_code1.png\",\"textBoxColor\":\"#FF22CF\",\"template\":\"同心永结，相守相携\"},{\"id\":2,\"code\":2,\"name\":\"甜蜜花笺\",\"iconUrl\":\"https://img.media.example/web/love_letter/love_letter_icon_code2.png\",\"price\":520,\"maxWordCount\":15,\"textBoxUrl\":\"https://img.media.example/web/love_letter/love_letter_text_box_code2.png\",\"textBoxColor\":\"#FF4B56\",\"template\":\"我的真心，愿让岁月去见证\"},{\"id\":3,\"code\":3,\"name\":\"浓情锦书\",\"iconUrl\":\"https://img.media.example/web/love_letter/love_letter_icon_code3.png\",\"aniUrl\":\"https://img.media.example/web/love_letter/love_letter_ani_code3.mp4\",\"price\":1314,\"maxWordCount\":20,\"textBoxUrl\":\"https://img.media.example/web/love_letter/love_letter_text_box_code3.png\",\"textBoxColor\":\"#16A1FF\",\"template\":\"故事很长，我长话短说，“喜欢你，很久了”\"},{\"id\":4,\"code\":4,\"name\":\"鸿雁飞书\",\"iconUrl\":\"https://img.media.example/web/love_letter/love_letter_icon_code4.png\",\"aniUrl\":\"https://img.media.example/web/love_letter/love_letter_ani_code4.mp4\",\"price\":3344,\"maxWordCount\":30,\"textBoxUrl\":\"https://img.media.example/web/love_letter/love_letter_text_box_code4.png\",\"textBoxColor\":\"#905EFF\",\"template\":\"有一种爱情，叫白头偕老，有一种幸福，叫有你相伴\"}]},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$slot", sendUser, newTime
                    )
                }
            }

            // INVITE_SEND_GIFT: the title text and gift object are fixed, independent of the
            // chosen sender.
            INVITE_SEND_GIFT -> {
                if (slot == TEST_POSITION) {
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        UID_172766
                    } else {
                        UID_172764
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"INVITE_SEND_GIFT\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"<font color='#D64DFF'>女131002</font>邀请你点亮\",\"textInList\":\"[礼物邀请]\",\"gift\":{\"gid\":443,\"icon\":\"https://img.media.example/common/3601f6ab-fd4a-4c7f-b017-8b6883e85647.png\",\"name\":\"龙舟琴韵\",\"price\":1,\"mp4Url\":\"https://img.media.example/common/921af2db-e2ee-44be-8c21-1f322b4bb9df.mp4\",\"intimacyScore\":0.1,\"description\":\"\",\"giftLabel\":\"\",\"multiple\":false,\"wishGift\":false}},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$time", sendUser, time
                    )
                } else {
                    val newTime = time - TEST_TIME
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        String.format(UID_GIRL, 10000 + slot)
                    } else {
                        String.format(UID_BOY, 10000 + slot)
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"INVITE_SEND_GIFT\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"<font color='#D64DFF'>女131002</font>邀请你点亮\",\"textInList\":\"[礼物邀请]\",\"gift\":{\"gid\":443,\"icon\":\"https://img.media.example/common/3601f6ab-fd4a-4c7f-b017-8b6883e85647.png\",\"name\":\"龙舟琴韵\",\"price\":1,\"mp4Url\":\"https://img.media.example/common/921af2db-e2ee-44be-8c21-1f322b4bb9df.mp4\",\"intimacyScore\":0.1,\"description\":\"\",\"giftLabel\":\"\",\"multiple\":false,\"wishGift\":false}},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$slot", sendUser, newTime
                    )
                }
            }

            // CARD_REMIND takes its whole body from a constant, inserted unquoted so it becomes a
            // nested JSON object.
            CARD_REMIND -> {
                val cardRemind = if (AppUserManager.getInstance().isMan()) {
                    CARD_REMIND_BOY
                } else {
                    CARD_REMIND_GIRL
                }

                if (slot == TEST_POSITION) {
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        UID_172766
                    } else {
                        UID_172764
                    }

                    // The template's four %s slots are msgId, sender, body and sendTime. The %
                    // signs inside the body are never parsed because the body is an argument.
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"CARD_REMIND\",\"sendUser\":%s,\"labelList\":[],\"body\":%s,\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$time", sendUser, cardRemind, time
                    )
                } else {
                    val newTime = time - TEST_TIME
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        String.format(UID_GIRL, 10000 + slot)
                    } else {
                        String.format(UID_BOY, 10000 + slot)
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"CARD_REMIND\",\"sendUser\":%s,\"labelList\":[],\"body\":%s,\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$slot", sendUser, cardRemind, newTime
                    )
                }
            }

            // USER_SEND_GIFT repeats the USER_GIFT body with an empty labelList.
            USER_SEND_GIFT -> {
                if (slot == TEST_POSITION) {
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        UID_172766
                    } else {
                        UID_172764
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"USER_SEND_GIFT\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"textInList\":\"[礼物]\",\"text\":\"送出许愿瓶\",\"gid\":133,\"giftName\":\"许愿瓶\",\"giftIcon\":\"https://img.media.example/meta/xuyuanping.png\",\"mp4Url\":\"https://img.media.example/meta/xuyuanping.mp4\",\"count\":1,\"revenueScore\":800,\"intimacyScore\":2},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$time", sendUser, time
                    )
                } else {
                    val newTime = time - TEST_TIME
                    val sendUser = if (AppUserManager.getInstance().isMan()) {
                        String.format(UID_GIRL, 10000 + slot)
                    } else {
                        String.format(UID_BOY, 10000 + slot)
                    }
                    String.format(
                        "{\"msgId\":\"%s\",\"type\":\"USER_SEND_GIFT\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"textInList\":\"[礼物]\",\"text\":\"送出许愿瓶\",\"gid\":133,\"giftName\":\"许愿瓶\",\"giftIcon\":\"https://img.media.example/meta/xuyuanping.png\",\"mp4Url\":\"https://img.media.example/meta/xuyuanping.mp4\",\"count\":1,\"revenueScore\":800,\"intimacyScore\":2},\"sendTime\":%s,\"state\":\"\$STATE\"}",
                        "msgId-$slot", sendUser, newTime
                    )
                }
            }

            else -> null
        }
        // Null only for keys outside 1 to 15, so callers must handle a missing message.
        return ret
    }
}
