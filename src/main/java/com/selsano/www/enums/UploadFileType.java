/*
 * Lists the string tags naming upload file categories, from avatars and album photos to chat
 * media, logs, reports and verification videos. Being fields of a source-retained annotation, they
 * are implicitly public static final constants that the compiler inlines wherever they are used,
 * so changing a value means recompiling every class that uses it.
 */
package com.selsano.www.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述：上传文件类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface UploadFileType {
    /**
     * 头像类型
     */
    String TYPE_HEAD = "head";
    /**
     * 相册类型
     */
    String TYPE_PHOTO = "photo";
    /**
     * 动态图片
     */
    String TYPE_DYNAMIC_IMG = "moment_img";
    /**
     * 动态视频
     */
    String TYPE_DYNAMIC_VIDEO = "moment_video";
    /**
     * 聊天背景
     */
    String TYPE_CHAT_BG = "chat";
    /**
     * 上传日志文件
     */
    String TYPE_LOG = "applogs";

    /**
     * 通用上传文件
     */
    String TYPE_PICTURE = "";

    /**
     * 通用上传文件
     */
    String TYPE_CHAT_IMG = "chat_img";

    /**
     * 通用上传文件
     */
    String TYPE_CHAT_AUDIO = "chat_audio";
    /**
     * 通用上传文件
     * 录制 上传视频
     */
    String TYPE_SELF_VIDEO = "self_video";
    /**
     * 通用上传文件
     * 在线选择上传图片
     */
    String TYPE_SELF_IMG = "self_img";
    /**
     * 通用上传文件
     * 认证信息视频
     */
    String TYPE_IDENTITY = "identity";
    /**
     * 通用上传文件
     * 主播认证信息视频
     */
    String TYPE_LIVE_APPLY = "live_apply";
    /**
     * 举报
     */
    String TYPE_REPORT = "report";
    /**
     * 认证封面视频
     */
    String TYPE_VIDEO_COVER = "video_cover";
    /**
     * 打招呼图片
     */
    String TYPE_GREETING_PIC = "greeting_img";

    /**
     * Tag for greeting audio uploads, alongside the greeting image tag above.
     */
    String TYPE_AUDIO = "sayhi_audio";
}
