/*
 * Holds visit list data: VIP info, popup texts and visiting users, each nullable and null by
 * default.
 */
package com.selsano.www.message.bean

import com.selsano.www.bean.UserInfoBean
import java.io.Serializable

class VisitListBean : Serializable {
    var vipInfo: UserInfoBean.VipInfoBean? = null
    var visitPopupInfo: PopupInfoBean? = null
    var visitInfoList: List<UserInfoBean.UserBean>? = null

    /**
     * Title, body and two button labels for a popup.
     */
    class PopupInfoBean {
        var title: String = ""
        var content: String = ""
        var confirmBtn: String = ""
        var cancelBtn: String = ""
    }
}
