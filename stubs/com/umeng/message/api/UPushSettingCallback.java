// Stand-in for Umeng push UPushSettingCallback (not served by any registry): written from this app's calls.
package com.umeng.message.api;

public interface UPushSettingCallback {
    void onSuccess();

    void onFailure(String errCode, String errDesc);
}
