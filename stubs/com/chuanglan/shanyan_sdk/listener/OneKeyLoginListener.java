// Stand-in for ShanYan one-key login OneKeyLoginListener (not served by any registry): written from this app's calls.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
