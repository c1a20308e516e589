// Stand-in for Aliyun player UrlSource (not served by any registry): written from this app's calls.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }
}
