// Stand-in for NetEase NOS WanNOSObject (not served by any registry): written from this app's calls.
package com.netease.cloud.nos.yidun.core;

public class WanNOSObject {
    private String nosBucketName;
    private String nosObjectName;

    public void setNosBucketName(String nosBucketName) {
        this.nosBucketName = nosBucketName;
    }

    public void setNosObjectName(String nosObjectName) {
        this.nosObjectName = nosObjectName;
    }

    public String getNosObjectName() {
        return nosObjectName;
    }
}
