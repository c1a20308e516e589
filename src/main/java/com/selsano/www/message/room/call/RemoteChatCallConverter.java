/*
 * Turns each nested bean of RemoteChatCallEntity into a JSON string and back, with one pair of
 * methods per bean type: user, gift, image, audio, call and system. Every method is a single call
 * to GsonUtils2, so the text format is whatever GsonUtils2 produces for that bean. Each
 * objectToString method pairs with the stringToObject method that has the same suffix. The class
 * holds no state, so one instance can serve every conversion.
 */
package com.selsano.www.message.room.call;

import com.fenlenia.comm.utils.GsonUtils2;

public class RemoteChatCallConverter {

    public String objectToStringUser(RemoteChatCallEntity.UserBean data) {
        return GsonUtils2.toJson(data);
    }

    /**
     * The class literal tells GsonUtils2 which type to build, so the string is read as a UserBean
     * whichever objectToString method produced it.
     */
    public RemoteChatCallEntity.UserBean stringToObjectUser(String json) {
        return GsonUtils2.fromJson(json, RemoteChatCallEntity.UserBean.class);
    }

    public String objectToStringGift(RemoteChatCallEntity.GiftBean data) {
        return GsonUtils2.toJson(data);
    }

    public RemoteChatCallEntity.GiftBean stringToObjectGift(String json) {
        return GsonUtils2.fromJson(json, RemoteChatCallEntity.GiftBean.class);
    }

    public String objectToStringImage(RemoteChatCallEntity.ImageBean data) {
        return GsonUtils2.toJson(data);
    }

    public RemoteChatCallEntity.ImageBean stringToObjectImage(String json) {
        return GsonUtils2.fromJson(json, RemoteChatCallEntity.ImageBean.class);
    }

    public String objectToStringAudio(RemoteChatCallEntity.AudioBean data) {
        return GsonUtils2.toJson(data);
    }

    public RemoteChatCallEntity.AudioBean stringToObjectAudio(String json) {
        return GsonUtils2.fromJson(json, RemoteChatCallEntity.AudioBean.class);
    }

    public String objectToStringCall(RemoteChatCallEntity.CallBean data) {
        return GsonUtils2.toJson(data);
    }

    /**
     * The result is this entity's own CallBean type, not MsgChatBean.CallBean, even though
     * buildUser copies values from the latter.
     */
    public RemoteChatCallEntity.CallBean stringToObjectCall(String json) {
        return GsonUtils2.fromJson(json, RemoteChatCallEntity.CallBean.class);
    }

    public String objectToStringSystem(RemoteChatCallEntity.SystemBean data) {
        return GsonUtils2.toJson(data);
    }

    public RemoteChatCallEntity.SystemBean stringToObjectSystem(String json) {
        return GsonUtils2.fromJson(json, RemoteChatCallEntity.SystemBean.class);
    }

}
