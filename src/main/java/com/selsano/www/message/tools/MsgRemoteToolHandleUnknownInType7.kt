/*
 * Gson TypeToken that keeps BasePayLoadBean<MsgCardRemindBean> available at runtime for
 * deserialization.
 */
package com.selsano.www.message.tools

import com.google.gson.reflect.TypeToken
import com.selsano.www.im.bean.BasePayLoadBean
import com.selsano.www.message.bean.MsgCardRemindBean

class MsgRemoteToolHandleUnknownInType7 internal constructor() : TypeToken<BasePayLoadBean<MsgCardRemindBean>>()
