/*
 * Carries the type, remark, duration in seconds and value of a resource to add, all set only
 * through the constructor.
 */
package com.selsano.www.api.params;

public class VoiceAddParam {

    public VoiceAddParam(String type, String remark, int seconds, String value) {
        this.type = type;
        this.remark = remark;
        this.seconds = seconds;
        this.value = value;
    }

    /**
     * 资源类型
     */
    private String type;
    private String remark;
    private int seconds;

    /**
     * 语音的地址 / 相册图片的地址
     */
    private String value;
}
