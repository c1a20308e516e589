/*
 * Applies the fetched common settings: stores activeLikeNotify in MMKV under the current user's
 * uid as "setting_isOpenChat" and passes the recommend and fateMatching values to NoticeManager.
 */
package com.selsano.www.home.activity

import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.manager.AppUserManager
import com.selsano.www.manager.NoticeManager
import com.selsano.www.mine.bean.SettingCommBean
import com.fenlenia.comm.mmkv.MMKVUtils

class SettingCommCallBack : ResultCallBack() {
    override fun <T : Any?, K : Any?> onSuccess(
        requestId: Int,
        requestCode: Int,
        position: Int,
        code: String,
        message: String,
        content: T,
        error: K?
    ) {
        super.onSuccess(requestId, requestCode, position, code, message, content, error)
        // Content of any other type, null included, is ignored, so no setting is stored or
        // changed.
        if (content is SettingCommBean) {
            MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "setting_isOpenChat", content.activeLikeNotify)
            //推送设置
            NoticeManager.getInstance().setNoticeRecommend1(content.recommend)
            NoticeManager.getInstance().setNoticeRecommend3(content.fateMatching)
        }
    }
}
