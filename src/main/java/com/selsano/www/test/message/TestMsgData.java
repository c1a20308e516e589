/*
 * Holds canned chat-message payloads as JSON strings, one String constant per message shape,
 * grouped inside an annotation type. Every member of an annotation type is implicitly public,
 * static and final, so each payload is read directly as TestMsgData.NAME and needs no instance.
 * The strings follow three patterns: fixed payloads, templates with positional %s slots, and
 * payloads carrying the literal token $STATE. Each %s is a Formatter conversion filled in the
 * order it appears in the text. $STATE is not a format specifier and passes through String.format
 * unchanged, so it has to be replaced separately.
 */
package com.selsano.www.test.message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention only affects uses of TestMsgData as an annotation; it has no element methods,
 * so it only serves to hold the String constants below. Most constants share one envelope: msgId,
 * type, sendUser, labelList, body, sendTime and state. The constants that leave parts of it out
 * say so below.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TestMsgData {

    /**
     * Fixed ASSESS_POPUP payload with a full sendUser object, including intimacyScore and
     * relationLabels. The body carries a five-entry assessList in which only the first entry has
     * check set to true, plus HTML font markup in content whose single quotes need no JSON
     * escaping. Only $STATE is left to substitute.
     */
    String CALL_EVALUATE = "{\"msgId\":\"d812e331e39944a9b53dfa06a92a5a28\",\"type\":\"ASSESS_POPUP\",\"sendUser\":{\"userId\":172766,\"shortId\":89413099,\"name\":\"女131002\",\"head\":\"https://img.media-cdn.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"gender\":\"female\",\"intimacyScore\":20284.8,\"age\":33,\"relationLabels\":[\"https://img.media-cdn.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\"]},\"labelList\":[],\"body\":{\"assessList\":[{\"check\":true,\"text\":\"正常露脸\"},{\"check\":false,\"text\":\"通话未露脸\"},{\"check\":false,\"text\":\"通话黑屏\"},{\"check\":false,\"text\":\"通话没声音\"},{\"check\":false,\"text\":\"通话像机器人\"}],\"title\":\"https://img.media-cdn.example/common/assess_title.png\",\"type\":\"call\",\"content\":\"<font color='#441E73'>与</font><font color='#FF1EBC'><b>女131002</b></font><font color='#441E73'>通话是否满意呢，对方是否正常露脸呢，您的评价十分重要哦～</font>\",\"id\":1771850},\"sendTime\":1722502296918,\"state\":\"$STATE\"}";

    /**
     * Unlike most constants, msgId here is the number 0 rather than a quoted string, callId sits
     * at envelope level, and there is no sendUser, labelList or state. The body holds total and
     * noticeTime counts (60 and 30). A parser that expects msgId as a string or reads sendUser
     * unconditionally must cope with this shape.
     */
    String CALL_TASK = "{\"msgId\":0,\"callId\":1778959,\"type\":\"CALL_TASK\",\"body\":{\"name\":\"DAILY_BOY#VIDEO\",\"total\":60,\"noticeTime\":30},\"sendTime\":1730428169765}";

    /**
     * CALL_MUTE payload whose body pairs a muteType of camera with a callId and a disableTime of
     * 10. The sender is userId 10000 with an empty name and head, the same fixed sender repeated
     * across most system-style constants in this type. It reuses the msgId literal of
     * CHAT_GUIDE_GIFT and READ_STATUS.
     */
    String CALL_MUTE = "{\"msgId\":\"5c50a1c5017341ce97976b75fb4f18de\",\"type\":\"CALL_MUTE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"muteType\":\"camera\",\"callId\":1779430,\"disableTime\":10},\"sendTime\":1730861864912,\"state\":\"$STATE\"}";

    /**
     * Generic CARD_REMIND template with four %s slots, in order msgId, sendUser, body and
     * sendTime. Only msgId sits inside quotes. sendUser and body are spliced in raw and must
     * therefore be complete JSON objects, and sendTime must be a bare number. For example,
     * arguments "a1", "{}", "{}", "5" produce a msgId of "a1", empty sendUser and body objects,
     * and a sendTime of 5.
     */
    String CARD_REMIND = "{\"msgId\":\"%s\",\"type\":\"CARD_REMIND\",\"sendUser\":%s,\"labelList\":[],\"body\":%s,\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Fully literal CARD_REMIND with no %s slots, sent by a female user with a GUARD deeplink in
     * the body. The title contains a bare percent sign followed by other text, which String.format
     * would read as an invalid conversion, so this constant must not be passed through
     * String.format. It shares its msgId with CARD_REMIND_GIRL, USER_COUPON_TIPS and both
     * USER_PROP_TIPS_QUALITY constants.
     */
    String CARD_REMIND_BOY = "{\"msgId\":\"c780210a0cac4a928f9e11e7fc143760\",\"type\":\"CARD_REMIND\",\"sendUser\":{\"userId\":172766,\"shortId\":89413099,\"name\":\"女131002\",\"head\":\"https://img.media-cdn.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"gender\":\"female\",\"intimacyScore\":15922.1,\"age\":33,\"relationLabels\":[\"https://img.media-cdn.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\"]},\"labelList\":[],\"body\":{\"title\":\"恭喜！你们的亲密度已达到10°C，超过99.9%的用户\",\"content\":\"守护她之后，你和她将成为守护伴侣，成为守护伴侣后将享受私聊免费\",\"btnText\":\"立即守护她\",\"deeplink\":\"friendto://guardmenu?tid=172766&type=GUARD\"},\"sendTime\":1715741168705,\"state\":\"$STATE\"}";

    /**
     * Counterpart of CARD_REMIND_BOY with a male sender and an INVITE deeplink instead of GUARD.
     * The content holds an escaped newline: the Java source \\n becomes the two characters
     * backslash and n, which JSON then decodes as a line break. The same bare percent sign in the
     * title rules out String.format here too.
     */
    String CARD_REMIND_GIRL = "{\"msgId\":\"c780210a0cac4a928f9e11e7fc143760\",\"type\":\"CARD_REMIND\",\"sendUser\":{\"userId\":172764,\"shortId\":75339667,\"name\":\"男131000\",\"head\":\"https://img.media-cdn.example/test/172764/202403/22/17/1711099019113_5739.jpg\",\"gender\":\"male\",\"intimacyScore\":15922.1,\"age\":34,\"relationLabels\":[\"https://img.media-cdn.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\"]},\"labelList\":[],\"body\":{\"title\":\"恭喜！你们的亲密度已达到10°C，超过99.9%的用户\",\"content\":\"对方守护之后\\n你可获得20800/39960/60000积分奖励\\n(对方与你聊天将享受私聊免费）\",\"btnText\":\"邀请他守护我\",\"deeplink\":\"friendto://guardmenu?tid=172764&type=INVITE\"},\"sendTime\":1715741168705,\"state\":\"$STATE\"}";

    /**
     * Older, shorter envelope without labelList or state, an empty body, and a sendUser whose
     * intimacyScore is 0.0 and which has no age field. Because $STATE is absent, any replacement
     * step leaves this payload untouched.
     */
    String CHARGE_SUCCESS = "{\"msgId\":\"468b0f5e651f40dfb8df61ce2149c2e2\",\"type\":\"CHARGE_SUCCESS\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"友恋\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0.0},\"body\":{},\"sendTime\":1642060155173}";

    /**
     * CHAT_GUIDE_GIFT payload whose body nests a complete gift object (gid, price, icon, animation
     * and sendCount) plus a guideId and targetId. The guideId has 19 digits, too large for a
     * JavaScript double, but it fits in a Java long (maximum about 9.22e18). The body repeats the
     * message type in extType.
     */
    String CHAT_GUIDE_GIFT = "{\"msgId\":\"5c50a1c5017341ce97976b75fb4f18de\",\"type\":\"CHAT_GUIDE_GIFT\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"guideId\":1853995153791377409,\"targetId\":172766,\"title\":\"回赠礼物\",\"subTitle\":\"她最喜欢的礼物\",\"gift\":{\"giftType\":\"gift\",\"gid\":133,\"mp4Url\":\"https://img.media-cdn.example/meta/xuyuanping.mp4\",\"name\":\"许愿瓶\",\"sendCount\":1,\"icon\":\"https://img.media-cdn.example/meta/xuyuanping.png\",\"price\":20},\"extType\":\"CHAT_GUIDE_GIFT\"},\"sendTime\":1730861864912,\"state\":\"$STATE\"}";

    /**
     * Online-notify payload whose body describes another user: userId, name, head, onlineTime and
     * intimacyScore 532.1. The sendUser is the fixed userId 10000, not the user coming online.
     */
    String CHAT_ONLINE_NOTIFY_BOY = "{\"msgId\":\"4406f7cd6aab4e72ba4ebd9898d3dcfb\",\"type\":\"CHAT_ONLINE_NOTIFY\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"userId\":172766,\"name\":\"女131002\",\"onlineTime\":1713430793555,\"head\":\"https://img.media-cdn.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"sayhiContent\":\"你的亲密好友上线啦，和她打个招呼吧～\",\"intimacyScore\":532.1},\"sendTime\":1713430794279,\"state\":\"$STATE\"}";

    /**
     * Same as CHAT_ONLINE_NOTIFY_BOY, with the same msgId, times, score and sayhiContent text;
     * only body userId, name and head point at the male account. A change made to one of the pair
     * usually needs making to the other.
     */
    String CHAT_ONLINE_NOTIFY_GIRL = "{\"msgId\":\"4406f7cd6aab4e72ba4ebd9898d3dcfb\",\"type\":\"CHAT_ONLINE_NOTIFY\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"userId\":172764,\"name\":\"男131000\",\"onlineTime\":1713430793555,\"head\":\"https://img.media-cdn.example/test/172764/202403/22/17/1711099019113_5739.jpg\",\"sayhiContent\":\"你的亲密好友上线啦，和她打个招呼吧～\",\"intimacyScore\":532.1},\"sendTime\":1713430794279,\"state\":\"$STATE\"}";

    /**
     * Generic TOP_POPUP payload with placeholder-style Chinese title and content, confirm and
     * cancel button texts, a deeplink and a second field of 5. The constant name differs from its
     * type value, so a search by type string will not find it under COMM_POP.
     */
    String COMM_POP = "{\"msgId\":\"281e3d8c26e2480988d77b703728d3c8\",\"type\":\"TOP_POPUP\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"title\":\"标题\",\"content\":\"内容\",\"confirmBtn\":\"确定\",\"cancelBtn\":\"取消\",\"deeplink\":\"friendto://vipcenter\",\"second\":5},\"sendTime\":1722413726699,\"state\":\"$STATE\"}";

    /**
     * Template with three %s slots, in order msgId (quoted), sendUser (raw JSON object) and
     * sendTime (raw number). The body holds a fixed moment with id 2019, an IMG fileType and a
     * publishTime kept as a plain string rather than epoch millis.
     */
    String DYNAMIC_TIPS = "{\"msgId\":\"%s\",\"type\":\"DYNAMIC_TIPS\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"textInList\":\"[动态提醒]\",\"id\":2019,\"content\":\"火锅发发发\",\"fileType\":\"IMG\",\"url\":\"https://img.media-cdn.example/test/moment/172766/202312/19/11/1702957570997_5663.jpg\",\"publishTime\":\"2025-2-2 12:00\",\"tips\":\"对方发布了新动态\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Three-slot template (msgId, sendUser, sendTime) whose body holds two avatar URLs, a nickname
     * and two content lines. The content2 text embeds the same nickname literally, so changing
     * nickName alone leaves the two out of step.
     */
    String EVAL_MSG = "{\"msgId\":\"%s\",\"type\":\"EVAL_MSG\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"leftAva\":\"https://img.media-cdn.example/test/172764/202403/22/17/1711099019113_5739.jpg\",\"rightAva\":\"https://img.media-cdn.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"nickName\":\"女131002\",\"content1\":\"我很感激上天让我遇到了你\",\"content2\":\"【女131002】评价了你，表示很喜欢\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * GUARD_REFRESH payload whose body wraps a user object and a numeric guardType of 2. The
     * nested user has no gender or intimacyScore, unlike the sendUser objects elsewhere, so a
     * shared user parser must treat those fields as optional.
     */
    String GUARD_REFRESH_BOY = "{\"msgId\":\"d8758e00aeb24106adeef143ecc6b39d\",\"type\":\"GUARD_REFRESH\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"user\":{\"userId\":172766,\"shortId\":89413099,\"head\":\"https://img.media-cdn.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"name\":\"女131002\",\"age\":35},\"guardType\":2},\"sendTime\":1750303873268,\"state\":\"$STATE\"}";

    /**
     * Same shape as GUARD_REFRESH_BOY with a different msgId, sendTime and body user. guardType
     * stays 2 in both constants, so neither covers any other guardType value.
     */
    String GUARD_REFRESH_GIRL = "{\"msgId\":\"b2abb3df32b946b2b812620adec130ab\",\"type\":\"GUARD_REFRESH\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"user\":{\"userId\":172765,\"shortId\":38168955,\"head\":\"https://img.media-cdn.example/test/172765/202402/28/16/1709109812518_9627.jpg\",\"name\":\"男131001\",\"age\":33},\"guardType\":2},\"sendTime\":1750238206651,\"state\":\"$STATE\"}";

    /**
     * Only one %s slot, for sendUser; msgId and sendTime are fixed literals. The type value is
     * ACCOST_POPUP although the name mentions auth. The content embeds an anchor tag with a
     * deeplink in single quotes, which keeps it valid inside the double-quoted JSON string.
     */
    String INVITE_REAL_AUTH = "{\"msgId\":\"d11bdfd9d0aa4ad6814e68272b270da2\",\"type\":\"ACCOST_POPUP\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"您有一条新的搭讪消息\",\"content\":\"131006对你很感兴趣，希望认识更真实的你，邀请你<a href='friendto://auth'>真人认证</a>\",\"btnText\":\"去看看\",\"deeplink\":\"friendto://chat?tid=172887\",\"cancelBtnText\":\"下次再说\"},\"sendTime\":1746777313609,\"state\":\"$STATE\"}";

    /**
     * Three-slot template (msgId, sendUser, sendTime) whose body has no dynamic data, only a
     * textInList label, a title, a button text and a deeplink. Its arguments follow the same order
     * as DYNAMIC_TIPS.
     */
    String INVITE_SEND_DYNAMIC = "{\"msgId\":\"%s\",\"type\":\"INVITE_SEND_DYNAMIC\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"textInList\":\"[动态邀请]\",\"title\":\"对你十分感兴趣想邀请你发布动态对你更进一步了解\",\"btnText\":\"立即发布\",\"deeplink\":\"friendto://momentpublish\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Three-slot template (msgId, sendUser, sendTime) whose body nests a full gift object with
     * boolean multiple and wishGift flags, both false. The title includes font markup naming the
     * inviter, so it does not follow whatever sendUser is passed in.
     */
    String INVITE_SEND_GIFT = "{\"msgId\":\"%s\",\"type\":\"INVITE_SEND_GIFT\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"<font color='#D64DFF'>女131002</font>邀请你点亮\",\"textInList\":\"[礼物邀请]\",\"gift\":{\"gid\":443,\"icon\":\"https://img.media-cdn.example/common/3601f6ab-fd4a-4c7f-b017-8b6883e85647.png\",\"name\":\"龙舟琴韵\",\"price\":1,\"mp4Url\":\"https://img.media-cdn.example/common/921af2db-e2ee-44be-8c21-1f322b4bb9df.mp4\",\"intimacyScore\":0.1,\"description\":\"\",\"giftLabel\":\"\",\"multiple\":false,\"wishGift\":false}},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Minimal LIKE_RECORD envelope with an empty body and no labelList or state, in the same older
     * shape as CHARGE_SUCCESS and NOTICE. No slot or token needs filling.
     */
    String LIKE_RECORD = "{\"msgId\":\"e96c7834b43f4dad8edff3302caa57c0\",\"type\":\"LIKE_RECORD\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"友恋\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0.0},\"body\":{},\"sendTime\":1640574166118}";

    /**
     * LIVING_GUIDE_POPUP body with a numeric livingId, a cover URL carrying an image-resize query,
     * a title and a watchedNum of 1. Only $STATE needs substituting.
     */
    String LIVING_GUIDE_POPUP = "{\"msgId\":\"f06f4e7a90d44fd1a8ed84e68e80eb5c\",\"type\":\"LIVING_GUIDE_POPUP\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"livingId\":111111,\"liveCoverUrl\":\"https://img.media-cdn.example/test/172766/202307/21/16/1689929259208_9799.jpg?x-tos-process=image/resize,p_30\",\"liveTitle\":\"直播标题\",\"watchedNum\":1},\"sendTime\":1716882118456,\"state\":\"$STATE\"}";

    /**
     * OPEN_H5 body with a single link field, a plain http URL with a query string. The query
     * contains an ampersand but no percent sign, so the string could pass through String.format
     * without error, though it has no slots to fill.
     */
    String OPEN_H5 = "{\"msgId\":\"e3d6e6fd17844ec59cece5af895abf44\",\"type\":\"OPEN_H5\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"link\":\"http://203.0.113.10:59702/discountPop/index.html?source=POPUP&configCode=C19\"},\"sendTime\":1782188374177,\"state\":\"$STATE\"}";

    /**
     * Three-slot template (msgId, sendUser, sendTime) for a received letter. intimacyScore is
     * written as 29.900000000000002, and any JSON parser reading it into a double gets a value
     * that prints as 29.9 only after rounding.
     */
    String LOVE_LETTER = "{\"msgId\":\"%s\",\"type\":\"LOVE_LETTER\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"收到情书\",\"loveLetterId\":1,\"loveLetterIconUrl\":\"https://img.media-cdn.example/web/love_letter/love_letter_icon_code1.png\",\"loveLetterName\":\"爱意纸条\",\"loveLetterContent\":\"同心永结，相守相携\",\"intimacyScore\":29.900000000000002,\"textInList\":\"[告白情书]\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Three-slot template (msgId, sendUser, sendTime) whose body lists four letter options with
     * prices 299, 520, 1314 and 3344 and maxWordCount 10, 15, 20 and 30. Only the third and fourth
     * carry an aniUrl, so parsers must treat that field as optional. Each template text sits in
     * its option's template field.
     */
    String LOVE_LETTER_TIPS = "{\"msgId\":\"%s\",\"type\":\"LOVE_LETTER_TIPS\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"亲密度已达5.2°C\",\"subTitle\":\"给她定制一封专属情书，告诉她你对她的爱意\",\"content\":\"愿得一人心，白首不相离\",\"textInList\":\"[告白情书]\",\"loveLetters\":[{\"id\":1,\"code\":1,\"name\":\"爱意纸条\",\"iconUrl\":\"https://img.media-cdn.example/web/love_letter/love_letter_icon_code1.png\",\"price\":299,\"maxWordCount\":10,\"textBoxUrl\":\"https://img.media-cdn.example/web/love_letter/love_letter_text_box_code1.png\",\"textBoxColor\":\"#FF22CF\",\"template\":\"同心永结，相守相携\"},{\"id\":2,\"code\":2,\"name\":\"甜蜜花笺\",\"iconUrl\":\"https://img.media-cdn.example/web/love_letter/love_letter_icon_code2.png\",\"price\":520,\"maxWordCount\":15,\"textBoxUrl\":\"https://img.media-cdn.example/web/love_letter/love_letter_text_box_code2.png\",\"textBoxColor\":\"#FF4B56\",\"template\":\"我的真心，愿让岁月去见证\"},{\"id\":3,\"code\":3,\"name\":\"浓情锦书\",\"iconUrl\":\"https://img.media-cdn.example/web/love_letter/love_letter_icon_code3.png\",\"aniUrl\":\"https://img.media-cdn.example/web/love_letter/love_letter_ani_code3.mp4\",\"price\":1314,\"maxWordCount\":20,\"textBoxUrl\":\"https://img.media-cdn.example/web/love_letter/love_letter_text_box_code3.png\",\"textBoxColor\":\"#16A1FF\",\"template\":\"故事很长，我长话短说，“喜欢你，很久了”\"},{\"id\":4,\"code\":4,\"name\":\"鸿雁飞书\",\"iconUrl\":\"https://img.media-cdn.example/web/love_letter/love_letter_icon_code4.png\",\"aniUrl\":\"https://img.media-cdn.example/web/love_letter/love_letter_ani_code4.mp4\",\"price\":3344,\"maxWordCount\":30,\"textBoxUrl\":\"https://img.media-cdn.example/web/love_letter/love_letter_text_box_code4.png\",\"textBoxColor\":\"#905EFF\",\"template\":\"有一种爱情，叫白头偕老，有一种幸福，叫有你相伴\"}]},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Three-slot template (msgId, sendUser, sendTime) whose body carries a numeric loveStoryId of
     * 132 and a loveStatus string. The textInList value is a full bracketed sentence rather than a
     * short tag.
     */
    String LOVE_STORY = "{\"msgId\":\"%s\",\"type\":\"LOVE_STORY\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"奔现故事\",\"textInList\":\"[我想发布与你的爱情故事，向大家展示我们的甜蜜旅程]\",\"loveStoryId\":132,\"loveStatus\":\"恋爱\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Three-slot template (msgId, sendUser, sendTime) whose body mixes text, audio with seconds 7,
     * and an image. USER_PRETEND has the same body fields, but its audio file and seconds (8)
     * differ.
     */
    String MSG_DIST_IMITATE = "{\"msgId\":\"%s\",\"type\":\"MSG_DIST_IMITATE\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"text\":\"fhhhv\",\"audio\":\"https://img.media-cdn.example/test/172766/202208/18/18/1660819013938_8619.aac\",\"seconds\":7,\"image\":\"https://img.media-cdn.example/test/172766/202405/22/17/1716371856614_9920.jpg\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Older envelope without labelList or state, and intimacyScore written as 0.0. The content
     * uses double-quoted font attributes: each Java source sequence \\\" produces the JSON escape
     * \" so the quotes survive parsing. Removing a backslash would end the JSON string early.
     */
    String MSG_DIST_TIPS = "{\"msgId\":\"06b8449735a24f948142dfe35fd334e5\",\"type\":\"MSG_DIST_TIPS\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0.0,\"age\":0},\"body\":{\"title\":\"缘分匹配已到上限\",\"content\":\"<font color=\\\"#6A6275\\\">当前你的推荐上限为</font><font color=\\\"#FF6044\\\"><strong>20</strong></font><font color=\\\"#6A6275\\\">次，可通过聊天、视频、礼物、以及主动打招呼，提升你的收益。当你的积分收益达到</font><font color=\\\"#FF6044\\\"><strong>9000</strong></font><font color=\\\"#6A6275\\\">积分时，你的推荐上限将提高至</font><font color=\\\"#FF6044\\\"><strong>30</strong></font><font color=\\\"#6A6275\\\">次</font>\",\"deeplink\":\"friendto://index\",\"btnText\":\"前往主页主动搭讪\"},\"sendTime\":1664279409224}";

    /**
     * Oldest NOTICE shape: no labelList, no state, a non-empty sender name, and a body holding
     * only content. The NOTICE1 to NOTICE7 constants below share the type value but add title,
     * image, deeplink and btnText fields.
     */
    String NOTICE = "{\"msgId\":\"042ce8ae0b0a48d399b592f728908880\",\"type\":\"NOTICE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"友恋\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0.0},\"body\":{\"content\":\"我们已经收到您的举报，如需进一步沟通请联系在线客服\"},\"sendTime\":1640573000070}";

    /**
     * Single %s slot, for sendTime only; msgId and sendUser are fixed. The content holds a br tag
     * and an anchor with a single-quoted deeplink. The slot must receive a bare number, because
     * the JSON leaves it unquoted.
     */
    String NOTICE1 = "{\"msgId\":\"caae1bde669344b7bd2f05c7274f2577\",\"type\":\"NOTICE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"content\":\"您的视频8折券和视频卡还未使用，快来找她聊聊天吧~<br/><a href='friendto://videomate'>立即视频</a>\",\"title\":\"小秘书提醒\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Single-slot NOTICE (sendTime only) that adds empty image, deeplink and btnText fields
     * alongside title. These empty strings are valid values, so a renderer that checks for
     * presence rather than emptiness will see them as set.
     */
    String NOTICE2 = "{\"msgId\":\"66da274f979f483eb16670733ada7334\",\"type\":\"NOTICE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"image\":\"\",\"content\":\"您的会员已到期，您享有的聊天5折，视频8折，免费视频卡等特权已失效，<a href='friendto://vipcenter'>我要开通会员</a>\",\"deeplink\":\"\",\"title\":\"小秘书提醒\",\"btnText\":\"\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Same field layout as NOTICE2, with different msgId and content. It also takes only sendTime
     * as its single format argument.
     */
    String NOTICE3 = "{\"msgId\":\"5a1e700f4b77420b9bd3da8af900b70d\",\"type\":\"NOTICE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"image\":\"\",\"content\":\"您有视频卡待使用，快来找她聊天吧<a href='friendto://videomate'>免费视频</a>\",\"deeplink\":\"\",\"title\":\"小秘书提醒\",\"btnText\":\"\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Single-slot NOTICE (sendTime) whose content contains two anchors separated by br tags. This
     * exercises more than one link in one message, unlike the neighbouring notices.
     */
    String NOTICE4 = "{\"msgId\":\"dba0c07fad6744518a053fd12ec7e186\",\"type\":\"NOTICE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"image\":\"\",\"content\":\"人海茫茫，遇到一个对的人不容易，真正的缘分是来自于你的主动，随缘才能找到你心仪的TA哦~<br/><a href='friendto://videomate'>视频速配</a>，遇见你的TA<br/><a href='friendto://job'>领取更多金币</a>，搭讪更多人哦~\",\"deeplink\":\"\",\"title\":\"缘分牵线\",\"btnText\":\"\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Single-slot NOTICE (sendTime) whose body has only content, without the title, image,
     * deeplink and btnText fields the neighbouring NOTICE constants carry.
     */
    String NOTICE5 = "{\"msgId\":\"40b0dbb1228445b3af776240996abf3a\",\"type\":\"NOTICE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"content\":\"你当前的回复率较低哦，可通过设置专属打招呼、发布新动态、上传新照片、上传视频封面，以及主动打招呼，提升你的回复率\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Single-slot NOTICE (sendTime) whose content links to a service deeplink with six
     * ampersand-joined query parameters, including man=false. The query is written with raw
     * characters, not URL-encoded, so any consumer splitting it sees the name text unescaped.
     */
    String NOTICE6_BOY = "{\"msgId\":\"3133a9806a5a4e86b358b8251c314ec1\",\"type\":\"NOTICE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"image\":\"\",\"content\":\"您正在投诉女131002，客服正在审核中，对方会获知是您举报，请勿随意举报，举报结果会及时通知您<br/>如有疑问请<a href='friendto://qiyuservice?userId=172766&userName=女131002&shortId=89413099&man=false&wealthLevel=21&charmLevel=19'>联系客服</a>\",\"deeplink\":\"\",\"title\":\"小秘书提醒\",\"btnText\":\"\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Mirror of NOTICE6_BOY for the opposite account, with man=true and different level values in
     * the deeplink. Like its pair, it takes sendTime as its only format argument.
     */
    String NOTICE6_GIRL = "{\"msgId\":\"6679d10214f4400b92c366ce9f7a1927\",\"type\":\"NOTICE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"image\":\"\",\"content\":\"您正在投诉男131000，客服正在审核中，对方会获知是您举报，请勿随意举报，举报结果会及时通知您<br/>如有疑问请<a href='friendto://qiyuservice?userId=172764&userName=男131000&shortId=75339667&man=true&wealthLevel=26&charmLevel=7'>联系客服</a>\",\"deeplink\":\"\",\"title\":\"小秘书提醒\",\"btnText\":\"\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Single-slot NOTICE (sendTime) whose content wraps a user deeplink in square brackets around
     * an anchor tag. NOTICE7_GIRL uses the same layout for the other account.
     */
    String NOTICE7_BOY = "{\"msgId\":\"bbe8f6c79f934b8e803b580d11e21834\",\"type\":\"NOTICE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"image\":\"\",\"content\":\"您守护的[<a href='friendto://user?tid=172766'>女131002</a>]已上线，快去和她聊聊天吧！\",\"deeplink\":\"\",\"title\":\"小秘书提醒\",\"btnText\":\"\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Counterpart of NOTICE7_BOY pointing at the male account's tid. It also has only a sendTime
     * slot.
     */
    String NOTICE7_GIRL = "{\"msgId\":\"ee488703c4fe40eb81e2cf167e0862a0\",\"type\":\"NOTICE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"image\":\"\",\"content\":\"守护您的[<a href='friendto://user?tid=172764'>男131000</a>]已上线，快去和他聊聊天吧！\",\"deeplink\":\"\",\"title\":\"小秘书提醒\",\"btnText\":\"\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Four %s slots, in order msgId (quoted), sendUser (raw object), time (raw, inside the body)
     * and sendTime (raw). Both time and sendTime land unquoted, so passing non-numeric text yields
     * invalid JSON. The body pairs originalPrice 68 with price 58.
     */
    String POPUP_VIP_RENEW = "{\"msgId\":\"%s\",\"type\":\"VIP_RENEWAL_GUIDE\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"originalPrice\":68,\"price\":58,\"time\":%s,\"img\":\"https://img.media-cdn.example/common/872efffde1c94d298d4c.png\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * READ_STATUS body with targetUserId and readTime; readTime equals sendTime here
     * (1730861864912). It shares its msgId with CALL_MUTE and CHAT_GUIDE_GIFT.
     */
    String READ_STATUS = "{\"msgId\":\"5c50a1c5017341ce97976b75fb4f18de\",\"type\":\"READ_STATUS\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"targetUserId\":172766,\"readTime\":1730861864912},\"sendTime\":1730861864912,\"state\":\"$STATE\"}";

    /**
     * Three %s slots, in order sendUser (raw object), body title and body name, the last two
     * inside quotes; msgId and sendTime are fixed. The title and name arguments are inserted
     * verbatim, so a double quote or backslash in either would break the JSON unless escaped
     * first. The body has its own type field, JOB, separate from the envelope type.
     */
    String RED_PACKET = "{\"msgId\":\"b8373b92a7d5453db3ebdbbeffa4759c\",\"type\":\"RED_PACKET\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"%s\",\"desc\":\"已存入账户，可提现哦~\",\"name\":\"%s\",\"type\":\"JOB\"},\"sendTime\":1746696857064,\"state\":\"$STATE\"}";

    /**
     * Different envelope from every other constant: clientMsgId holds a number instead of msgId,
     * the payload sits under data instead of body, and there is no sendUser, sendTime or state.
     * Parsers keyed on body or msgId will find nothing here.
     */
    String REFUSE_TIPS = "{\"clientMsgId\":1642508009237,\"type\":\"REFUSE_TIPS\",\"data\":{\"content\":\"<font color='#FFFFFF'>赠送金币只能和每个女嘉宾发3条消息，充值后，正常聊天，</font><a href='friendto://charge'>点击前往充值</a>\"}}";

    /**
     * Four %s slots, in order msgId (quoted), sendUser (raw), owner (raw, a nested object in the
     * body) and sendTime (raw). Apart from owner and tips, the body copies DYNAMIC_TIPS, with the
     * same id 2019, content and url.
     */
    String SHARE_DYNAMIC = "{\"msgId\":\"%s\",\"type\":\"SHARE_DYNAMIC\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"owner\":%s,\"textInList\":\"[动态分享]\",\"id\":2019,\"content\":\"火锅发发发\",\"fileType\":\"IMG\",\"url\":\"https://img.media-cdn.example/test/moment/172766/202312/19/11/1702957570997_5663.jpg\",\"publishTime\":\"2025-2-2 12:00\",\"tips\":\"来自动态分享\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Single %s slot for sendUser; msgId and sendTime are the same fixed literals as in
     * RED_PACKET. The body holds only targetUserId.
     */
    String TARGET_NOT_REPLY = "{\"msgId\":\"b8373b92a7d5453db3ebdbbeffa4759c\",\"type\":\"TARGET_NOT_REPLY\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"targetUserId\":172764},\"sendTime\":1746696857064,\"state\":\"$STATE\"}";

    /**
     * Same envelope as the others but with a space after every colon and comma. JSON allows this
     * whitespace, so it parses the same, but naive string matching on patterns such as a type key
     * followed directly by its value will miss it. The deeplink nests an http URL, with its own
     * query string, inside another query parameter, unencoded.
     */
    String TOAST_IMG = "{\"msgId\": \"b7be6189642440ccb07d5b9d79eb6821\",\"type\": \"TOAST_IMG\",\"sendUser\": {\"userId\": 10000,\"shortId\": 10000,\"name\": \"\",\"head\": \"\",\"gender\": \"female\",\"intimacyScore\": 0,\"age\": 0},\"labelList\": [],\"body\": {\"content\": \"https://img.media-cdn.example/common/dbbf6e05-6e62-47a5-b2f6-9eacb7fd59b2.png\",\"deeplink\": \"friendto://webviewdialog?url=http://203.0.113.10:59702/act/2024OutingRamble/boy/index.html?source=TOAST_IMG\"},\"sendTime\": 1711957238302,\"state\": \"$STATE\"}";

    /**
     * Four %s slots, in order msgId (quoted), type (quoted), sendUser (raw) and sendTime (raw);
     * the caller supplies the type string itself. There is no labelList and no $STATE token. The
     * body text is written with Java unicode escapes, which the language turns into the actual
     * characters before the string is built, so the stored value contains no backslashes.
     */
    String UNKNOWN_1 = "{\"msgId\":\"%s\",\"type\":\"%s\",\"sendUser\":%s,\"body\":{\"text\":\"\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\"},\"sendTime\":%s}";

    /**
     * Four-slot template in the same order as UNKNOWN_1 (msgId, type, sendUser, sendTime), but
     * with a $STATE token. The body title, content, deeplink and btnText are identical to
     * USER_WARN, so this reproduces that body under whatever type the caller passes.
     */
    String UNKNOWN_2 = "{\"msgId\":\"%s\",\"type\":\"%s\",\"sendUser\":%s,\"body\":{\"title\":\"继续通话邀请\",\"content\":\"您与星河漫步.已通话3分钟，如您10分钟内继续与星河漫步.通话超过1分钟，即可额外获得100积分\",\"deeplink\":\"friendto://videocall?tid=1759007\",\"btnText\":\"继续视频通话\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Three-slot template (msgId, sendUser, sendTime) whose labelList holds two font-tagged
     * strings, unlike the empty lists elsewhere. The body gives the audio URL and seconds 8.
     */
    String USER_AUDIO = "{\"msgId\":\"%s\",\"type\":\"USER_AUDIO\",\"sendUser\":%s,\"labelList\":[\"<font color='#FF229E'>[同城]</font>\",\"<font color='#FF229E'>[缘分牵线]</font>\"],\"body\":{\"audio\":\"https://img.media-cdn.example/test/172766/202411/05/11/1730777681740_9244.aac\",\"seconds\":8,\"textInList\":\"[语音]\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Four %s slots, in order msgId (quoted), sendUser (raw), deeplink (quoted, in the body) and
     * sendTime (raw). The deeplink argument is inserted verbatim inside quotes, so it must not
     * contain unescaped double quotes.
     */
    String USER_CHAT_INVITE = "{\"msgId\":\"%s\",\"type\":\"USER_CHAT_INVITE\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"title\":\"对方邀请你\",\"subTitle\":\"开启语音、视频聊天\",\"buttonText\":\"开聊\",\"deeplink\":\"%s\",\"content\":\"开启后，即可接听对方发起的语音、视频通话，别错过和TA增进感情的机会哦~\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Minimal shape like CALL_TASK: numeric msgId 0, an empty body, and no sendUser, labelList or
     * state. It even repeats CALL_TASK's sendTime value.
     */
    String USER_COUPON_OBTAIN = "{\"msgId\":0,\"type\":\"USER_COUPON_OBTAIN\",\"body\":{},\"sendTime\":1730428169765}";

    /**
     * The body time field holds the bare token [test-expiredTime], not a number or string. The
     * text only parses as JSON once that token is replaced with a numeric value, and String.format
     * leaves it alone because it is not a format specifier. The nested chargeBean carries amount
     * 49, virtualAmount 138, discount 89 and coin 200; 138 minus 49 is 89, which matches discount.
     */
    String USER_COUPON_TIPS = "{\"msgId\":\"c780210a0cac4a928f9e11e7fc143760\",\"type\":\"USER_COUPON_TIPS\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"icon\":\"https://img.media-cdn.example/common/lightnewboy.png\",\"desc\":\"<font color='#FF7B43'>¥10</font>\",\"time\":[test-expiredTime],\"chargeBean\":{\"alipayCatalogCode\":\"alih5_5356\",\"wechatCatalogCode\":\"wxh5_5356\",\"vipName\":\"月会员\",\"amount\":49,\"virtualAmount\":138,\"discount\":89,\"coin\":200,\"discountContent\":\"立省89元\"}},\"sendTime\":1715741168705,\"state\":\"$STATE\"}";

    /**
     * Three-slot template (msgId, sendUser, sendTime) with the same two-entry labelList as
     * USER_AUDIO. Its body fields match USER_SEND_GIFT exactly (gid 133, count 1, revenueScore
     * 800, intimacyScore 2); only the type and labelList differ.
     */
    String USER_GIFT = "{\"msgId\":\"%s\",\"type\":\"USER_GIFT\",\"sendUser\":%s,\"labelList\":[\"<font color='#FF229E'>[同城]</font>\",\"<font color='#FF229E'>[缘分牵线]</font>\"],\"body\":{\"textInList\":\"[礼物]\",\"text\":\"送出许愿瓶\",\"gid\":133,\"giftName\":\"许愿瓶\",\"giftIcon\":\"https://img.media-cdn.example/meta/xuyuanping.png\",\"mp4Url\":\"https://img.media-cdn.example/meta/xuyuanping.mp4\",\"count\":1,\"revenueScore\":800,\"intimacyScore\":2},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Three-slot template (msgId, sendUser, sendTime) whose body adds a textTips line above the
     * image. It uses the same two-entry labelList as USER_AUDIO and USER_GIFT.
     */
    String USER_IMAGE = "{\"msgId\":\"%s\",\"type\":\"USER_IMAGE\",\"sendUser\":%s,\"labelList\":[\"<font color='#FF229E'>[同城]</font>\",\"<font color='#FF229E'>[缘分牵线]</font>\"],\"body\":{\"textTips\":\"小秘书发现你俩今天特别有缘～别错过缘分，赶紧聊聊吧\",\"image\":\"https://img.media-cdn.example/test/172766/202405/22/17/1716371856614_9920.jpg\",\"textInList\":\"[图片]\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Older shape without labelList or state, with a male sender whose head is an empty string and
     * an empty body. No format argument or token is needed.
     */
    String USER_MOMENT_LIKE = "{\"msgId\":\"054e71da5870456f8aeddd2c6896970f\",\"type\":\"USER_MOMENT_LIKE\",\"sendUser\":{\"userId\":100548,\"shortId\":31716327,\"name\":\"男用户13100\",\"head\":\"\",\"gender\":\"male\",\"intimacyScore\":12949.1},\"body\":{},\"sendTime\":1643121012392}";

    /**
     * Three-slot template (msgId, sendUser, sendTime) with the same body fields as
     * MSG_DIST_IMITATE but a different audio file and seconds 8 instead of 7.
     */
    String USER_PRETEND = "{\"msgId\":\"%s\",\"type\":\"USER_PRETEND\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"text\":\"fhhhv\",\"audio\":\"https://img.media-cdn.example/test/172766/202411/05/11/1730777681740_9244.aac\",\"seconds\":8,\"image\":\"https://img.media-cdn.example/test/172766/202405/22/17/1716371856614_9920.jpg\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Its type value GIVE_LIGHTNING_VIDEO_CARD differs from the constant name, and sendUser
     * carries only userId and shortId. The body user array has two entries, and only the first has
     * a city field. time is 720000.
     */
    String USER_PROP_OBTAIN_2 = "{\"msgId\":\"b6238c1acff04ee6bf0e8f793c122b03\",\"type\":\"GIVE_LIGHTNING_VIDEO_CARD\",\"sendUser\":{\"userId\":10000,\"shortId\":10000},\"labelList\":[],\"body\":{\"titleImg\":\"https://img.media-cdn.example/card/give_lightning_video_card_title.png\",\"cardIcon\":\"https://img.media-cdn.example/card/give_lightning_video_card_icon.png\",\"cardTitle\":\"可在视频通话时抵扣金币消耗\",\"cardPrice\":\"抵扣后视频通话：<font color='#A836FF'>50金币/分钟</font>\",\"btnPrice\":\"闪聊卡抵扣后50金币/分钟\",\"time\":720000,\"user\":[{\"userId\":172766,\"shortId\":89413099,\"head\":\"https://img.media-cdn.example/test/172766/202307/21/16/1689929259208_9799.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131002\",\"gender\":\"female\",\"age\":33,\"city\":\"广州市\"},{\"userId\":172812,\"shortId\":95450597,\"head\":\"https://img.media-cdn.example/test/172812/202401/09/19/1704800540901_9451.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131003\",\"gender\":\"female\",\"age\":34}]},\"sendTime\":1716261389920,\"state\":\"$STATE\"}";

    /**
     * Identical to USER_PROP_OBTAIN_2 except that the user array has eight entries: the same two
     * users alternate four times. It has the same msgId, so the duplicate user entries also repeat
     * userId values within one list.
     */
    String USER_PROP_OBTAIN_6 = "{\"msgId\":\"b6238c1acff04ee6bf0e8f793c122b03\",\"type\":\"GIVE_LIGHTNING_VIDEO_CARD\",\"sendUser\":{\"userId\":10000,\"shortId\":10000},\"labelList\":[],\"body\":{\"titleImg\":\"https://img.media-cdn.example/card/give_lightning_video_card_title.png\",\"cardIcon\":\"https://img.media-cdn.example/card/give_lightning_video_card_icon.png\",\"cardTitle\":\"可在视频通话时抵扣金币消耗\",\"cardPrice\":\"抵扣后视频通话：<font color='#A836FF'>50金币/分钟</font>\",\"btnPrice\":\"闪聊卡抵扣后50金币/分钟\",\"time\":720000,\"user\":[{\"userId\":172766,\"shortId\":89413099,\"head\":\"https://img.media-cdn.example/test/172766/202307/21/16/1689929259208_9799.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131002\",\"gender\":\"female\",\"age\":33,\"city\":\"广州市\"},{\"userId\":172812,\"shortId\":95450597,\"head\":\"https://img.media-cdn.example/test/172812/202401/09/19/1704800540901_9451.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131003\",\"gender\":\"female\",\"age\":34},{\"userId\":172766,\"shortId\":89413099,\"head\":\"https://img.media-cdn.example/test/172766/202307/21/16/1689929259208_9799.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131002\",\"gender\":\"female\",\"age\":33,\"city\":\"广州市\"},{\"userId\":172812,\"shortId\":95450597,\"head\":\"https://img.media-cdn.example/test/172812/202401/09/19/1704800540901_9451.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131003\",\"gender\":\"female\",\"age\":34},{\"userId\":172766,\"shortId\":89413099,\"head\":\"https://img.media-cdn.example/test/172766/202307/21/16/1689929259208_9799.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131002\",\"gender\":\"female\",\"age\":33,\"city\":\"广州市\"},{\"userId\":172812,\"shortId\":95450597,\"head\":\"https://img.media-cdn.example/test/172812/202401/09/19/1704800540901_9451.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131003\",\"gender\":\"female\",\"age\":34},{\"userId\":172766,\"shortId\":89413099,\"head\":\"https://img.media-cdn.example/test/172766/202307/21/16/1689929259208_9799.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131002\",\"gender\":\"female\",\"age\":33,\"city\":\"广州市\"},{\"userId\":172812,\"shortId\":95450597,\"head\":\"https://img.media-cdn.example/test/172812/202401/09/19/1704800540901_9451.jpg?x-tos-process=image/resize,p_30\",\"name\":\"女131003\",\"gender\":\"female\",\"age\":34}]},\"sendTime\":1716261389920,\"state\":\"$STATE\"}";

    /**
     * USER_PROP_TIPS body for the video card with time 720000 and an availability label in
     * timeDesc. USER_PROP_TIPS_MATCH_1 keeps every other field but sets time to 0 with an
     * expiring-soon timeDesc, so the pair covers both branches of that field.
     */
    String USER_PROP_TIPS_MATCH_0 = "{\"msgId\":\"b9a5f4d7c84d466b84fa14a98c181e41\",\"type\":\"USER_PROP_TIPS\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"cardIcon\":\"https://img.media-cdn.example/common/videonewboy.png\",\"cardName\":\"视频卡\",\"cardDesc\":\"<font color='#662D89'>视频卡可用时间内，你与对方视频通话时，将优先消耗1张视频卡，并免费通话1分钟，超出时间后按对方视频收费设置扣费。</font><br/><font color='#DE10FF'>每次通话只会消耗1张视频卡</font>\",\"btnText\":\"立即视频速配\",\"deeplink\":\"friendto://videomate\",\"time\":720000,\"timeDesc\":\"可用时间\"},\"sendTime\":1715741436429,\"state\":\"$STATE\"}";
    /**
     * Same msgId, card and sendTime as USER_PROP_TIPS_MATCH_0, with time 0 and the expiring-soon
     * timeDesc.
     */
    String USER_PROP_TIPS_MATCH_1 = "{\"msgId\":\"b9a5f4d7c84d466b84fa14a98c181e41\",\"type\":\"USER_PROP_TIPS\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"cardIcon\":\"https://img.media-cdn.example/common/videonewboy.png\",\"cardName\":\"视频卡\",\"cardDesc\":\"<font color='#662D89'>视频卡可用时间内，你与对方视频通话时，将优先消耗1张视频卡，并免费通话1分钟，超出时间后按对方视频收费设置扣费。</font><br/><font color='#DE10FF'>每次通话只会消耗1张视频卡</font>\",\"btnText\":\"立即视频速配\",\"deeplink\":\"friendto://videomate\",\"time\":0,\"timeDesc\":\"即将过期，请及时使用\"},\"sendTime\":1715741436429,\"state\":\"$STATE\"}";

    /**
     * Lightning-card counterpart of USER_PROP_TIPS_MATCH_0, with a different icon, name,
     * description and deeplink, and time 720000. It reuses the msgId of CARD_REMIND_BOY and
     * USER_COUPON_TIPS.
     */
    String USER_PROP_TIPS_QUALITY_0 = "{\"msgId\":\"c780210a0cac4a928f9e11e7fc143760\",\"type\":\"USER_PROP_TIPS\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"cardIcon\":\"https://img.media-cdn.example/common/lightnewboy.png\",\"cardName\":\"闪聊卡\",\"cardDesc\":\"<font color='#662D89'>闪聊卡可用时间内，你与对方视频通话时，若对方视频收费大于50金币/分钟，闪聊卡可降低视频收费至50金币/分钟，并作用于整次通话。</font><br/><font color='#DE10FF'>若您同时还持有视频卡或者视频8折券，将优先生效视频卡或者视频8折券～</font>\",\"btnText\":\"立即寻找有缘人\",\"deeplink\":\"friendto://popupquality\",\"time\":720000,\"timeDesc\":\"可用时间\"},\"sendTime\":1715741168705,\"state\":\"$STATE\"}";

    /**
     * Same as USER_PROP_TIPS_QUALITY_0 except time 0 and the expiring-soon timeDesc, which mirrors
     * the MATCH pair.
     */
    String USER_PROP_TIPS_QUALITY_1 = "{\"msgId\":\"c780210a0cac4a928f9e11e7fc143760\",\"type\":\"USER_PROP_TIPS\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"cardIcon\":\"https://img.media-cdn.example/common/lightnewboy.png\",\"cardName\":\"闪聊卡\",\"cardDesc\":\"<font color='#662D89'>闪聊卡可用时间内，你与对方视频通话时，若对方视频收费大于50金币/分钟，闪聊卡可降低视频收费至50金币/分钟，并作用于整次通话。</font><br/><font color='#DE10FF'>若您同时还持有视频卡或者视频8折券，将优先生效视频卡或者视频8折券～</font>\",\"btnText\":\"立即寻找有缘人\",\"deeplink\":\"friendto://popupquality\",\"time\":0,\"timeDesc\":\"即将过期，请及时使用\"},\"sendTime\":1715741168705,\"state\":\"$STATE\"}";

    /**
     * Three-slot template (msgId, sendUser, sendTime). The body is the same as USER_GIFT, but
     * labelList is empty and type is USER_SEND_GIFT.
     */
    String USER_SEND_GIFT = "{\"msgId\":\"%s\",\"type\":\"USER_SEND_GIFT\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"textInList\":\"[礼物]\",\"text\":\"送出许愿瓶\",\"gid\":133,\"giftName\":\"许愿瓶\",\"giftIcon\":\"https://img.media-cdn.example/meta/xuyuanping.png\",\"mp4Url\":\"https://img.media-cdn.example/meta/xuyuanping.mp4\",\"count\":1,\"revenueScore\":800,\"intimacyScore\":2},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Three-slot template (msgId, sendUser, sendTime) whose body nests a record with a two-option
     * subjectOption array and explicit fromUserId and toUserId. These ids are fixed and do not
     * follow the sendUser argument.
     */
    String USER_TALK = "{\"msgId\":\"%s\",\"type\":\"USER_TALK\",\"sendUser\":%s,\"labelList\":[],\"body\":{\"textInList\":\"收到一个默契话题\",\"title\":\"对方发起了默契话题\",\"tacitSubjectUserRecordVO\":{\"id\":1639,\"subject\":\"你喜欢运动吗？\",\"subjectOption\":[\"喜欢\",\"不喜欢\"],\"fromUserId\":172766,\"toUserId\":172813}},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Three-slot template (msgId, sendUser, sendTime) whose text is one escaped two-character
     * sequence repeated many times, far longer than in UNKNOWN_1. It exercises long message
     * bodies, and the labelList matches USER_AUDIO.
     */
    String USER_TEXT = "{\"msgId\":\"%s\",\"type\":\"USER_TEXT\",\"sendUser\":%s,\"labelList\":[\"<font color='#FF229E'>[同城]</font>\",\"<font color='#FF229E'>[缘分牵线]</font>\"],\"body\":{\"text\":\"\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\"},\"sendTime\":%s,\"state\":\"$STATE\"}";

    /**
     * Fully literal USER_TIPS from a female sender with an extra labelUrl field and an empty
     * relationLabels array. The body text ends in a single-quoted anchor whose deeplink carries
     * tid and type GUARD.
     */
    String USER_TIPS = "{\"msgId\":\"1000d6c9a722471891526aa6a11e0625\",\"type\":\"USER_TIPS\",\"sendUser\":{\"userId\":172779,\"shortId\":22867209,\"name\":\"172779-004\",\"head\":\"https://img.asset-cdn.example/172779/202206/28/17/1656409232086_4043.png\",\"gender\":\"female\",\"intimacyScore\":0.3,\"age\":34,\"relationLabels\":[],\"labelUrl\":\"https://img.media-cdn.example/base/new_person.png\"},\"labelList\":[],\"body\":{\"text\":\"你们的亲密度已达0.3℃，可以成为她的守护者了！守护后双方私聊免费<a href='friendto://guardmenu?tid=172779&type=GUARD'>守护她＞</a>\"},\"sendTime\":1691043757660,\"state\":\"$STATE\"}";

    /**
     * Second USER_TIPS sample with a different sender and an invite-auth anchor in the text. Its
     * sendUser has no labelUrl, so that field is optional across the two USER_TIPS constants.
     */
    String USER_TIPS2 = "{\"msgId\":\"756eba253eec48089c6ae48ed54e34a8\",\"type\":\"USER_TIPS\",\"sendUser\":{\"userId\":1759920,\"shortId\":94789382,\"name\":\"女181001\",\"head\":\"https://img.media-cdn.example/prod/default/girl.png\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":34,\"relationLabels\":[]},\"labelList\":[],\"body\":{\"text\":\"对方未认证，请注意核实身份，谨防诈骗，<a href='friendto://invite_auth?tid=1759920'>邀请她认证</a>\"},\"sendTime\":1746777044470,\"state\":\"$STATE\"}";

    /**
     * USER_UPGRADE body with a numeric type of 1 and level 16. USER_UPGRADE_2 differs only in type
     * 2 and content text, and both share one msgId and sendTime.
     */
    String USER_UPGRADE_1 = "{\"msgId\":\"97a05dd2460448c88dc0da1e6d0b7b9f\",\"type\":\"USER_UPGRADE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"type\":1,\"content\":\"恭喜，你的魅力等级已经升级到Lv16\",\"head\":\"https://img.asset-cdn.example/default_male.png\",\"level\":16},\"sendTime\":1716877775156,\"state\":\"$STATE\"}";

    /**
     * Companion to USER_UPGRADE_1 with body type 2; together the two cover both type values that
     * appear in this document.
     */
    String USER_UPGRADE_2 = "{\"msgId\":\"97a05dd2460448c88dc0da1e6d0b7b9f\",\"type\":\"USER_UPGRADE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"type\":2,\"content\":\"恭喜，你的财富等级已经升级到Lv16\",\"head\":\"https://img.asset-cdn.example/default_male.png\",\"level\":16},\"sendTime\":1716877775156,\"state\":\"$STATE\"}";

    /**
     * USER_VISIT with a full female sendUser, including relationLabels, and an empty body, so all
     * the information sits in the sender.
     */
    String USER_VISIT = "{\"msgId\":\"95571983173e45c4b79dcc3ea0938a67\",\"type\":\"USER_VISIT\",\"sendUser\":{\"userId\":172766,\"shortId\":89413099,\"name\":\"女131002\",\"head\":\"https://img.media-cdn.example/test/172766/202307/21/16/1689929259208_9799.jpg\",\"gender\":\"female\",\"intimacyScore\":8788.2,\"age\":33,\"relationLabels\":[\"https://img.media-cdn.example/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\"]},\"labelList\":[],\"body\":{},\"sendTime\":1710922309470,\"state\":\"$STATE\"}";

    /**
     * USER_WARN body with title, content, deeplink and btnText. UNKNOWN_2 carries the same four
     * values under a caller-supplied type.
     */
    String USER_WARN = "{\"msgId\":\"e458d6706a6c443292be58f80dd43f9d\",\"type\":\"USER_WARN\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"title\":\"继续通话邀请\",\"content\":\"您与星河漫步.已通话3分钟，如您10分钟内继续与星河漫步.通话超过1分钟，即可额外获得100积分\",\"deeplink\":\"friendto://videocall?tid=1759007\",\"btnText\":\"继续视频通话\"},\"sendTime\":1721099649879,\"state\":\"$STATE\"}";

    /**
     * In every VIP_CHARGE_a_b_c constant the digits match the body: vipMode is a, cardMode is b,
     * and the reward list has c entries. Here that is vipMode 1, cardMode 0 and an empty list, the
     * zero-length case.
     */
    String VIP_CHARGE_1_0_0 = "{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[],\"vipMode\":1,\"cardMode\":0},\"sendTime\":1714032961839,\"state\":\"$STATE\"}";

    /**
     * vipMode 1, cardMode 0 and a four-entry list of coin, video card, message coupon and video
     * coupon with counts 200, 2, 30 and 1.
     */
    String VIP_CHARGE_1_0_4 = "{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media-cdn.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media-cdn.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media-cdn.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30},{\"icon\":\"https://img.media-cdn.example/f22a0647664b4e799cd9fbf9ca187fab.png\",\"name\":\"视频八折券\",\"count\":1}],\"vipMode\":1,\"cardMode\":0},\"sendTime\":1714032961839,\"state\":\"$STATE\"}";

    /**
     * Same four-entry list as VIP_CHARGE_1_0_4, with cardMode changed to 1.
     */
    String VIP_CHARGE_1_1_4 = "{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media-cdn.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media-cdn.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media-cdn.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30},{\"icon\":\"https://img.media-cdn.example/f22a0647664b4e799cd9fbf9ca187fab.png\",\"name\":\"视频八折券\",\"count\":1}],\"vipMode\":1,\"cardMode\":1},\"sendTime\":1714032961839,\"state\":\"$STATE\"}";

    /**
     * vipMode 1, cardMode 1 and five list entries. The fifth entry duplicates the fourth exactly,
     * so rendering code sees the same icon and name twice.
     */
    String VIP_CHARGE_1_1_5 = "{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media-cdn.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media-cdn.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media-cdn.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30},{\"icon\":\"https://img.media-cdn.example/f22a0647664b4e799cd9fbf9ca187fab.png\",\"name\":\"视频八折券\",\"count\":1},{\"icon\":\"https://img.media-cdn.example/f22a0647664b4e799cd9fbf9ca187fab.png\",\"name\":\"视频八折券\",\"count\":1}],\"vipMode\":1,\"cardMode\":1},\"sendTime\":1714032961839,\"state\":\"$STATE\"}";

    /**
     * Same four-entry list with vipMode 1 and cardMode 2, the only type 1 sample with cardMode 2.
     */
    String VIP_CHARGE_1_2_4 = "{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media-cdn.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media-cdn.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media-cdn.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30},{\"icon\":\"https://img.media-cdn.example/f22a0647664b4e799cd9fbf9ca187fab.png\",\"name\":\"视频八折券\",\"count\":1}],\"vipMode\":1,\"cardMode\":2},\"sendTime\":1714032961839,\"state\":\"$STATE\"}";
    /**
     * vipMode 2, cardMode 0 and one coin entry.
     */
    String VIP_CHARGE_2_0_1 = "{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media-cdn.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200}],\"vipMode\":2,\"cardMode\":0},\"sendTime\":1714032961839,\"state\":\"$STATE\"}";
    /**
     * vipMode 2, cardMode 1 and one coin entry; it differs from VIP_CHARGE_2_0_1 only in cardMode.
     */
    String VIP_CHARGE_2_1_1 = "{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media-cdn.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200}],\"vipMode\":2,\"cardMode\":1},\"sendTime\":1714032961839,\"state\":\"$STATE\"}";
    /**
     * vipMode 2, cardMode 1 and two entries (coin and video card).
     */
    String VIP_CHARGE_2_1_2 = "{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media-cdn.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media-cdn.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2}],\"vipMode\":2,\"cardMode\":1},\"sendTime\":1714032961839,\"state\":\"$STATE\"}";
    /**
     * vipMode 2, cardMode 1 and three entries, adding the message coupon to the two in
     * VIP_CHARGE_2_1_2.
     */
    String VIP_CHARGE_2_1_3 = "{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media-cdn.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media-cdn.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media-cdn.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30}],\"vipMode\":2,\"cardMode\":1},\"sendTime\":1714032961839,\"state\":\"$STATE\"}";
    /**
     * vipMode 2, cardMode 1 and all four entries. Together with the three constants above, the
     * list length grows from 1 to 4 under the same modes.
     */
    String VIP_CHARGE_2_1_4 = "{\"msgId\":\"82171cb9f0ff4ce180eb64eff13cb174\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"list\":[{\"icon\":\"https://img.media-cdn.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media-cdn.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media-cdn.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30},{\"icon\":\"https://img.media-cdn.example/f22a0647664b4e799cd9fbf9ca187fab.png\",\"name\":\"视频八折券\",\"count\":1}],\"vipMode\":2,\"cardMode\":1},\"sendTime\":1714032961839,\"state\":\"$STATE\"}";

    /**
     * Not a full message: there is no envelope, only a bare object with vipMode 3, cardMode 0 and
     * three entries. The entries sit under cardList rather than list, so it cannot be parsed with
     * the same field mapping as the VIP_CHARGE envelopes above.
     */
    String VIP_CHARGE_3_0_3 = "{\"cardList\":[{\"icon\":\"https://img.media-cdn.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media-cdn.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media-cdn.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30}],\"vipMode\":3,\"cardMode\":0}";

    /**
     * Bare object like VIP_CHARGE_3_0_3 with cardMode 1 and the same three-entry cardList.
     */
    String VIP_CHARGE_3_1_3 = "{\"cardList\":[{\"icon\":\"https://img.media-cdn.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media-cdn.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media-cdn.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30}],\"vipMode\":3,\"cardMode\":1}";

    /**
     * Bare object like VIP_CHARGE_3_0_3 with cardMode 2 and the same three-entry cardList.
     */
    String VIP_CHARGE_3_2_3 = "{\"cardList\":[{\"icon\":\"https://img.media-cdn.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200},{\"icon\":\"https://img.media-cdn.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"icon\":\"https://img.media-cdn.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30}],\"vipMode\":3,\"cardMode\":2}";

    /**
     * Full VIP_CHARGE envelope with vipMode and cardMode placed before list in the body; JSON key
     * order does not affect parsing. Each of the three entries carries an extra label field, which
     * the numbered VIP_CHARGE constants lack. It has vipMode 1, cardMode 1 and no coin entry.
     */
    String VIP_CHARGE_OPEN = "{\"msgId\":\"cd306336119e4e24bd5ea852032186c2\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"vipMode\":1,\"cardMode\":1,\"list\":[{\"label\":\"奖励道具\",\"icon\":\"https://img.media-cdn.example/843dccab829a438285bd4cb5bfa9793d.png\",\"name\":\"视频卡\",\"count\":2},{\"label\":\"奖励道具\",\"icon\":\"https://img.media-cdn.example/2c79f4f92db44c889b46459c50bddea8.png\",\"name\":\"消息5折券\",\"count\":30},{\"label\":\"奖励道具\",\"icon\":\"https://img.media-cdn.example/f22a0647664b4e799cd9fbf9ca187fab.png\",\"name\":\"视频八折券\",\"count\":1}]},\"sendTime\":1714360043001,\"state\":\"$STATE\"}";

    /**
     * Full VIP_CHARGE envelope with vipMode 2, cardMode 0 and one coin entry whose label is an
     * empty string rather than missing. Code that checks for the key rather than its content will
     * treat the two cases differently.
     */
    String VIP_CHARGE_RENEW = "{\"msgId\":\"cc439f12d12a460f9a3d068dda7d05fd\",\"type\":\"VIP_CHARGE\",\"sendUser\":{\"userId\":10000,\"shortId\":10000,\"name\":\"\",\"head\":\"\",\"gender\":\"female\",\"intimacyScore\":0,\"age\":0},\"labelList\":[],\"body\":{\"vipMode\":2,\"cardMode\":0,\"list\":[{\"label\":\"\",\"icon\":\"https://img.media-cdn.example/common/db72a405-8136-466a-878d-ca8f1b092cf9.png\",\"name\":\"金币\",\"count\":200}]},\"sendTime\":1714360191248,\"state\":\"$STATE\"}";
}
