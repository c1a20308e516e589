package com.selsano.www.message.room.visit;

import com.fenlenia.comm.utils.GsonUtils2;

public class ChatVisitConverter {
    public String objectToStringUser(ChatVisitEntity.UserBean data) {
        return GsonUtils2.toJson(data);
    }

    public ChatVisitEntity.UserBean stringToObjectUser(String value) {
        return GsonUtils2.fromJson(value, ChatVisitEntity.UserBean.class);
    }

    public String objectToStringGift(ChatVisitEntity.GiftBean data) {
        return GsonUtils2.toJson(data);
    }

    public ChatVisitEntity.GiftBean stringToObjectGift(String value) {
        return GsonUtils2.fromJson(value, ChatVisitEntity.GiftBean.class);
    }

    public String objectToStringImage(ChatVisitEntity.ImageBean data) {
        return GsonUtils2.toJson(data);
    }

    public ChatVisitEntity.ImageBean stringToObjectImage(String value) {
        return GsonUtils2.fromJson(value, ChatVisitEntity.ImageBean.class);
    }

    public String objectToStringAudio(ChatVisitEntity.AudioBean data) {
        return GsonUtils2.toJson(data);
    }

    public ChatVisitEntity.AudioBean stringToObjectAudio(String value) {
        return GsonUtils2.fromJson(value, ChatVisitEntity.AudioBean.class);
    }

    public String objectToStringCall(ChatVisitEntity.CallBean data) {
        return GsonUtils2.toJson(data);
    }

    public ChatVisitEntity.CallBean stringToObjectCall(String value) {
        return GsonUtils2.fromJson(value, ChatVisitEntity.CallBean.class);
    }

    public String objectToStringSystem(ChatVisitEntity.SystemBean data) {
        return GsonUtils2.toJson(data);
    }

    public ChatVisitEntity.SystemBean stringToObjectSystem(String value) {
        return GsonUtils2.fromJson(value, ChatVisitEntity.SystemBean.class);
    }
}
