/*
 * Caches the splash banner response in per-user MMKV storage under "mmkv_banner_splash_data", or
 * removes that entry when the response carries no banner.
 */
package com.selsano.www.home.activity

import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.bean.BannerSplashBean
import com.fenlenia.comm.mmkv.MMKVUtils

class BannerSplashCallBack: ResultCallBack() {
    override fun <T, K> onSuccess(
        requestId: Int,
        requestCode: Int,
        position: Int,
        code: String,
        message: String,
        content: T,
        error:K?
    ) {
        super.onSuccess(requestId, requestCode, position, code, message, content, error)
        // Splash banner request
        if (requestId == RequestCode.CODE_GET_BANNER_SPLASH) {
            // A plain cast, so content for this request id must be a BannerSplashBean or a
            // ClassCastException is thrown.
            val bean = content as BannerSplashBean
            if (bean.banner != null) {
                MMKVUtils.encodeUser("mmkv_banner_splash_data", bean)
            } else {
                // Removing the key keeps an earlier cached banner from surviving a response
                // without one.
                MMKVUtils.removeUserValueForKey("mmkv_banner_splash_data")
            }
        }
    }
}
