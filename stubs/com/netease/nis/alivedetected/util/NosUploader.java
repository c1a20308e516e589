// Stand-in for NetEase alive detection NosUploader (not served by any registry): written from this app's calls.
package com.netease.nis.alivedetected.util;

import android.content.Context;

import com.netease.cloud.nos.yidun.core.WanNOSObject;
import com.netease.cloud.nos.yidun.exception.InvalidChunkSizeException;
import com.netease.cloud.nos.yidun.exception.InvalidParameterException;
import com.netease.nis.basesdk.HttpUtil;

/** No storage service: every upload reports an error. */
public class NosUploader {
    public static boolean needSample;
    public static long sampleTimeMillis;

    public static void upload(Context context, WanNOSObject object, String token, String filePath,
                              HttpUtil.ResponseCallBack callBack) throws InvalidParameterException, InvalidChunkSizeException {
        callBack.onError(-1, "unavailable");
    }
}
