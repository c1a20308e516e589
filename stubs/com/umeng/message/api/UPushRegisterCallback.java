// Stand-in for Umeng push UPushRegisterCallback (not served by any registry): written from this app's calls.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
