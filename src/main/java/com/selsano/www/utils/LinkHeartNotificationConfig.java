/*
 * Holds id and display-name pairs for the chat, system and call notification channels, plus an
 * older set of ids and names; LinkHeartNotification passes the older ids to its pruning as the
 * channels to spare.
 */
package com.selsano.www.utils;

/**
 * 推送的系统消息
 * 私聊消息，通知消息等
 */
public class LinkHeartNotificationConfig {


    public final static String chat_id = "chat_message";
    public final static String chat_name = "私聊消息";
    public final static String system_id = "system_message";
    public final static String system_name = "系统消息";
    public final static String call_id = "ring_message";
    public final static String call_name = "通话消息";

    public final static String chat_id_old = "private_message";
    public final static String chat_name_old = "私信消息";
    public final static String system_id_old = "notice_message";
    public final static String system_name_old = "通知消息";
    public final static String call_id_old = "call_message";
    public final static String call_name_old = "通话通知";
}
