/*
 * Sends three identity-verification requests: fetch the recharge auth info, submit recharge auth
 * details, and read ID card info from a front picture. Each method calls the callback's onStart,
 * wraps its body in BaseParam, and gets a LiveData from AuthService through RetrofitClient. It
 * then observes that LiveData with the given owner, passing each emitted response to resultSuccess
 * along with 0, the callback and the caller's extra objects.
 */
package com.selsano.www.api.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.client.RetrofitClient
import com.selsano.www.api.params.BaseParam
import com.selsano.www.api.params.EmptyParam
import com.selsano.www.api.params.IdCardOcrParam
import com.selsano.www.api.params.RechargeAuthSetParam
import com.selsano.www.api.service.AuthService
import com.selsano.www.bean.EmptyBean
import com.selsano.www.mine.bean.IdCardInfoBean
import com.selsano.www.mine.bean.RechargeAuthInfoBean
import com.selsano.www.api.BaseResponse

class AuthViewModel : BaseViewModel() {


    /**
     * 充值鉴权信息
     * @param owner
     * @param callBack
     * @param objects 扩展参数，比如请求标记
     */
    fun getRechargeAuthInfo(
        owner: LifecycleOwner,
        callBack: ResultCallBack?,
        vararg objects: Any
    ) {
        callBack?.onStart()
        val data: LiveData<BaseResponse<RechargeAuthInfoBean, EmptyBean>> =
            RetrofitClient.getInstance().getService(AuthService::class.java)
                .getRechargeAuthInfo(BaseParam(EmptyParam()))
        // The observer is bound to owner's lifecycle, so delivery stops once owner is destroyed.
        // Each call observes a new LiveData, so repeated calls each receive their own response.
        data.observe(owner) { resultSuccess(0, it, callBack, *objects) }
    }

    /**
     * 提交充值鉴权信息
     * @param owner
     * @param sync 是否同步到后台
     * @param id 结算账户ID，同步到后台时需要
     * @param name 姓名
     * @param cardNo
     * @param phone
     * @param token 通过人脸识别获取到的验证Token
     * @param callBack
     * @param objects
     */
    fun setRechargeAuth(
        owner: LifecycleOwner,
        sync: Boolean,
        id: Long,
        name: String,
        cardNo: String,
        phone: String? = null,
        token: String,
        callBack: ResultCallBack?,
        vararg objects: Any
    ) {
        callBack?.onStart()

        // A negative id is sent as null. For example, id = -1 gives id = null, while id = 0 or id
        // = 5 is sent as given. Every other field is the same in both branches.
        val param = if (id < 0) RechargeAuthSetParam(
            syncCertification = sync,
            id = null,
            realName = name,
            identityCard = cardNo,
            phoneNum = phone,
            token = token
        ) else RechargeAuthSetParam(
            syncCertification = sync,
            id = id,
            realName = name,
            identityCard = cardNo,
            phoneNum = phone,
            token = token
        )

        val data = RetrofitClient.getInstance().getService(AuthService::class.java)
            .setRechargeAuth(BaseParam(param))
        // All three methods pass 0 as the first argument, so callers can only tell responses apart
        // through objects.
        data.observe(owner) { resultSuccess(0, it, callBack, *objects) }
    }

    /**
     * 获取身份证信息
     * @param owner
     * @param frontPicture
     * @param callBack
     * @param objects
     */
    fun getIdCardInfo(
        owner: LifecycleOwner,
        frontPicture: String,
        callBack: ResultCallBack?,
        vararg objects: Any
    ) {
        callBack?.onStart()

        val data = RetrofitClient.getInstance().getService(AuthService::class.java)
            .getIdCardInfo(BaseParam(IdCardOcrParam(frontPicture)))
        // The picture string goes into IdCardOcrParam unchanged, and no format check is done here.
        data.observe(owner) { resultSuccess(0, it, callBack, *objects) }
    }

}
