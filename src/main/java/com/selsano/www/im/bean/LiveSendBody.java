package com.selsano.www.im.bean;

import com.google.gson.Gson;

/**
 * A live-room message as sent; toString gives the JSON that goes out.
 */
public class LiveSendBody {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
