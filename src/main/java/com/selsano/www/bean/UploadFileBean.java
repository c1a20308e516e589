/*
 * Carries three upload strings: the resulting file URL, a pre-signed URL and a content type. Each
 * has a plain getter and setter, and all start as null until set.
 */
package com.selsano.www.bean;

public class UploadFileBean {

    private String fileUrl;
    private String preSignedURL;
    private String contentType;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getPreSignedURL() {
        return preSignedURL;
    }

    public void setPreSignedURL(String preSignedURL) {
        this.preSignedURL = preSignedURL;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
