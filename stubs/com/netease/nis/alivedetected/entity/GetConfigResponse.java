// Stand-in for NetEase alive detection GetConfigResponse (not served by any registry): written from this app's calls.
package com.netease.nis.alivedetected.entity;

public class GetConfigResponse {
    public int code;
    public String msg;
    public String result;

    public static class Result {
        public String actions;
        public String hdActions;
        public String token;
        public boolean asyncUploadImage;
        public boolean needCloudCheck;
        public boolean needHdImage;
        public boolean needReduceCheck;
        public boolean needSample;
        public int openEnhance;
        public int openUpDevice;
        public int reduceCount;
        public SampleConfig sampleConfig;
        public NosConfig nosConfig;
    }

    public static class SampleConfig {
        public String sampleTime;
    }

    public static class NosConfig {
        public String bucketName;
        public ImageData avatarErrorData;
        public ImageData[] errorImageDatas;
    }

    public static class ImageData {
        public String xNosToken;
        public String objectName;
    }
}
