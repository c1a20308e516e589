/*
 * Builds the beans the call screens need, a CallUserBean for the other party and a CallInfoBean2
 * for the call, by copying fields from message and API beans. Each method always returns a new
 * bean. When the input is null the bean comes back with nothing copied, so callers never receive
 * null. The three getCallInfo overloads fill different subsets of CallInfoBean2, depending on what
 * each source bean carries.
 */
package com.selsano.www.call.tools

import com.selsano.www.bean.CallUserBean
import com.selsano.www.bean.ChannelTokenBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.call.bean.CallDialBean
import com.selsano.www.call.bean.CallInfoBean2
import com.selsano.www.im.bean.BasePayLoadBean
import com.selsano.www.message.bean.MsgCallBean
import com.selsano.www.message.bean.MsgMatchAcceptBean

object CallInfoConverter {


    /**
     * 根据SendUserBean转换成通话需要的CallUserBean
     */
    @JvmStatic
    fun getCallUser(user: BasePayLoadBean.SendUserBean?): CallUserBean {
        // The bean is created before the null check, so a null sender gives an empty CallUserBean
        // rather than null.
        val bean = CallUserBean()
        if (user != null) {
            bean.userId = user.userId
            bean.shortId = user.shortId
            bean.head = user.head
            bean.name = user.name
            bean.nickname = user.nickname
            bean.gender = user.gender
            bean.age = user.age
            bean.city = user.city
        }
        return bean
    }

    /**
     * 根据MsgCallBean转换成通话需要的CallInfoBean
     */
    @JvmStatic
    fun getCallInfo(call: MsgCallBean?): CallInfoBean2 {
        val callInfoBean = CallInfoBean2()
        if (call != null) {
            callInfoBean.callId = call.getCallId()
            callInfoBean.priceText = call.getPriceText()

            // The channel token is assembled here from loose fields of the message. Only appid and
            // platform come from the call. The other three are set to empty strings, not left
            // null.
            val channelTokenBean = ChannelTokenBean()
            channelTokenBean.appid = call.getAppid()
            channelTokenBean.username = ""//没有这个字段
            channelTokenBean.channel = ""//没有这个字段
            channelTokenBean.token = ""
            channelTokenBean.platform = call.getPlatform()
            callInfoBean.channelToken = channelTokenBean
            // Bubble texts are copied only in this overload. The CallDialBean and
            // MsgMatchAcceptBean versions leave them unset.
            callInfoBean.bubbleText1 = call.getBubbleText1()
            callInfoBean.bubbleText2 = call.getBubbleText2()

            // Price and the five discount fields are copied here and in the CallDialBean overload,
            // but not in the match-accept overload.
            callInfoBean.callPrice = call.getCallPrice()
            callInfoBean.discountedIcon = call.getDiscountedIcon()
            callInfoBean.discountedIncomeText = call.getDiscountedIncomeText()
            callInfoBean.discountedBubbleText = call.getDiscountedBubbleText()
            callInfoBean.discountedPriceText = call.getDiscountedPriceText()
            callInfoBean.discountedUnderText = call.getDiscountedUnderText()
        }
        return callInfoBean
    }

    /**
     * 根据匹配音视频成功的信息转换CallInfoBean2
     */
    @JvmStatic
    fun getCallInfo(call: MsgMatchAcceptBean?): CallInfoBean2 {
        // A match-accept message fills only four fields: callId, priceText, the channel token and
        // the call price. Here the token is taken whole from the message instead of being built
        // field by field.
        val callInfoBean = CallInfoBean2()
        if (call != null) {
            callInfoBean.callId = call.getCallId()
            callInfoBean.priceText = call.getPriceText()
            callInfoBean.setChannelToken(call.getChannelToken())
            callInfoBean.setCallPrice(call.getCallPrice())
        }
        return callInfoBean
    }

    /**
     * Copies the same eight user fields as the SendUserBean overload and returns an empty bean for
     * null input.
     */
    @JvmStatic
    fun getCallUser(user: UserInfoBean.UserBean?): CallUserBean {
        val callUserBean = CallUserBean()
        if (user != null) {
            callUserBean.userId = user.userId
            callUserBean.shortId = user.shortId
            callUserBean.head = user.head
            callUserBean.name = user.name
            callUserBean.nickname = user.nickname
            callUserBean.setGender(user.gender)
            callUserBean.age = user.age
            callUserBean.city = user.city
        }
        return callUserBean
    }

    /**
     * Only this overload sets the dial type and the log flag. It also takes the channel token
     * whole and copies the discount texts, but it sets no bubble texts.
     */
    @JvmStatic
    fun getCallInfo(call: CallDialBean?): CallInfoBean2 {
        val callInfoBean = CallInfoBean2()
        if (call != null) {
            callInfoBean.callId = call.getCallId()
            callInfoBean.priceText = call.getPriceText()
            callInfoBean.setDialType(call.getDialType())
            callInfoBean.setChannelToken(call.getChannelToken())
            callInfoBean.setLog(call.isLog)
            callInfoBean.setCallPrice(call.getCallPrice())

            callInfoBean.discountedIcon = call.getDiscountedIcon()
            callInfoBean.discountedIncomeText = call.getDiscountedIncomeText()
            callInfoBean.discountedBubbleText = call.getDiscountedBubbleText()
            callInfoBean.discountedPriceText = call.getDiscountedPriceText()
            callInfoBean.discountedUnderText = call.getDiscountedUnderText()
        }
        return callInfoBean
    }
}
