/*
 * Gson TypeToken subclass that keeps BasePayLoadBean<MsgTextBean> available at runtime for
 * parsing.
 */
package com.selsano.www.message.tools

import com.google.gson.reflect.TypeToken
import com.selsano.www.im.bean.BasePayLoadBean
import com.selsano.www.message.bean.MsgTextBean

class MsgRemoteToolHandleUnknownInType1 internal constructor() : TypeToken<BasePayLoadBean<MsgTextBean>>()
