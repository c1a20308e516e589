// Stand-in for QiYu (Unicorn) SDK ConsultSource (not served by any registry): written from this app's calls.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public String uri;
    public String title;
    public String custom;
    public boolean robotFirst;
    public long staffId;
    public long groupId;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
