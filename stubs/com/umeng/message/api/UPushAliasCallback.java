// Stand-in for Umeng push UPushAliasCallback (not served by any registry): written from this app's calls.
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
