/*
 * Wraps the love-letter endpoints of LoveLetterService. Each method builds the matching param
 * object, wraps it in BaseParam, gets the service from the RetrofitClient singleton and calls one
 * endpoint. Four methods return the resulting LiveData for the caller to observe. The
 * record-detail method instead observes it itself against a LifecycleOwner and routes each
 * response to the inherited resultSuccess with the caller's ResultCallBack.
 */
package com.selsano.www.message.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.client.RetrofitClient
import com.selsano.www.api.model.BaseViewModel
import com.selsano.www.api.params.BaseParam
import com.selsano.www.api.params.EmptyParam
import com.selsano.www.api.params.LoveLetterRecordDetailParam
import com.selsano.www.api.params.LoveLetterRecordParam
import com.selsano.www.api.params.RandomTemplateParam
import com.selsano.www.api.params.SendLoveLetterParam
import com.selsano.www.api.service.LoveLetterService
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.LoveLetterListBean
import com.selsano.www.bean.LoveLetterRecordBean
import com.selsano.www.bean.LoveLetterRecordDetailBean
import com.selsano.www.bean.RandomTemplateBean
import com.selsano.www.api.BaseResponse

/**
 * 情书
 */
class LoveLetterModel : BaseViewModel() {

    /**
     * 情书列表
     */
    fun getLoveLetterList(): LiveData<BaseResponse<LoveLetterListBean, EmptyBean>> {
        // The list call takes no arguments, so an EmptyParam is wrapped in BaseParam, which gives
        // this request the same envelope shape as the others.
        val param = BaseParam(EmptyParam())
        return RetrofitClient.getInstance().getService(LoveLetterService::class.java).loveLetterList(param)
    }

    /**
     * 发送情书
     */
    fun sendLoveLetter(loveLetterCode: Int, loveLetterContent: String, toUserId: Long): LiveData<BaseResponse<EmptyBean, EmptyBean>> {
        // Arguments go into SendLoveLetterParam in the order code, content, recipient id. Nothing
        // here checks whether the content is empty.
        val param = BaseParam(SendLoveLetterParam(loveLetterCode, loveLetterContent, toUserId))
        return RetrofitClient.getInstance().getService(LoveLetterService::class.java).sendLoveLetter(param)
    }

    /**
     * 情书记录列表
     */
    fun getLoveLetterRecord(targetId: Long): LiveData<BaseResponse<LoveLetterRecordBean, EmptyBean>> {
        val param = BaseParam(LoveLetterRecordParam(targetId))
        return RetrofitClient.getInstance().getService(LoveLetterService::class.java).loveLetterRecord(param)
    }

    /**
     * 情书模板
     */
    fun getRandomTemplate(code: Int): LiveData<BaseResponse<RandomTemplateBean, EmptyBean>> {
        val param = BaseParam(RandomTemplateParam(code))
        return RetrofitClient.getInstance().getService(LoveLetterService::class.java).randomTemplate(param)
    }

    /**
     * 情书记录详情
     */
    fun getLoveLetterRecordDetail(owner: LifecycleOwner, id: Int, callBack: ResultCallBack) {
        val param = BaseParam(LoveLetterRecordDetailParam(id))
        // Nothing is returned. Each value the LiveData emits while owner is active goes to
        // resultSuccess with three leading 0 arguments, so the callback, not the caller, receives
        // the outcome. The observer is dropped when owner is destroyed.
        RetrofitClient.getInstance().getService(LoveLetterService::class.java).getLoveLetterRecordDetail(param).observe(owner) { response: BaseResponse<LoveLetterRecordDetailBean, EmptyBean> ->
            resultSuccess(0, 0, 0, response, callBack)
        }
    }
}
