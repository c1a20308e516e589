package com.selsano.www.test.message

import com.google.gson.reflect.TypeToken
import com.selsano.www.im.bean.BasePayLoadBean
import com.selsano.www.message.bean.MsgUnknownBean

/**
 * 未知消息
 */
class MsgUnknownTypeToken : TypeToken<BasePayLoadBean<MsgUnknownBean>>()
