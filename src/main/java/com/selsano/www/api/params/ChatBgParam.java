/*
 * Payload for a chat background. One constructor sets both image and target; the other sets only
 * the target and leaves the image null.
 */
package com.selsano.www.api.params;

public class ChatBgParam {
    private String backgroundImage;
    private long targetId;

    public ChatBgParam(String bg, long theirId) {
        this.backgroundImage = bg;
        this.targetId = theirId;
    }

    public ChatBgParam(long theirId) {
        this.targetId = theirId;
    }
}
