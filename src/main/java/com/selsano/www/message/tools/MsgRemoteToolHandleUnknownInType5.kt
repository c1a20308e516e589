/*
 * Gson TypeToken subclass preserving BasePayLoadBean<MsgLoveLetterTipsBean> at runtime; only this
 * module can create it.
 */
package com.selsano.www.message.tools

import com.google.gson.reflect.TypeToken
import com.selsano.www.im.bean.BasePayLoadBean
import com.selsano.www.message.bean.MsgLoveLetterTipsBean

class MsgRemoteToolHandleUnknownInType5 internal constructor() : TypeToken<BasePayLoadBean<MsgLoveLetterTipsBean>>()
