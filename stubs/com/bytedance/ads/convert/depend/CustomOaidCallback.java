// Stand-in for ByteDance AppConvert CustomOaidCallback (not served by any registry): written from this app's calls.
package com.bytedance.ads.convert.depend;

public interface CustomOaidCallback {
    String get();
}
