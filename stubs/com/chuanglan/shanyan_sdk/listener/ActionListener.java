// Stand-in for ShanYan one-key login ActionListener (not served by any registry): written from this app's calls.
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void onAction(int type, int code, String message);
}
