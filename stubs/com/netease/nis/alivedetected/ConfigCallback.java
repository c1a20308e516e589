// Stand-in for NetEase alive detection ConfigCallback (not served by any registry): written from this app's calls.
package com.netease.nis.alivedetected;

import com.netease.nis.alivedetected.entity.GetConfigResponse;

public interface ConfigCallback {
    void onError(int code, String message);

    void onGetConfigSuccess(String token, String actions, boolean needUpload, boolean needCheck, String hdImageAction,
                            GetConfigResponse.NosConfig nosConfig, boolean openBeauty, boolean openUpDevice);
}
