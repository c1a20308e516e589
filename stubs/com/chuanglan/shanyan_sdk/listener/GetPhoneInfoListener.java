// Stand-in for ShanYan one-key login GetPhoneInfoListener (not served by any registry): written from this app's calls.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
