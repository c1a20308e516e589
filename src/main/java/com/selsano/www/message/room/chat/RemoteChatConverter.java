/*
 * Gives Room the same JSON text-column mapping for the nested payload beans of RemoteChatEntity, a
 * separate set of types from those in ChatConverter, so the two converter classes never compete
 * for a type even though their method names match. Each to-method hands its bean to
 * GsonUtils2.toJson and each from-method parses the stored string back with the matching class
 * token.
 */
package com.selsano.www.message.room.chat;

import androidx.room.TypeConverter;

import com.fenlenia.comm.utils.GsonUtils2;

public class RemoteChatConverter {
    @TypeConverter
    public String objectToStringUser(RemoteChatEntity.UserBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public RemoteChatEntity.UserBean stringToObjectUser(String data) {
        // The class token must match the to-method's parameter type so the stored JSON rebuilds
        // the same bean.
        RemoteChatEntity.UserBean bean = GsonUtils2.fromJson(data, RemoteChatEntity.UserBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringGift(RemoteChatEntity.GiftBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public RemoteChatEntity.GiftBean stringToObjectGift(String data) {
        RemoteChatEntity.GiftBean bean = GsonUtils2.fromJson(data, RemoteChatEntity.GiftBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringImage(RemoteChatEntity.ImageBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public RemoteChatEntity.ImageBean stringToObjectImage(String data) {
        RemoteChatEntity.ImageBean bean = GsonUtils2.fromJson(data, RemoteChatEntity.ImageBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringAudio(RemoteChatEntity.AudioBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public RemoteChatEntity.AudioBean stringToObjectAudio(String data) {
        RemoteChatEntity.AudioBean bean = GsonUtils2.fromJson(data, RemoteChatEntity.AudioBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringCall(RemoteChatEntity.CallBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public RemoteChatEntity.CallBean stringToObjectCall(String data) {
        RemoteChatEntity.CallBean bean = GsonUtils2.fromJson(data, RemoteChatEntity.CallBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringSystem(RemoteChatEntity.SystemBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public RemoteChatEntity.SystemBean stringToObjectSystem(String data) {
        // Last of the six pairs; the string parsed here is the SystemBean column text written by
        // objectToStringSystem.
        RemoteChatEntity.SystemBean bean = GsonUtils2.fromJson(data, RemoteChatEntity.SystemBean.class);
        return bean;
    }
}
