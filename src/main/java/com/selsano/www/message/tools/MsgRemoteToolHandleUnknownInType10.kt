/*
 * Gson TypeToken that keeps the generic type BasePayLoadBean<MsgInviteSendDynamicBean> available
 * after type erasure.
 */
package com.selsano.www.message.tools

import com.google.gson.reflect.TypeToken
import com.selsano.www.im.bean.BasePayLoadBean
import com.selsano.www.message.bean.MsgInviteSendDynamicBean

class MsgRemoteToolHandleUnknownInType10 internal constructor() : TypeToken<BasePayLoadBean<MsgInviteSendDynamicBean>>()
