// Stand-in for ByteDance AppConvert CustomAndroidIDCallback (not served by any registry): written from this app's calls.
package com.bytedance.ads.convert.depend;

public interface CustomAndroidIDCallback {
    String get();
}
