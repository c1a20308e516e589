// Stand-in for ShanYan one-key login InitListener (not served by any registry): written from this app's calls.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
