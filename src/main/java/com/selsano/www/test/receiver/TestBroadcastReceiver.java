/*
 * Builds canned JSON message payloads from a broadcast's action string and extras, then hands each
 * finished string to TestMsgTool.test, calls TestUnknownMsg.INSTANCE for deletes and generated
 * batches, or shows a VipOpenDialog directly. Nothing runs unless AppUtils.isDebug() is true and
 * the intent carries an action. Each call reads the clock once, so the msgId and sendTime built
 * for one broadcast agree. The sender profile is chosen from AppUserManager.isBoy() so that it
 * carries the opposite gender field. No state survives between broadcasts.
 */
package com.selsano.www.test.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.math.MathUtils;
import androidx.fragment.app.FragmentActivity;

import com.selsano.www.dialog.VipOpenDialog;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.bean.VipDailyBean;
import com.selsano.www.test.message.TestMsgTool;
import com.selsano.www.test.message.TestUnknownMsg;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.GsonUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no fields, so every onReceive call starts from nothing and works only from the intent, the
 * clock and the current user's gender. The action decides the payload. The int extras msg_type,
 * msg_size, del_type and row_id, and the string extras payloadType, string1 and string2, only
 * adjust the branches that read them.
 */
public class TestBroadcastReceiver extends BroadcastReceiver {

    /**
     * Reads every extra up front so the log line can show them, then dispatches on the action.
     * Most branches end in a single TestMsgTool.test call with one JSON string. Unknown actions
     * fall to the default branch, which sends something only when payloadType is given.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Checked before anything else, so outside debug builds every action is ignored, including
        // the delete actions. No extras are read and nothing is logged.
        if (!AppUtils.isDebug()) {
            return;
        }
        // A null intent returns before getAction, which would otherwise throw
        // NullPointerException.
        if (intent == null) {
            return;
        }
        // Read before the null check below, so a broadcast without an action is still logged
        // (showing null) before it is dropped.
        String action = intent.getAction();
        // Absent int extras default to 0. msgType picks a variant only in USER_PRETEND,
        // SHARE_DYNAMIC and the default branch; anywhere else it is ignored.
        int msgType = intent.getIntExtra("msg_type", 0);
        // A count passed as-is to TestUnknownMsg.INSTANCE.test and test2, so it arrives as 0 when
        // the extra is absent. Only USER_PRETEND clamps it before use.
        int msgSize = intent.getIntExtra("msg_size", 0);
        // delType and rowId are read only by DELETE_BY_ID; every other action ignores them.
        int delType = intent.getIntExtra("del_type", 0);
        int rowId = intent.getIntExtra("row_id", 0);
        // getStringExtra returns null when the key is absent. Only the default branch reads
        // payloadType, and there a null or blank value stops processing.
        String payloadType = intent.getStringExtra("payloadType");
        // string1 and string2 feed only RED_PACKET, where String.format writes a null argument as
        // the text null.
        String redPacketTitle = intent.getStringExtra("string1");
        String redPacketName = intent.getStringExtra("string2");
        // Logs every broadcast that passes the debug and null-intent checks, before the action is
        // known to be non-null or recognised.
        Log.d("TestBroadcastReceiver", "onReceive: " + action + "，msgType："+msgType+"，msgSize："+msgSize+"，payloadType："+payloadType);
        // A switch on a null String throws NullPointerException, so this return must stay ahead of
        // the switch.
        if (action == null) {
            return;
        }
        // One clock reading serves the whole broadcast. With a reading of 1000, msgId becomes
        // "msgId-1000" and sendTime "1000". Builders that use these two values therefore get
        // matching identifiers and times. Repeated broadcasts get new values, unlike the payloads
        // whose ids are written into the literal.
        long currentTimeMillis = System.currentTimeMillis();
        String msgId = "msgId-"+currentTimeMillis;
        String sendTime = currentTimeMillis+"";
        // Default sender profile, inserted unquoted into templates through %s, so it must stay a
        // complete JSON object. It carries gender male. When isBoy() is true it is swapped for a
        // profile with gender female, so the sender's gender field is always the opposite of what
        // isBoy reports.
        String user = "{\"userId\":172764,\"shortId\":75339667,\"name\":\"男131000\",\"head\":\"https://img.media.example/test/172764/202403/22/17/1711099019113_5739.jpg\",\"gender\":\"male\",\"intimacyScore\":0,\"city\":\"广州市\",\"age\":34,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\",\"https://img.media.example/common/769ced7e-5ed0-4645-839a-fbbbbf140c74.png\"]}";
        if (AppUserManager.getInstance().isBoy()) {
            user = "{\"userId\":172766,\"shortId\":89413099,\"name\":\"女131002\",\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":33,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\",\"https://img.media.example/common/769ced7e-5ed0-4645-839a-fbbbbf140c74.png\"]}";
        }
        // Each case builds its payload in full and ends in break, so no case falls through into
        // the next. Actions not listed here reach the default branch.
        switch (action) {
            // The three delete actions map to fixed integer codes passed to
            // TestUnknownMsg.INSTANCE.delete. The codes do not follow the order of the cases:
            // DELETE_ALL_MSG uses 0, DELETE_NOTICE_REMOTE uses 2 and DELETE_NOTICE_ALL uses 1.
            case "android.action.app.test.DELETE_ALL_MSG":
                TestUnknownMsg.INSTANCE.delete(0);
                break;

            case "android.action.app.test.DELETE_NOTICE_REMOTE":
                TestUnknownMsg.INSTANCE.delete(2);
                break;

            case "android.action.app.test.DELETE_NOTICE_ALL":
                TestUnknownMsg.INSTANCE.delete(1);
                break;

            // Logs the two delete extras again, because the general log line above does not
            // include them. Both are 0 when the sender omits them, and that 0 pair is passed on
            // unchanged.
            case "android.action.app.test.DELETE_BY_ID":
                Log.d("TestBroadcastReceiver", "onReceive: " + action + "，delType："+delType+"，rowId："+rowId);
                TestUnknownMsg.INSTANCE.deleteById(delType, rowId);
                break;

            // Fully literal payload: msgId and sendTime are fixed in the string, so every
            // READ_STATUS broadcast delivers an identical message.
            case "android.action.app.test.READ_STATUS":
                TestMsgTool.test("{\"msgId\":\"5c50a1c5017341ce97976b75fb4f18de\",\"type\":\"READ_STATUS\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"targetUserId\":172766,\"readTime\":1730861864912},\"sendTime\":1730861864912,\"state\":\"$STATE\"}");
                break;

            // The action name and the payload type differ: this action sends type TOP_POPUP. The
            // body carries a confirm button, a cancel button, a deeplink and a second value of 5.
            case "android.action.app.test.COMM_POP":
                TestMsgTool.test("{\"msgId\":\"281e3d8c26e2480988d77b703728d3c8\",\"type\":\"TOP_POPUP\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"title\":\"标题\",\"content\":\"内容\",\"confirmBtn\":\"确定\",\"cancelBtn\":\"取消\",\"deeplink\":\"friendto://vipcenter\",\"second\":5},\"sendTime\":1722413726699,\"state\":\"$STATE\"}");
                break;

            // The HTML in content is escaped twice. Java turns \\\" into \", so the JSON string
            // contains escaped quotes around the colour values, which keeps the font tags inside a
            // valid JSON string. This payload has no labelList or state fields.
            case "android.action.app.test.MSG_DIST_TIPS":
                TestMsgTool.test("{\"msgId\":\"06b8449735a24f948142dfe35fd334e5\",\"type\":\"MSG_DIST_TIPS\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0.0,\"age\":0},\"body\":{\"title\":\"缘分匹配已到上限\",\"content\":\"<font color=\\\"#6A6275\\\">当前你的推荐上限为</font><font color=\\\"#FF6044\\\"><strong>20</strong></font><font color=\\\"#6A6275\\\">次，可通过聊天、视频、礼物、以及主动打招呼，提升你的收益。当你的积分收益达到</font><font color=\\\"#FF6044\\\"><strong>9000</strong></font><font color=\\\"#6A6275\\\">积分时，你的推荐上限将提高至</font><font color=\\\"#FF6044\\\"><strong>30</strong></font><font color=\\\"#6A6275\\\">次</font>\",\"deeplink\":\"friendto://index\",\"btnText\":\"前往主页主动搭讪\"},\"sendTime\":1664279409224}");
                break;

            // Code 7 with the raw msgSize; an absent msg_size extra arrives here as 0.
            case "android.action.app.test.MSG_DIST_IMITATE":
                TestUnknownMsg.INSTANCE.test(7, msgSize);
                break;

            // USER_TEXT, USER_IMAGE, USER_AUDIO and USER_GIFT share test2 and differ only in the
            // first argument, 1 through 4 in case order. Each passes the unclamped msgSize.
            case "android.action.app.test.USER_TEXT":
                TestUnknownMsg.INSTANCE.test2(1, msgSize);
                break;

            case "android.action.app.test.USER_IMAGE":
                TestUnknownMsg.INSTANCE.test2(2, msgSize);
                break;

            case "android.action.app.test.USER_AUDIO":
                TestUnknownMsg.INSTANCE.test2(3, msgSize);
                break;

            case "android.action.app.test.USER_GIFT":
                TestUnknownMsg.INSTANCE.test2(4, msgSize);
                break;

            // test (not test2) with code 14, again with the raw msgSize.
            case "android.action.app.test.CARD_REMIND":
                TestUnknownMsg.INSTANCE.test(14, msgSize);
                break;

            // test with code 15 and the raw msgSize.
            case "android.action.app.test.USER_SEND_GIFT":
                TestUnknownMsg.INSTANCE.test(15, msgSize);
                break;

            // Uses String.replace on bracketed tokens instead of String.format, because the title
            // contains a literal "99.9%" followed by a character that is not a format conversion.
            // Passing this template to String.format would throw. The id becomes "msgId" plus the
            // time with no hyphen, so it differs from the msgId variable. The time token sits
            // outside quotes and ends up as a JSON number.
            case "android.action.app.test.CARD_REMIND_BOY":
                TestMsgTool.test("{\"msgId\":\"[test-msgId]\",\"type\":\"CARD_REMIND\",\"sendUser\":{\"userId\":172766,\"shortId\":89413099,\"name\":\"女131002\",\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"gender\":\"female\",\"intimacyScore\":15922.1,\"age\":33,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\"]},\"labelList\":[],\"body\":{\"title\":\"恭喜！你们的亲密度已达到10°C，超过99.9%的用户\",\"content\":\"守护她之后，你和她将成为守护伴侣，成为守护伴侣后将享受私聊免费\",\"btnText\":\"立即守护她\",\"deeplink\":\"friendto://guardmenu?tid=172766&type=GUARD\"},\"sendTime\":[test-sendTime],\"state\":\"$STATE\"}"
                        .replace("[test-msgId]","msgId"+currentTimeMillis)
                        .replace("[test-sendTime]",sendTime)
                );
                break;

            // Same token replacement as CARD_REMIND_BOY, and for the same reason: the title also
            // contains "99.9%". Here the sender profile has gender male and the deeplink type is
            // INVITE rather than GUARD.
            case "android.action.app.test.CARD_REMIND_GIRL":
                TestMsgTool.test("{\"msgId\":\"[test-msgId]\",\"type\":\"CARD_REMIND\",\"sendUser\":{\"userId\":172764,\"shortId\":75339667,\"name\":\"男131000\",\"head\":\"https://img.media.example/test/172764/202403/22/17/1711099019113_5739.jpg\",\"gender\":\"male\",\"intimacyScore\":15922.1,\"age\":34,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\"]},\"labelList\":[],\"body\":{\"title\":\"恭喜！你们的亲密度已达到10°C，超过99.9%的用户\",\"content\":\"对方守护之后\\n你可获得20800/39960/60000积分奖励\\n(对方与你聊天将享受私聊免费）\",\"btnText\":\"邀请他守护我\",\"deeplink\":\"friendto://guardmenu?tid=172764&type=INVITE\"},\"sendTime\":[test-sendTime],\"state\":\"$STATE\"}"
                        .replace("[test-msgId]","msgId"+currentTimeMillis)
                        .replace("[test-sendTime]",sendTime)
                );
                break;

            // The format arguments fill four slots in order: msgId (quoted), a literal system
            // sender object, the product 2*3600*1000 = 7200000 written as a bare number in
            // body.time, and sendTime as a bare number.
            case "android.action.app.test.POPUP_VIP_RENEW":
                TestMsgTool.test(String.format("{\"msgId\":\"%s\",\"type\":\"VIP_RENEWAL_GUIDE\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"originalPrice\":68,\"price\":58,\"time\":%s,\"img\":\"https://img.media.example/common/872efffde1c94d298d4c.png\"},\"sendTime\":%s,\"state\":\"$STATE\"}",msgId,"{\"userId\":10000,\"shortId\":10000,\"name\":\"友恋\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0.0}",2*3600*1000,sendTime));
                break;

            // Sends LOVE_STORY from the gender-selected user profile, with this broadcast's msgId
            // and sendTime. Only the three %s slots vary.
            case "android.action.app.test.LOVE_STORY":
                TestMsgTool.test(String.format("{\"msgId\":\"%s\",\"type\":\"LOVE_STORY\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"奔现故事\",\"textInList\":\"[我想发布与你的爱情故事，向大家展示我们的甜蜜旅程]\",\"loveStoryId\":132,\"loveStatus\":\"恋爱\"},\"sendTime\":%s,\"state\":\"$STATE\"}",msgId,user,sendTime));
                break;

            // Literal USER_VISIT payload with an empty body object; only the sendUser data
            // distinguishes it.
            case "android.action.app.test.USER_VISIT":
                TestMsgTool.test("{\"msgId\":\"95571983173e45c4b79dcc3ea0938a67\",\"type\":\"USER_VISIT\",\"sendUser\":{\"userId\":172766,\"shortId\":89413099,\"name\":\"女131002\",\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"gender\":\"female\",\"intimacyScore\":8788.2,\"age\":33,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\"]},\"labelList\":[],\"body\":{},\"sendTime\":1710922309470,\"state\":\"$STATE\"}");
                break;

            // body.time is set to the current time plus 10*60*1000 = 600000. With a reading of
            // 1000000, the token becomes 1600000. The int product is widened when it is added to
            // the long clock value, so it cannot overflow. msgId and sendTime stay fixed in the
            // literal.
            case "android.action.app.test.USER_COUPON_TIPS":
                TestMsgTool.test("{\"msgId\":\"c780210a0cac4a928f9e11e7fc143760\",\"type\":\"USER_COUPON_TIPS\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"icon\":\"https://img.media.example/common/lightnewboy.png\",\"desc\":\"<font color='#FF7B43'>¥10</font>\",\"time\":[test-expiredTime],\"chargeBean\":{\"alipayCatalogCode\":\"alih5_5356\",\"wechatCatalogCode\":\"wxh5_5356\",\"vipName\":\"月会员\",\"amount\":49,\"virtualAmount\":138,\"discount\":89,\"coin\":200,\"discountContent\":\"立省89元\"}},\"sendTime\":1715741168705,\"state\":\"$STATE\"}"
                        .replace("[test-expiredTime]",(currentTimeMillis+10*60*1000)+"")
                );
                break;

            // A single %s takes the fixed system sender. The template contains no other percent
            // signs, so String.format leaves the HTML anchor in content untouched.
            case "android.action.app.test.INVITE_REAL_AUTH":
                TestMsgTool.test(String.format("{\"msgId\":\"d11bdfd9d0aa4ad6814e68272b270da2\",\"type\":\"ACCOST_POPUP\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"您有一条新的搭讪消息\",\"content\":\"131006对你很感兴趣，希望认识更真实的你，邀请你<a href='friendto://auth'>真人认证</a>\",\"btnText\":\"去看看\",\"deeplink\":\"friendto://chat?tid=172887\",\"cancelBtnText\":\"下次再说\"},\"sendTime\":1746777313609,\"state\":\"$STATE\"}","{\"userId\":10000,\"shortId\":10000,\"name\":\"友恋\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0.0}"));
                break;

            // The two candidate payloads match except for the online user in the body. The second
            // one, whose body user has gender female, is chosen when isBoy() is true.
            case "android.action.app.test.CHAT_ONLINE_NOTIFY":
                String chatOnlineNotify1 = "{\"msgId\":\"4406f7cd6aab4e72ba4ebd9898d3dcfb\",\"type\":\"CHAT_ONLINE_NOTIFY\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"userId\":172764,\"name\":\"男131000\",\"onlineTime\":1713430793555,\"head\":\"https://img.media.example/test/172764/202403/22/17/1711099019113_5739.jpg\",\"sayhiContent\":\"你的亲密好友上线啦，和她打个招呼吧～\",\"intimacyScore\":532.1},\"sendTime\":1713430794279,\"state\":\"$STATE\"}";
                String chatOnlineNotify2 = "{\"msgId\":\"4406f7cd6aab4e72ba4ebd9898d3dcfb\",\"type\":\"CHAT_ONLINE_NOTIFY\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"userId\":172766,\"name\":\"女131002\",\"onlineTime\":1713430793555,\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"sayhiContent\":\"你的亲密好友上线啦，和她打个招呼吧～\",\"intimacyScore\":532.1},\"sendTime\":1713430794279,\"state\":\"$STATE\"}";
                if (AppUserManager.getInstance().isBoy()) {
                    chatOnlineNotify1 = chatOnlineNotify2;
                }
                TestMsgTool.test(chatOnlineNotify1);
                break;

            // Older envelope shape: no labelList or state field, and the sender object has no age.
            case "android.action.app.test.USER_MOMENT_LIKE":
                TestMsgTool.test("{\"msgId\":\"054e71da5870456f8aeddd2c6896970f\",\"type\":\"USER_MOMENT_LIKE\",\"sendUser\":{\"userId\":100548,\"shortId\":31716327,\"name\":\"男用户13100\",\"head\":\"\",\"gender\":\"male\",\"intimacyScore\":12949.1},\"body\":{},\"sendTime\":1643121012392}");
                break;

            // USER_UPGRADE_1 and USER_UPGRADE_2 differ only in body.type (1 or 2) and the content
            // text. They share one fixed msgId and sendTime.
            case "android.action.app.test.USER_UPGRADE_1":
                TestMsgTool.test("{\"msgId\":\"97a05dd2460448c88dc0da1e6d0b7b9f\",\"type\":\"USER_UPGRADE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"type\":1,\"content\":\"恭喜，你的魅力等级已经升级到Lv16\",\"head\":\"https://img.static.example/default_male.png\",\"level\":16},\"sendTime\":1716877775156,\"state\":\"$STATE\"}");
                break;

            case "android.action.app.test.USER_UPGRADE_2":
                TestMsgTool.test("{\"msgId\":\"97a05dd2460448c88dc0da1e6d0b7b9f\",\"type\":\"USER_UPGRADE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"type\":2,\"content\":\"恭喜，你的财富等级已经升级到Lv16\",\"head\":\"https://img.static.example/default_male.png\",\"level\":16},\"sendTime\":1716877775156,\"state\":\"$STATE\"}");
                break;

            // This body matches the one the default branch builds for msg_type 2. This case,
            // though, keeps a fixed msgId and sendTime.
            case "android.action.app.test.USER_WARN":
                TestMsgTool.test("{\"msgId\":\"e458d6706a6c443292be58f80dd43f9d\",\"type\":\"USER_WARN\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"title\":\"继续通话邀请\",\"content\":\"您与晚风.已通话3分钟，如您10分钟内继续与晚风.通话超过1分钟，即可额外获得100积分\",\"deeplink\":\"friendto://videocall?tid=1759007\",\"btnText\":\"继续视频通话\"},\"sendTime\":1721099649879,\"state\":\"$STATE\"}");
                break;

            // The envelope has a numeric msgId of 0, a top-level callId and no sendUser. Any
            // consumer must accept a message without a sender.
            case "android.action.app.test.CALL_TASK":
                TestMsgTool.test("{\"msgId\":0,\"callId\":1778959,\"type\":\"CALL_TASK\",\"body\":{\"name\":\"DAILY_BOY#VIDEO\",\"total\":60,\"noticeTime\":30},\"sendTime\":1730428169765}");
                break;

            // Minimal envelope: numeric msgId 0, an empty body, and no sender or state.
            case "android.action.app.test.USER_COUPON_OBTAIN":
                TestMsgTool.test("{\"msgId\":0,\"type\":\"USER_COUPON_OBTAIN\",\"body\":{},\"sendTime\":1730428169765}");
                break;

            // body.user is a list of eight entries that alternate between two profiles, four of
            // each. USER_PROP_OBTAIN_2 sends the same payload with only the first two entries.
            case "android.action.app.test.USER_PROP_OBTAIN_6":
                TestMsgTool.test("{\"msgId\":\"b6238c1acff04ee6bf0e8f793c122b03\",\"type\":\"GIVE_LIGHTNING_VIDEO_CARD\",\"sendUser\":{\"userId\":10000,\"shortId\":10000},\"labelList\":[],\"body\":{\"titleImg\":\"https://img.media.example/card/give_lightning_video_card_title.png\",\"cardIcon\":\"https://img.media.example/card/give_lightning_video_card_icon.png\",\"cardTitle\":\"可在视频通话时抵扣金币消耗\",\"cardPrice\":\"抵扣后视频通话：<font color='#A836FF'>50金币/分钟</font>\",\"btnPrice\":\"闪聊卡抵扣后50金币/分钟\",\"time\":720000,\"user\":[{\"userId\":172766,\"shortId\":89413099,\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131002\",\"gender\":\"female\",\"age\":33,\"city\":\"广州市\"},{\"userId\":172812,\"shortId\":95450597,\"head\":\"https://img.media.example/test/172812/202401/09/19/1704800540901_9451.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131003\",\"gender\":\"female\",\"age\":34},{\"userId\":172766,\"shortId\":89413099,\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131002\",\"gender\":\"female\",\"age\":33,\"city\":\"广州市\"},{\"userId\":172812,\"shortId\":95450597,\"head\":\"https://img.media.example/test/172812/202401/09/19/1704800540901_9451.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131003\",\"gender\":\"female\",\"age\":34},{\"userId\":172766,\"shortId\":89413099,\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131002\",\"gender\":\"female\",\"age\":33,\"city\":\"广州市\"},{\"userId\":172812,\"shortId\":95450597,\"head\":\"https://img.media.example/test/172812/202401/09/19/1704800540901_9451.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131003\",\"gender\":\"female\",\"age\":34},{\"userId\":172766,\"shortId\":89413099,\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131002\",\"gender\":\"female\",\"age\":33,\"city\":\"广州市\"},{\"userId\":172812,\"shortId\":95450597,\"head\":\"https://img.media.example/test/172812/202401/09/19/1704800540901_9451.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131003\",\"gender\":\"female\",\"age\":34}]},\"sendTime\":1716261389920,\"state\":\"$STATE\"}");
                break;

            // Same fixed msgId and sendTime as USER_PROP_OBTAIN_6. Only the length of body.user
            // differs.
            case "android.action.app.test.USER_PROP_OBTAIN_2":
                TestMsgTool.test("{\"msgId\":\"b6238c1acff04ee6bf0e8f793c122b03\",\"type\":\"GIVE_LIGHTNING_VIDEO_CARD\",\"sendUser\":{\"userId\":10000,\"shortId\":10000},\"labelList\":[],\"body\":{\"titleImg\":\"https://img.media.example/card/give_lightning_video_card_title.png\",\"cardIcon\":\"https://img.media.example/card/give_lightning_video_card_icon.png\",\"cardTitle\":\"可在视频通话时抵扣金币消耗\",\"cardPrice\":\"抵扣后视频通话：<font color='#A836FF'>50金币/分钟</font>\",\"btnPrice\":\"闪聊卡抵扣后50金币/分钟\",\"time\":720000,\"user\":[{\"userId\":172766,\"shortId\":89413099,\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131002\",\"gender\":\"female\",\"age\":33,\"city\":\"广州市\"},{\"userId\":172812,\"shortId\":95450597,\"head\":\"https://img.media.example/test/172812/202401/09/19/1704800540901_9451.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131003\",\"gender\":\"female\",\"age\":34}]},\"sendTime\":1716261389920,\"state\":\"$STATE\"}");
                break;

            // Literal LIVING_GUIDE_POPUP payload, with the cover image, title and watchedNum fixed
            // in the body.
            case "android.action.app.test.LIVING_GUIDE_POPUP":
                TestMsgTool.test("{\"msgId\":\"f06f4e7a90d44fd1a8ed84e68e80eb5c\",\"type\":\"LIVING_GUIDE_POPUP\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"livingId\":111111,\"liveCoverUrl\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg?x-tos-process=image/resize,p_30\",\"liveTitle\":\"直播标题\",\"watchedNum\":1},\"sendTime\":1716882118456,\"state\":\"$STATE\"}");
                break;

            // Fixed payload with an empty body and no labelList or state.
            case "android.action.app.test.LIKE_RECORD":
                TestMsgTool.test("{\"msgId\":\"e96c7834b43f4dad8edff3302caa57c0\",\"type\":\"LIKE_RECORD\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"友恋\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0.0},\"body\":{},\"sendTime\":1640574166118}");
                break;

            // A different envelope shape from every other case here: clientMsgId and data take the
            // place of msgId, sendUser and body.
            case "android.action.app.test.REFUSE_TIPS":
                TestMsgTool.test("{\"clientMsgId\":1642508009237,\"type\":\"REFUSE_TIPS\",\"data\":{\"content\":\"<font color='#FFFFFF'>赠送金币只能和每个女嘉宾发3条消息，充值后，正常聊天，</font><a href='friendto://charge'>点击前往充值</a>\"}}");
                break;

            // Fixed payload with an empty body, in the older shape without labelList or state.
            case "android.action.app.test.CHARGE_SUCCESS":
                TestMsgTool.test("{\"msgId\":\"468b0f5e651f40dfb8df61ce2149c2e2\",\"type\":\"CHARGE_SUCCESS\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"友恋\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0.0},\"body\":{},\"sendTime\":1642060155173}");
                break;

            // Unlike the numbered VIP_CHARGE actions, each list item here also carries a label
            // field. vipMode is 1 and cardMode is 1, with three items.
            case "android.action.app.test.VIP_CHARGE_OPEN":
                TestMsgTool.test("{\"msgId\":\"cd306336119e4e24bd5ea852032186c2\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"vipMode\":1,\"cardMode\":1,\"list\":[{\"label\":\"奖励道具\",\"icon\":\"https://img.media.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"label\":\"奖励道具\",\"icon\":\"https://img.media.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30},{\"label\":\"奖励道具\",\"icon\":\"https://img.media.example/f22a0647664b4e799cd9fbf9ca187fab.png\",\"name\":\"视频八折券\",\"count\":1}]},\"sendTime\":1714360043001,\"state\":\"$STATE\"}");
                break;

            // The suffix on every VIP_CHARGE_a_b_c action reads as vipMode, cardMode and number of
            // list items. For example, 1_0_0 sends vipMode 1, cardMode 0 and an empty list; 2_1_3
            // sends vipMode 2, cardMode 1 and three items. All mode 1 and mode 2 variants share
            // one msgId and sendTime.
            case "android.action.app.test.VIP_CHARGE_1_0_0":
                TestMsgTool.test("{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[],\"vipMode\":1,\"cardMode\":0},\"sendTime\":1714032961839,\"state\":\"$STATE\"}");
                break;

            // vipMode 1 and cardMode 0, with four items.
            case "android.action.app.test.VIP_CHARGE_1_0_4":
                TestMsgTool.test("{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30},{\"icon\":\"https://img.media.example/f22a0647664b4e799cd9fbf9ca187fab.png\",\"name\":\"视频八折券\",\"count\":1}],\"vipMode\":1,\"cardMode\":0},\"sendTime\":1714032961839,\"state\":\"$STATE\"}");
                break;

            // Same four items as 1_0_4; only cardMode changes, to 1.
            case "android.action.app.test.VIP_CHARGE_1_1_4":
                TestMsgTool.test("{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30},{\"icon\":\"https://img.media.example/f22a0647664b4e799cd9fbf9ca187fab.png\",\"name\":\"视频八折券\",\"count\":1}],\"vipMode\":1,\"cardMode\":1},\"sendTime\":1714032961839,\"state\":\"$STATE\"}");
                break;

            // The fifth item repeats the fourth exactly, giving five entries with vipMode 1 and
            // cardMode 1.
            case "android.action.app.test.VIP_CHARGE_1_1_5":
                TestMsgTool.test("{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30},{\"icon\":\"https://img.media.example/f22a0647664b4e799cd9fbf9ca187fab.png\",\"name\":\"视频八折券\",\"count\":1},{\"icon\":\"https://img.media.example/f22a0647664b4e799cd9fbf9ca187fab.png\",\"name\":\"视频八折券\",\"count\":1}],\"vipMode\":1,\"cardMode\":1},\"sendTime\":1714032961839,\"state\":\"$STATE\"}");
                break;

            // Same four items as 1_1_4, with cardMode 2.
            case "android.action.app.test.VIP_CHARGE_1_2_4":
                TestMsgTool.test("{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30},{\"icon\":\"https://img.media.example/f22a0647664b4e799cd9fbf9ca187fab.png\",\"name\":\"视频八折券\",\"count\":1}],\"vipMode\":1,\"cardMode\":2},\"sendTime\":1714032961839,\"state\":\"$STATE\"}");
                break;

            // Mode 2 variants begin with a single coin item and cardMode 0.
            case "android.action.app.test.VIP_CHARGE_2_0_1":
                TestMsgTool.test("{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200}],\"vipMode\":2,\"cardMode\":0},\"sendTime\":1714032961839,\"state\":\"$STATE\"}");
                break;

            // Same single item as 2_0_1, with cardMode 1.
            case "android.action.app.test.VIP_CHARGE_2_1_1":
                TestMsgTool.test("{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200}],\"vipMode\":2,\"cardMode\":1},\"sendTime\":1714032961839,\"state\":\"$STATE\"}");
                break;

            // Two items with cardMode 1; each later 2_1 variant adds one more item, in the same
            // order.
            case "android.action.app.test.VIP_CHARGE_2_1_2":
                TestMsgTool.test("{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2}],\"vipMode\":2,\"cardMode\":1},\"sendTime\":1714032961839,\"state\":\"$STATE\"}");
                break;

            // Three items with vipMode 2 and cardMode 1.
            case "android.action.app.test.VIP_CHARGE_2_1_3":
                TestMsgTool.test("{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30}],\"vipMode\":2,\"cardMode\":1},\"sendTime\":1714032961839,\"state\":\"$STATE\"}");
                break;

            // Four items, the largest of the mode 2 lists.
            case "android.action.app.test.VIP_CHARGE_2_1_4":
                TestMsgTool.test("{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30},{\"icon\":\"https://img.media.example/f22a0647664b4e799cd9fbf9ca187fab.png\",\"name\":\"视频八折券\",\"count\":1}],\"vipMode\":2,\"cardMode\":1},\"sendTime\":1714032961839,\"state\":\"$STATE\"}");
                break;

            // Mode 3 is shown directly as a dialog instead of going through the message pipeline
            case "android.action.app.test.VIP_CHARGE_3_0_3":
                // The dialog needs a FragmentActivity. When onReceive gets any other context type,
                // such as an application context, these mode 3 actions do nothing and simply
                // break.
                if (context instanceof FragmentActivity) {
                    FragmentActivity activity = (FragmentActivity) context;
                    // The JSON uses the key cardList instead of the list key of the message
                    // payloads, because it is parsed straight into VipDailyBean through GsonUtils
                    // rather than sent as a message. setVipMode(3) then sets mode 3 on the bean
                    // whatever the parse produced.
                    VipDailyBean bean = GsonUtils.fromJson("{\"cardList\":[{\"icon\":\"https://img.media.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30}],\"vipMode\":3,\"cardMode\":0}", VipDailyBean.class);
                    bean.setVipMode(3);
                    // The dialog is built with the activity, the parsed bean and null as its third
                    // argument, and is shown at once. No reference to it is kept.
                    new VipOpenDialog(activity, bean, null).show();
                }
                break;

            // Same three items as 3_0_3, with cardMode 1.
            case "android.action.app.test.VIP_CHARGE_3_1_3":
                if (context instanceof FragmentActivity) {
                    FragmentActivity activity = (FragmentActivity) context;
                    VipDailyBean bean = GsonUtils.fromJson("{\"cardList\":[{\"icon\":\"https://img.media.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30}],\"vipMode\":3,\"cardMode\":1}", VipDailyBean.class);
                    bean.setVipMode(3);
                    new VipOpenDialog(activity, bean, null).show();
                }
                break;

            // Same three items, with cardMode 2.
            case "android.action.app.test.VIP_CHARGE_3_2_3":
                if (context instanceof FragmentActivity) {
                    FragmentActivity activity = (FragmentActivity) context;
                    VipDailyBean bean = GsonUtils.fromJson("{\"cardList\":[{\"icon\":\"https://img.media.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30}],\"vipMode\":3,\"cardMode\":2}", VipDailyBean.class);
                    bean.setVipMode(3);
                    new VipOpenDialog(activity, bean, null).show();
                }
                break;

            // vipMode 2 and cardMode 0 with one coin item whose label is an empty string. It has
            // its own msgId and sendTime, separate from the numbered variants.
            case "android.action.app.test.VIP_CHARGE_RENEW":
                TestMsgTool.test("{\"msgId\":\"cc439f12d12a460f9a3d068dda7d05fd\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"vipMode\":2,\"cardMode\":0,\"list\":[{\"label\":\"\",\"icon\":\"https://img.media.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200}]},\"sendTime\":1714360191248,\"state\":\"$STATE\"}");
                break;

            // Uses the gender-selected user profile and this broadcast's msgId and sendTime. The
            // body carries a letter id of 1 and list text.
            case "android.action.app.test.LOVE_LETTER":
                TestMsgTool.test(String.format("{\"msgId\":\"%s\",\"type\":\"LOVE_LETTER\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"收到情书\",\"loveLetterId\":1,\"loveLetterIconUrl\":\"https://img.media.example/web/love_letter/love_letter_icon_code1.png\",\"loveLetterName\":\"爱意纸条\",\"loveLetterContent\":\"同心永结，相守相携\",\"intimacyScore\":29.900000000000002,\"textInList\":\"[告白情书]\"},\"sendTime\":%s,\"state\":\"$STATE\"}",msgId,user,sendTime));
                break;

            // body.loveLetters lists four options with rising price and maxWordCount. Codes 3 and
            // 4 add an aniUrl. Because this template goes through String.format, any percent sign
            // added to the text must be written as %%.
            case "android.action.app.test.LOVE_LETTER_TIPS":
                TestMsgTool.test(String.format("{\"msgId\":\"%s\",\"type\":\"LOVE_LETTER_TIPS\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"亲密度已达5.2°C\",\"subTitle\":\"给她定制一封专属情书，告诉她你对她的爱意\",\"content\":\"愿得一人心，白首不相离\",\"textInList\":\"[告白情书]\",\"loveLetters\":[{\"id\":1,\"code\":1,\"name\":\"爱意纸条\",\"iconUrl\":\"https://img.media.example/web/love_letter/love_letter_icon_code1.png\",\"price\":299,\"maxWordCount\":10,\"textBoxUrl\":\"https://img.media.example/web/love_letter/love_letter_text_box_code1.png\",\"textBoxColor\":\"#FF22CF\",\"template\":\"同心永结，相守相携\"},{\"id\":2,\"code\":2,\"name\":\"甜蜜花笺\",\"iconUrl\":\"https://img.media.example/web/love_letter/love_letter_icon_code2.png\",\"price\":520,\"maxWordCount\":15,\"textBoxUrl\":\"https://img.media.example/web/love_letter/love_letter_text_box_code2.png\",\"textBoxColor\":\"#FF4B56\",\"template\":\"我的真心，愿让岁月去见证\"},{\"id\":3,\"code\":3,\"name\":\"浓情锦书\",\"iconUrl\":\"https://img.media.example/web/love_letter/love_letter_icon_code3.png\",\"aniUrl\":\"https://img.media.example/web/love_letter/love_letter_ani_code3.mp4\",\"price\":1314,\"maxWordCount\":20,\"textBoxUrl\":\"https://img.media.example/web/love_letter/love_letter_text_box_code3.png\",\"textBoxColor\":\"#16A1FF\",\"template\":\"故事很长，我长话短说，“喜欢你，很久了”\"},{\"id\":4,\"code\":4,\"name\":\"鸿雁飞书\",\"iconUrl\":\"https://img.media.example/web/love_letter/love_letter_icon_code4.png\",\"aniUrl\":\"https://img.media.example/web/love_letter/love_letter_ani_code4.mp4\",\"price\":3344,\"maxWordCount\":30,\"textBoxUrl\":\"https://img.media.example/web/love_letter/love_letter_text_box_code4.png\",\"textBoxColor\":\"#905EFF\",\"template\":\"有一种爱情，叫白头偕老，有一种幸福，叫有你相伴\"}]},\"sendTime\":%s,\"state\":\"$STATE\"}",msgId,user,sendTime));
                break;

            // Fully literal. body.guideId is a 19-digit number that fits in a Java long but not an
            // int, which matters for whatever field receives it.
            case "android.action.app.test.CHAT_GUIDE_GIFT":
                TestMsgTool.test("{\"msgId\":\"5c50a1c5017341ce97976b75fb4f18de\",\"type\":\"CHAT_GUIDE_GIFT\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"guideId\":1853995153791377409,\"targetId\":172766,\"title\":\"回赠礼物\",\"subTitle\":\"她最喜欢的礼物\",\"gift\":{\"giftType\":\"gift\",\"gid\":133,\"mp4Url\":\"https://img.media.example/meta/xuyuanping.mp4\",\"name\":\"许愿瓶\",\"sendCount\":1,\"icon\":\"https://img.media.example/meta/xuyuanping.png\",\"price\":20},\"extType\":\"CHAT_GUIDE_GIFT\"},\"sendTime\":1730861864912,\"state\":\"$STATE\"}");
                break;

            // The gift object is nested under body. The sender comes from the user profile, while
            // the title text is fixed in the template.
            case "android.action.app.test.INVITE_SEND_GIFT":
                TestMsgTool.test(String.format("{\"msgId\":\"%s\",\"type\":\"INVITE_SEND_GIFT\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"<font color='#D64DFF'>女131002</font>邀请你点亮\",\"textInList\":\"[礼物邀请]\",\"gift\":{\"gid\":443,\"icon\":\"https://img.media.example/common/3601f6ab-fd4a-4c7f-b017-8b6883e85647.png\",\"name\":\"龙舟琴韵\",\"price\":1,\"mp4Url\":\"https://img.media.example/common/921af2db-e2ee-44be-8c21-1f322b4bb9df.mp4\",\"intimacyScore\":0.1,\"description\":\"\",\"giftLabel\":\"\",\"multiple\":false,\"wishGift\":false}},\"sendTime\":%s,\"state\":\"$STATE\"}",msgId,user,sendTime));
                break;

            // Fixed CALL_MUTE payload, with muteType camera, a callId and disableTime 10.
            case "android.action.app.test.CALL_MUTE":
                TestMsgTool.test("{\"msgId\":\"5c50a1c5017341ce97976b75fb4f18de\",\"type\":\"CALL_MUTE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"muteType\":\"camera\",\"callId\":1779430,\"disableTime\":10},\"sendTime\":1730861864912,\"state\":\"$STATE\"}");
                break;

            // Sends type ASSESS_POPUP. The first of the five assessList options is pre-checked and
            // the rest are not.
            case "android.action.app.test.CALL_EVALUATE":
                TestMsgTool.test("{\"msgId\":\"d812e331e39944a9b53dfa06a92a5a28\",\"type\":\"ASSESS_POPUP\",\"sendUser\":{\"userId\":172766,\"shortId\":89413099,\"name\":\"女131002\",\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"gender\":\"female\",\"intimacyScore\":20284.8,\"age\":33,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\"]},\"labelList\":[],\"body\":{\"assessList\":[{\"check\":true,\"text\":\"正常露脸\"},{\"check\":false,\"text\":\"通话未露脸\"},{\"check\":false,\"text\":\"通话黑屏\"},{\"check\":false,\"text\":\"通话没声音\"},{\"check\":false,\"text\":\"通话像机器人\"}],\"title\":\"https://img.media.example/common/assess_title.png\",\"type\":\"call\",\"content\":\"<font color='#441E73'>与</font><font color='#FF1EBC'><b>女131002</b></font><font color='#441E73'>通话是否满意呢，对方是否正常露脸呢，您的评价十分重要哦～</font>\",\"id\":1771850},\"sendTime\":1722502296918,\"state\":\"$STATE\"}");
                break;

            // The ternary chooses between two complete payloads, each with its own msgId and
            // sendTime. The one chosen when isBoy() is true names a body user with a different id.
            // Both send guardType 2.
            case "android.action.app.test.GUARD_REFRESH":
                TestMsgTool.test(AppUserManager.getInstance().isBoy() ?
                        "{\"msgId\":\"d8758e00aeb24106adeef143ecc6b39d\",\"type\":\"GUARD_REFRESH\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"user\":{\"userId\":172766,\"shortId\":89413099,\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"name\":\"女131002\",\"age\":35},\"guardType\":2},\"sendTime\":1750303873268,\"state\":\"$STATE\"}"
                        : "{\"msgId\":\"b2abb3df32b946b2b812620adec130ab\",\"type\":\"GUARD_REFRESH\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"user\":{\"userId\":172765,\"shortId\":38168955,\"head\":\"https://img.media.example/test/172765/202402/28/16/1709109812518_9627.jpg\",\"name\":\"男131001\",\"age\":33},\"guardType\":2},\"sendTime\":1750238206651,\"state\":\"$STATE\"}");
                break;

            // msg_type 0 builds a batch here, msg_type 1 delegates to TestUnknownMsg with code 8,
            // and any other value sends nothing.
            case "android.action.app.test.USER_PRETEND":
                if(msgType==0) {
                    // Clamping makes an absent or non-positive msg_size produce one message and
                    // caps the batch at 1000000. For example, -5 becomes 1, 0 becomes 1 and 3
                    // stays 3.
                    msgSize = MathUtils.clamp(msgSize,1,1000000);
                    // The same opposite-gender choice as user; when isBoy() is false, this profile
                    // carries gender male and a city.
                    String sendUser0 = AppUserManager.getInstance().isBoy() ?
                            "{\"userId\":172766,\"shortId\":89413099,\"name\":\"女131002\",\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":33,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\",\"https://img.media.example/common/769ced7e-5ed0-4645-839a-fbbbbf140c74.png\"]}"
                            :"{\"userId\":172764,\"shortId\":75339667,\"name\":\"男131000\",\"head\":\"https://img.media.example/test/172764/202403/22/17/1711099019113_5739.jpg\",\"gender\":\"male\",\"intimacyScore\":0,\"city\":\"广州市\",\"age\":34,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\",\"https://img.media.example/common/769ced7e-5ed0-4645-839a-fbbbbf140c74.png\"]}";
                    // Each iteration offsets both msgId and sendTime by i from the single clock
                    // reading. With a reading of 1000 and three messages, the ids are msgId-1000,
                    // msgId-1001 and msgId-1002, and the times rise by 1 each. The whole batch is
                    // built and sent synchronously inside onReceive.
                    for (int i = 0; i < msgSize; i++) {
                        TestMsgTool.test("{\"msgId\":\"msgId-"+(i+currentTimeMillis)+"\",\"type\":\"USER_PRETEND\",\"sendUser\":"+sendUser0+",\"labelList\":[],\"body\":{\"text\":\"fhhhv\",\"audio\":\"https://img.media.example/test/172766/202411/05/11/1730777681740_9244.aac\",\"seconds\":8,\"image\":\"https://img.media.example/test/172766/202405/22/17/1716371856614_9920.jpg\"},\"sendTime\":"+(i+currentTimeMillis)+",\"state\":\"$STATE\"}");
                    }
                }else if(msgType==1){
                    // Unlike the msg_type 0 path, this call receives the unclamped msgSize, so an
                    // absent extra passes 0.
                    TestUnknownMsg.INSTANCE.test(8, msgSize);
                }
                break;

            case "android.action.app.test.USER_TIPS":
                // Literal USER_TIPS payload whose text contains an HTML anchor, with single-quoted
                // href attributes so the JSON needs no extra escaping.
                TestMsgTool.test("{\"msgId\":\"1000d6c9a722471891526aa6a11e0625\",\"type\":\"USER_TIPS\",\"sendUser\":{\"userId\":172779,\"shortId\":22867209,\"name\":\"172779-004\",\"head\":\"https://img.static.example/172779/202206/28/17/1656409232086_4043.png\",\"gender\":\"female\",\"intimacyScore\":0.3,\"age\":34,\"relationLabels\":[],\"labelUrl\":\"https://img.media.example/base/new_person.png\"},\"labelList\":[],\"body\":{\"text\":\"你们的亲密度已达0.3℃，可以成为她的守护者了！守护后双方私聊免费<a href='friendto://guardmenu?tid=172779&type=GUARD'>守护她＞</a>\"},\"sendTime\":1691043757660,\"state\":\"$STATE\"}");
                break;

            case "android.action.app.test.NOTICE":
                // The ternary chooses the whole format template and String.format fills only its
                // single %s with sendTime. The msgId stays fixed inside each template.
                TestMsgTool.test(String.format(AppUserManager.getInstance().isBoy() ?
                        "{\"msgId\":\"bbe8f6c79f934b8e803b580d11e21834\",\"type\":\"NOTICE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"image\":\"\",\"content\":\"您守护的[<a href='friendto://user?tid=172766'>女131002</a>]已上线，快去和她聊聊天吧！\",\"deeplink\":\"\",\"title\":\"小秘书提醒\",\"btnText\":\"\"},\"sendTime\":%s,\"state\":\"$STATE\"}"
                        :"{\"msgId\":\"ee488703c4fe40eb81e2cf167e0862a0\",\"type\":\"NOTICE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"image\":\"\",\"content\":\"守护您的[<a href='friendto://user?tid=172764'>男131000</a>]已上线，快去和他聊聊天吧！\",\"deeplink\":\"\",\"title\":\"小秘书提醒\",\"btnText\":\"\"},\"sendTime\":%s,\"state\":\"$STATE\"}"
                        ,sendTime));
                break;

            case "android.action.app.test.INVITE_SEND_DYNAMIC":
                // The same opposite-gender sender choice as user, built locally for this case.
                String sendUserx = AppUserManager.getInstance().isBoy() ?
                        "{\"userId\":172766,\"shortId\":89413099,\"name\":\"女131002\",\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":33,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\",\"https://img.media.example/common/769ced7e-5ed0-4645-839a-fbbbbf140c74.png\"]}"
                        :"{\"userId\":172764,\"shortId\":75339667,\"name\":\"男131000\",\"head\":\"https://img.media.example/test/172764/202403/22/17/1711099019113_5739.jpg\",\"gender\":\"male\",\"intimacyScore\":0,\"city\":\"广州市\",\"age\":34,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\",\"https://img.media.example/common/769ced7e-5ed0-4645-839a-fbbbbf140c74.png\"]}";
                TestMsgTool.test(String.format("{\"msgId\":\"%s\",\"type\":\"INVITE_SEND_DYNAMIC\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"textInList\":\"[动态邀请]\",\"title\":\"对你十分感兴趣想邀请你发布动态对你更进一步了解\",\"btnText\":\"立即发布\",\"deeplink\":\"friendto://momentpublish\"},\"sendTime\":%s,\"state\":\"$STATE\"}",msgId,sendUserx,sendTime));
                break;

            // Again picks the sender with the opposite gender field to isBoy().
            case "android.action.app.test.SHARE_DYNAMIC":
                String sendUser1 = AppUserManager.getInstance().isBoy() ?
                        "{\"userId\":172766,\"shortId\":89413099,\"name\":\"女131002\",\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":33,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\",\"https://img.media.example/common/769ced7e-5ed0-4645-839a-fbbbbf140c74.png\"]}"
                        :"{\"userId\":172764,\"shortId\":75339667,\"name\":\"男131000\",\"head\":\"https://img.media.example/test/172764/202403/22/17/1711099019113_5739.jpg\",\"gender\":\"male\",\"intimacyScore\":0,\"city\":\"广州市\",\"age\":34,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\",\"https://img.media.example/common/769ced7e-5ed0-4645-839a-fbbbbf140c74.png\"]}";
                // body.owner is filled with the boolean msgType==1, which %s prints bare as true
                // or false, so it becomes a JSON boolean. msg_type 1 gives owner true; any other
                // value, including an absent extra, gives false.
                TestMsgTool.test(String.format("{\"msgId\":\"%s\",\"type\":\"SHARE_DYNAMIC\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"owner\":%s,\"textInList\":\"[动态分享]\",\"id\":2019,\"content\":\"火锅发发发\",\"fileType\":\"IMG\",\"url\":\"https://img.media.example/test/moment/172766/202312/19/11/1702957570997_5663.jpg\",\"publishTime\":\"2025-2-2 12:00\",\"tips\":\"来自动态分享\"},\"sendTime\":%s,\"state\":\"$STATE\"}",msgId,sendUser1,msgType==1,sendTime));
                break;

            case "android.action.app.test.DYNAMIC_TIPS":
                // Same sender choice as the other dynamic cases.
                String sendUser = AppUserManager.getInstance().isBoy() ?
                        "{\"userId\":172766,\"shortId\":89413099,\"name\":\"女131002\",\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":33,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\",\"https://img.media.example/common/769ced7e-5ed0-4645-839a-fbbbbf140c74.png\"]}"
                        :"{\"userId\":172764,\"shortId\":75339667,\"name\":\"男131000\",\"head\":\"https://img.media.example/test/172764/202403/22/17/1711099019113_5739.jpg\",\"gender\":\"male\",\"intimacyScore\":0,\"city\":\"广州市\",\"age\":34,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\",\"https://img.media.example/common/769ced7e-5ed0-4645-839a-fbbbbf140c74.png\"]}";
                // Shares the moment id, content and image with SHARE_DYNAMIC, but sends no owner
                // field and a different tips text.
                TestMsgTool.test(String.format("{\"msgId\":\"%s\",\"type\":\"DYNAMIC_TIPS\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"textInList\":\"[动态提醒]\",\"id\":2019,\"content\":\"火锅发发发\",\"fileType\":\"IMG\",\"url\":\"https://img.media.example/test/moment/172766/202312/19/11/1702957570997_5663.jpg\",\"publishTime\":\"2025-2-2 12:00\",\"tips\":\"对方发布了新动态\"},\"sendTime\":%s,\"state\":\"$STATE\"}",msgId,sendUser,sendTime));
                break;

            case "android.action.app.test.TARGET_NOT_REPLY":
                // The single %s takes a literal system sender. msgId, targetUserId and sendTime
                // are all fixed.
                TestMsgTool.test(String.format("{\"msgId\":\"b8373b92a7d5453db3ebdbbeffa4759c\",\"type\":\"TARGET_NOT_REPLY\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"targetUserId\":172764},\"sendTime\":1746696857064,\"state\":\"$STATE\"}"
                ,"{\"userId\":10000,\"shortId\":10000,\"name\":\"友恋\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0.0}"));
                break;

            case "android.action.app.test.RED_PACKET":
                // string1 and string2 go inside quoted JSON strings without escaping, so they must
                // not contain double quotes or backslashes. A missing extra appears as the text
                // null. The sender is the fixed system object and msgId is fixed.
                TestMsgTool.test(String.format("{\"msgId\":\"b8373b92a7d5453db3ebdbbeffa4759c\",\"type\":\"RED_PACKET\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"%s\",\"desc\":\"已存入账户，可提现哦~\",\"name\":\"%s\",\"type\":\"JOB\"},\"sendTime\":1746696857064,\"state\":\"$STATE\"}"
                ,"{\"userId\":10000,\"shortId\":10000,\"name\":\"友恋\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0.0}",redPacketTitle,redPacketName));
                break;

            case "android.action.app.test.EVAL_MSG":
                // Uses the gender-selected user as sender. The two avatar URLs and the texts are
                // fixed in the body whichever sender is chosen.
                TestMsgTool.test(String.format("{\"msgId\":\"%s\",\"type\":\"EVAL_MSG\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"leftAva\":\"https://img.media.example/test/172764/202403/22/17/1711099019113_5739.jpg\",\"rightAva\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"nickName\":\"女131002\",\"content1\":\"我很感激上天让我遇到了你\",\"content2\":\"【女131002】评价了你，表示很喜欢\"},\"sendTime\":%s,\"state\":\"$STATE\"}",msgId,user,sendTime));
                break;

            case "android.action.app.test.TOAST_IMG":
                // This literal puts spaces after its colons, unlike the other payloads. JSON
                // parsing treats them the same. The deeplink carries a nested URL with its own
                // query string.
                TestMsgTool.test("{\"msgId\": \"b7be6189642440ccb07d5b9d79eb6821\",\"type\": \"TOAST_IMG\",\"sendUser\": {\"userId\": 10000,\"shortId\": 10000,\"name\": \"\",\"head\": \"\",\"gender\": \"female\",\"intimacyScore\": 0,\"age\": 0},\"labelList\": [],\"body\": {\"content\": \"https://img.media.example/common/dbbf6e05-6e62-47a5-b2f6-9eacb7fd59b2.png\",\"deeplink\": \"friendto://webviewdialog?url=http://203.0.113.10:59702/act/2024OutingRamble/boy/index.html?source=TOAST_IMG\"},\"sendTime\": 1711957238302,\"state\": \"$STATE\"}");
                break;

            case "android.action.app.test.USER_PROP_TIPS_MATCH_0":
                // The MATCH pair and the QUALITY pair each differ only in body.time and timeDesc:
                // the _0 variant sends 720000 with one description, and the _1 variant sends 0
                // with another.
                TestMsgTool.test("{\"msgId\":\"b9a5f4d7c84d466b84fa14a98c181e41\",\"type\":\"USER_PROP_TIPS\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"cardIcon\":\"https://img.media.example/common/videonewboy.png\",\"cardName\":\"视频卡\",\"cardDesc\":\"<font color='#662D89'>视频卡可用时间内，你与对方视频通话时，将优先消耗1张视频卡，并免费通话1分钟，超出时间后按对方视频收费设置扣费。</font><br/><font color='#DE10FF'>每次通话只会消耗1张视频卡</font>\",\"btnText\":\"立即视频速配\",\"deeplink\":\"friendto://videomate\",\"time\":720000,\"timeDesc\":\"可用时间\"},\"sendTime\":1715741436429,\"state\":\"$STATE\"}");
                break;

            case "android.action.app.test.USER_PROP_TIPS_MATCH_1":
                // time is 0 here, paired with the alternative timeDesc text; the rest matches
                // MATCH_0.
                TestMsgTool.test("{\"msgId\":\"b9a5f4d7c84d466b84fa14a98c181e41\",\"type\":\"USER_PROP_TIPS\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"cardIcon\":\"https://img.media.example/common/videonewboy.png\",\"cardName\":\"视频卡\",\"cardDesc\":\"<font color='#662D89'>视频卡可用时间内，你与对方视频通话时，将优先消耗1张视频卡，并免费通话1分钟，超出时间后按对方视频收费设置扣费。</font><br/><font color='#DE10FF'>每次通话只会消耗1张视频卡</font>\",\"btnText\":\"立即视频速配\",\"deeplink\":\"friendto://videomate\",\"time\":0,\"timeDesc\":\"即将过期，请及时使用\"},\"sendTime\":1715741436429,\"state\":\"$STATE\"}");
                break;

            case "android.action.app.test.USER_PROP_TIPS_QUALITY_0":
                // Same structure as the MATCH pair but for a different card, with its own icon,
                // description and deeplink, and a fixed msgId shared with USER_COUPON_TIPS.
                TestMsgTool.test("{\"msgId\":\"c780210a0cac4a928f9e11e7fc143760\",\"type\":\"USER_PROP_TIPS\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"cardIcon\":\"https://img.media.example/common/lightnewboy.png\",\"cardName\":\"闪聊卡\",\"cardDesc\":\"<font color='#662D89'>闪聊卡可用时间内，你与对方视频通话时，若对方视频收费大于50金币/分钟，闪聊卡可降低视频收费至50金币/分钟，并作用于整次通话。</font><br/><font color='#DE10FF'>若您同时还持有视频卡或者视频8折券，将优先生效视频卡或者视频8折券～</font>\",\"btnText\":\"立即寻找有缘人\",\"deeplink\":\"friendto://popupquality\",\"time\":720000,\"timeDesc\":\"可用时间\"},\"sendTime\":1715741168705,\"state\":\"$STATE\"}");
                break;

            case "android.action.app.test.USER_PROP_TIPS_QUALITY_1":
                // time 0 with the alternative timeDesc; the rest matches QUALITY_0.
                TestMsgTool.test("{\"msgId\":\"c780210a0cac4a928f9e11e7fc143760\",\"type\":\"USER_PROP_TIPS\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"cardIcon\":\"https://img.media.example/common/lightnewboy.png\",\"cardName\":\"闪聊卡\",\"cardDesc\":\"<font color='#662D89'>闪聊卡可用时间内，你与对方视频通话时，若对方视频收费大于50金币/分钟，闪聊卡可降低视频收费至50金币/分钟，并作用于整次通话。</font><br/><font color='#DE10FF'>若您同时还持有视频卡或者视频8折券，将优先生效视频卡或者视频8折券～</font>\",\"btnText\":\"立即寻找有缘人\",\"deeplink\":\"friendto://popupquality\",\"time\":0,\"timeDesc\":\"即将过期，请及时使用\"},\"sendTime\":1715741168705,\"state\":\"$STATE\"}");
                break;

            case "android.action.app.test.OPEN_H5":
                // The body holds only a link string with its own query parameters.
                TestMsgTool.test("{\"msgId\":\"e3d6e6fd17844ec59cece5af895abf44\",\"type\":\"OPEN_H5\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"link\":\"http://203.0.113.10:59702/discountPop/index.html?source=POPUP&configCode=C19\"},\"sendTime\":1782188374177,\"state\":\"$STATE\"}");
                break;

            case "android.action.app.test.USER_CHAT_INVITE":
                // The deeplink is picked by isBoy() and inserted raw into a quoted JSON field. It
                // contains no quotes, backslashes or percent signs, so both the JSON and the
                // format string stay valid.
                String friendto = AppUserManager.getInstance().isBoy()?
                        "friendto://userInviteCall?voiceOnly=false&userId=172766&name=女131002&head=https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg&age=35&city=广州市"
                        :"friendto://userInviteCall?voiceOnly=false&userId=172764&name=男131000&head=https://img.media.example/test/172764/202403/22/17/1711099019113_5739.jpg&age=34&city=广州市";
                // Four slots, in order: msgId, the user profile object, the deeplink string and a
                // bare sendTime.
                TestMsgTool.test(String.format("{\"msgId\":\"%s\",\"type\":\"USER_CHAT_INVITE\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"对方邀请你\",\"subTitle\":\"开启语音、视频聊天\",\"buttonText\":\"开聊\",\"deeplink\":\"%s\",\"content\":\"开启后，即可接听对方发起的语音、视频通话，别错过和TA增进感情的机会哦~\"},\"sendTime\":%s,\"state\":\"$STATE\"}",
                        msgId,user,friendto,sendTime));
                break;

            case "android.action.app.test.USER_TALK":
                // The topic record is nested under tacitSubjectUserRecordVO. Only msgId, sender
                // and sendTime vary between broadcasts.
                TestMsgTool.test(String.format("{\"msgId\":\"%s\",\"type\":\"USER_TALK\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"textInList\":\"收到一个默契话题\",\"title\":\"对方发起了默契话题\",\"tacitSubjectUserRecordVO\":{\"id\":1639,\"subject\":\"你喜欢运动吗？\",\"subjectOption\":[\"喜欢\",\"不喜欢\"],\"fromUserId\":172766,\"toUserId\":172813}},\"sendTime\":%s,\"state\":\"$STATE\"}",
                        msgId,user,sendTime));
                break;

            default:
                // StringUtils.isBlank treats null, empty and whitespace-only as blank. An unlisted
                // action with no usable payloadType sends nothing and returns without logging
                // anything further.
                if (StringUtils.isBlank(payloadType)) {
                    return;
                }

                // Chooses the same opposite-gender profile that user already holds in both
                // branches.
                String user1 = AppUserManager.getInstance().isBoy() ? "{\"userId\":172766,\"shortId\":89413099,\"name\":\"女131002\",\"head\":\"https://img.media.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":33,\"relationLabels\":[\"https://img.media.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\",\"https://img.media.example/common/769ced7e-5ed0-4645-839a-fbbbbf140c74.png\"]}" : user;
                // payloadType becomes the message type as given, so any type can be sent with a
                // generic body. msg_type 1 sends a plain text body with no labelList or state.
                // msg_type 2 sends the call-invite body with the system sender. Any other
                // msg_type, including an absent extra, sends nothing.
                if(msgType==1) {
                    TestMsgTool.test(String.format("{\"msgId\":\"%s\",\"type\":\"%s\",\"sendUser\":%s,\"body\":{\"text\":\"内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容\"},\"sendTime\":%s}", msgId, payloadType, user1, sendTime));
                }else if(msgType==2){
                    // For example, payloadType USER_WARN with msg_type 2 reproduces the USER_WARN
                    // case's body, but with this broadcast's msgId and sendTime in place of the
                    // fixed ones.
                    TestMsgTool.test(String.format("{\"msgId\":\"%s\",\"type\":\"%s\",\"sendUser\":%s,\"body\":{\"title\":\"继续通话邀请\",\"content\":\"您与晚风.已通话3分钟，如您10分钟内继续与晚风.通话超过1分钟，即可额外获得100积分\",\"deeplink\":\"friendto://videocall?tid=1759007\",\"btnText\":\"继续视频通话\"},\"sendTime\":%s,\"state\":\"$STATE\"}",msgId,payloadType,"{\"userId\":10000,\"shortId\":10000,\"name\":\"友恋\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0.0}",sendTime));
                }
                break;
        }
    }
}
