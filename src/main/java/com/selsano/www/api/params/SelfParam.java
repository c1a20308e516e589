/*
 * Payload of text, a media list and a media type. The four-argument constructor also sets
 * videoTime, while the three-argument one leaves that boxed Long null.
 */
package com.selsano.www.api.params;

import java.util.List;

public class SelfParam {

    String text;
    List<String> media;
    Long videoTime;
    int mediaType;

    public SelfParam(String text, List<String> media, int mediaType, Long videoTime) {
        this.text = text;
        this.media = media;
        this.mediaType = mediaType;
        this.videoTime = videoTime;
    }
    public SelfParam(String text, List<String> media, int mediaType) {
        this.text = text;
        this.media = media;
        this.mediaType = mediaType;
    }
}
