// Stand-in for ShanYan one-key login OpenLoginAuthListener (not served by any registry): written from this app's calls.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
