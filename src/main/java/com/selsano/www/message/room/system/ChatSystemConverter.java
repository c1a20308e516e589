/*
 * Converts the nested part beans of ChatSystemEntity (user, gift, image, audio, call and system)
 * to and from JSON strings, with one pair of methods per bean type. Each method delegates to
 * GsonUtils2, and the class keeps no state, so one instance can serve any number of calls. A
 * string should be read back with the method for the bean type it was written from, because each
 * reader fixes its own target class.
 */
package com.selsano.www.message.room.system;

import com.fenlenia.comm.utils.GsonUtils2;

/**
 * 转换器：Entity 子类对象与 JSON 字符串互相转换
 */
public class ChatSystemConverter {

    /**
     * None of these methods check their argument; a null bean or null string is passed straight to
     * GsonUtils2 unchanged.
     */
    public String objectToStringUser(ChatSystemEntity.UserBean data) {
        return GsonUtils2.toJson(data);
    }

    /**
     * Each reader passes its own nested class literal, so the JSON is always built into that bean
     * type whichever writer produced it.
     */
    public ChatSystemEntity.UserBean stringToObjectUser(String json) {
        return GsonUtils2.fromJson(json, ChatSystemEntity.UserBean.class);
    }

    public String objectToStringGift(ChatSystemEntity.GiftBean data) {
        return GsonUtils2.toJson(data);
    }

    public ChatSystemEntity.GiftBean stringToObjectGift(String json) {
        return GsonUtils2.fromJson(json, ChatSystemEntity.GiftBean.class);
    }

    public String objectToStringImage(ChatSystemEntity.ImageBean data) {
        return GsonUtils2.toJson(data);
    }

    public ChatSystemEntity.ImageBean stringToObjectImage(String json) {
        return GsonUtils2.fromJson(json, ChatSystemEntity.ImageBean.class);
    }

    public String objectToStringAudio(ChatSystemEntity.AudioBean data) {
        return GsonUtils2.toJson(data);
    }

    public ChatSystemEntity.AudioBean stringToObjectAudio(String json) {
        return GsonUtils2.fromJson(json, ChatSystemEntity.AudioBean.class);
    }

    public String objectToStringCall(ChatSystemEntity.CallBean data) {
        return GsonUtils2.toJson(data);
    }

    public ChatSystemEntity.CallBean stringToObjectCall(String json) {
        return GsonUtils2.fromJson(json, ChatSystemEntity.CallBean.class);
    }

    public String objectToStringSystem(ChatSystemEntity.SystemBean data) {
        return GsonUtils2.toJson(data);
    }

    public ChatSystemEntity.SystemBean stringToObjectSystem(String json) {
        return GsonUtils2.fromJson(json, ChatSystemEntity.SystemBean.class);
    }

}
