/*
 * Describes a video cover, with preview and full video URLs plus a review status that two helpers
 * turn into flags.
 */
package com.selsano.www.bean;

import java.io.Serializable;

public class VideoCoverBean implements Serializable {

    private String previewVideoUrl;
    private String videoUrl;
    private String status; // Y 审核通过 N

    public String getPreviewVideoUrl() {
        return previewVideoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A null status or any other value makes both this and isPass false.
     */
    public boolean isAudit() {
        return "N".equals(status);
    }

    public boolean isPass(){
        return "Y".equals(status);
    }
}
