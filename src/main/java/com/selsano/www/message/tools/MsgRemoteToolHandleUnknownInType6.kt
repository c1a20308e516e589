/*
 * TypeToken for Gson capturing BasePayLoadBean<MsgInviteSendGiftBean>; its internal constructor
 * limits creation to this module.
 */
package com.selsano.www.message.tools

import com.google.gson.reflect.TypeToken
import com.selsano.www.im.bean.BasePayLoadBean
import com.selsano.www.message.bean.MsgInviteSendGiftBean

class MsgRemoteToolHandleUnknownInType6 internal constructor() : TypeToken<BasePayLoadBean<MsgInviteSendGiftBean>>()
