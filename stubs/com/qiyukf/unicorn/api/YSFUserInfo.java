// Stand-in for QiYu (Unicorn) SDK YSFUserInfo (not served by any registry): written from this app's calls.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
