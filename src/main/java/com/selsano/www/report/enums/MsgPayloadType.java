/*
 * Source-retained annotation holding eight string constants naming message payload kinds; "audio"
 * and "voice" are separate values even though both are commented as voice.
 */
package com.selsano.www.report.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MsgPayloadType {

    String MSG_TALK = "talk"; //公聊
    String MSG_AUDIO = "audio"; //语音
    String MSG_VOICE = "voice"; //语音
    String MSG_TEXT = "text"; //文字
    String MSG_PICTURE = "picture"; //图片
    String MSG_GIFT = "gift"; //礼物
    String MSG_LOVE_LETTER = "letter"; //情书
    String MSG_VIDEO = "video"; //视频


}
