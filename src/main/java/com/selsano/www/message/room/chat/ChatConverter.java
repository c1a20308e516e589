/*
 * Lets Room keep structured message payloads in single text columns of chat rows by turning each
 * payload object into a JSON string on write and back on read. Every method is a stateless
 * pass-through to GsonUtils2, so the methods come in pairs, one toJson and one fromJson per
 * payload type, and Room chooses among them purely by parameter and return type. Each pair must
 * round-trip: the string a to-method returns is the exact text its from-method later parses.
 */
package com.selsano.www.message.room.chat;

import androidx.room.TypeConverter;

import com.selsano.www.message.bean.MsgCommInfoBean;
import com.selsano.www.message.bean.MsgEvaluateBean;
import com.selsano.www.message.bean.MsgInviteCallBean;
import com.selsano.www.message.bean.MsgInviteSendGiftBean;
import com.selsano.www.message.bean.MsgLoveLetterBean;
import com.selsano.www.message.bean.MsgLoveLetterTipsBean;
import com.selsano.www.message.bean.MsgReceiptBean;
import com.selsano.www.message.bean.MsgStoryBean;
import com.selsano.www.message.bean.MsgTalkBean;
import com.fenlenia.comm.utils.GsonUtils2;

public class ChatConverter {
    /**
     * Write side for ChatEntity.UserBean: Room calls this when storing the field and saves the
     * returned string as the column value, so the JSON shape produced here fixes what is on disk.
     */
    @TypeConverter
    public String objectToStringUser(ChatEntity.UserBean data) {
        return GsonUtils2.toJson(data);
    }

    /**
     * Read side of the pair above; the class token tells GsonUtils2 which bean to build, so it
     * must name the same type as the parameter of the matching to-method or rows will decode into
     * the wrong shape.
     */
    @TypeConverter
    public ChatEntity.UserBean stringToObjectUser(String data) {
        ChatEntity.UserBean bean = GsonUtils2.fromJson(data, ChatEntity.UserBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringGift(ChatEntity.GiftBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public ChatEntity.GiftBean stringToObjectGift(String data) {
        ChatEntity.GiftBean bean = GsonUtils2.fromJson(data, ChatEntity.GiftBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringImage(ChatEntity.ImageBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public ChatEntity.ImageBean stringToObjectImage(String data) {
        ChatEntity.ImageBean bean = GsonUtils2.fromJson(data, ChatEntity.ImageBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringAudio(ChatEntity.AudioBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public ChatEntity.AudioBean stringToObjectAudio(String data) {
        ChatEntity.AudioBean bean = GsonUtils2.fromJson(data, ChatEntity.AudioBean.class);
        return bean;
    }

    /**
     * Method names carry no meaning to Room; a second converter with this same parameter and
     * return type would make the choice ambiguous, so each payload type gets exactly one pair.
     */
    @TypeConverter
    public String objectToStringCall(ChatEntity.CallBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public ChatEntity.CallBean stringToObjectCall(String data) {
        ChatEntity.CallBean bean = GsonUtils2.fromJson(data, ChatEntity.CallBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringSystem(ChatEntity.SystemBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public ChatEntity.SystemBean stringToObjectSystem(String data) {
        ChatEntity.SystemBean bean = GsonUtils2.fromJson(data, ChatEntity.SystemBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringReward(ChatEntity.RewardBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public ChatEntity.RewardBean stringToObjectReward(String data) {
        ChatEntity.RewardBean bean = GsonUtils2.fromJson(data, ChatEntity.RewardBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringGuard(ChatEntity.GuardBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public ChatEntity.GuardBean stringToObjectGuard(String data) {
        ChatEntity.GuardBean bean = GsonUtils2.fromJson(data, ChatEntity.GuardBean.class);
        return bean;
    }

    /**
     * From here the payloads are standalone message beans rather than types nested in ChatEntity;
     * they follow the same pattern, and a new payload type needs both halves added or Room cannot
     * store that field.
     */
    @TypeConverter
    public String objectToStringReceipt(MsgReceiptBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public MsgReceiptBean stringToObjectReceipt(String data) {
        MsgReceiptBean bean = GsonUtils2.fromJson(data, MsgReceiptBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringLoveLetter(MsgLoveLetterBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public MsgLoveLetterBean stringToObjectLoveLetter(String data) {
        // Rows written before a bean's fields change are still parsed with the current class, so
        // renaming or retyping fields affects how existing stored JSON decodes.
        MsgLoveLetterBean bean = GsonUtils2.fromJson(data, MsgLoveLetterBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringTalk(MsgTalkBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public MsgTalkBean stringToObjectTalk(String data) {
        MsgTalkBean bean = GsonUtils2.fromJson(data, MsgTalkBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringStory(MsgStoryBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public MsgStoryBean stringToObjectStory(String data) {
        MsgStoryBean bean = GsonUtils2.fromJson(data, MsgStoryBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringEvaluate(MsgEvaluateBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public MsgEvaluateBean stringToObjectEvaluate(String data) {
        MsgEvaluateBean bean = GsonUtils2.fromJson(data, MsgEvaluateBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringInviteCall(MsgInviteCallBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public MsgInviteCallBean stringToObjectInviteCall(String data) {
        MsgInviteCallBean bean = GsonUtils2.fromJson(data, MsgInviteCallBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringLoveLetterTips(MsgLoveLetterTipsBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public MsgLoveLetterTipsBean stringToObjectLoveLetterTips(String data) {
        MsgLoveLetterTipsBean bean = GsonUtils2.fromJson(data, MsgLoveLetterTipsBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringInviteSendGift(MsgInviteSendGiftBean data) {
        return GsonUtils2.toJson(data);
    }

    @TypeConverter
    public MsgInviteSendGiftBean stringToObjectInviteSendGift(String data) {
        MsgInviteSendGiftBean bean = GsonUtils2.fromJson(data, MsgInviteSendGiftBean.class);
        return bean;
    }

    @TypeConverter
    public String objectToStringCommInfo(MsgCommInfoBean data) {
        return GsonUtils2.toJson(data);
    }

    /**
     * Last pair, for MsgCommInfoBean; as with the others, the string given to fromJson is whatever
     * Room read from the column, produced earlier by objectToStringCommInfo.
     */
    @TypeConverter
    public MsgCommInfoBean stringToObjectCommInfo(String data) {
        MsgCommInfoBean bean = GsonUtils2.fromJson(data, MsgCommInfoBean.class);
        return bean;
    }
}
