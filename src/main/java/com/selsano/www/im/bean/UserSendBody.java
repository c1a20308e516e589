/*
 * Builds an outgoing chat message from body text, a client message id and an attachment JSON
 * string.
 */
package com.selsano.www.im.bean;

import com.google.gson.Gson;

/**
 * A chat message as sent; toString gives the JSON that goes out.
 */
public class UserSendBody {
    private String body;
    private long clientMsgId;
    private String attacDataJson;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * There is a setter but no getter, yet the id still reaches the JSON because Gson reads fields
     * directly, not through getters.
     */
    public void setClientMsgId(long clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public String getAttacDataJson() {
        return attacDataJson;
    }

    public void setAttacDataJson(String attacDataJson) {
        this.attacDataJson = attacDataJson;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
