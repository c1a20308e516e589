/*
 * TypeToken capturing BasePayLoadBean<MsgEvaluateBean> so Gson can build the payload's typed
 * content.
 */
package com.selsano.www.message.tools

import com.google.gson.reflect.TypeToken
import com.selsano.www.im.bean.BasePayLoadBean
import com.selsano.www.message.bean.MsgEvaluateBean

class MsgRemoteToolHandleUnknownInType3 internal constructor() : TypeToken<BasePayLoadBean<MsgEvaluateBean>>()
