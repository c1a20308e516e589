/*
 * Payload of two image strings, head and authImg, fixed at construction.
 */
package com.selsano.www.api.params;

public class UploadPictureParam {

    private String head;
    private String authImg;

    public UploadPictureParam(String head, String authImg) {
        this.head = head;
        this.authImg = authImg;
    }

    /**
     * Renders both fields quoted, e.g. head h and authImg a give UploadPictureParam{head='h',
     * authImg='a'}.
     */
    @Override
    public String toString() {
        return "UploadPictureParam{" +
                "head='" + head + '\'' +
                ", authImg='" + authImg + '\'' +
                '}';
    }
}
