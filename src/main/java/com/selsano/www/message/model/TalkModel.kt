/*
 * Wraps TalkService's tacit-question endpoints in pairs of overloads. For sending, choosing an
 * option and fetching record details, one overload returns the LiveData for the caller to observe.
 * The other observes that LiveData itself against a LifecycleOwner and passes each response to the
 * inherited resultSuccess with a ResultCallBack. Both overloads of a pair build the same
 * BaseParam-wrapped request, so they reach the same endpoint and differ only in who consumes the
 * response.
 */
package com.selsano.www.message.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.client.RetrofitClient
import com.selsano.www.api.model.BaseViewModel
import com.selsano.www.api.params.BaseParam
import com.selsano.www.api.params.ListTacitSubjectUserRecordParam
import com.selsano.www.api.params.SelectTalkParam
import com.selsano.www.api.params.SendTacitSubjectParam
import com.selsano.www.api.service.TalkService
import com.selsano.www.bean.EmptyBean
import com.selsano.www.message.bean.TalkBean
import com.selsano.www.api.BaseResponse

/**
 * 默契题
 */
class TalkModel : BaseViewModel() {

    /**
     * 发送默契题
     */
    fun sendTalk(toUserId: Long): LiveData<BaseResponse<TalkBean, EmptyBean>> {
        // Only the recipient id is sent, and the response carries a TalkBean.
        val param = BaseParam(SendTacitSubjectParam(toUserId))
        return RetrofitClient.getInstance().getService(TalkService::class.java).sendTacitSubject(param)
    }

    /**
     * 发送默契题
     */
    fun sendTalk(owner: LifecycleOwner, toUserId: Long, callBack: ResultCallBack) {
        val param = BaseParam(SendTacitSubjectParam(toUserId))
        // resultSuccess gets 0 for its first three arguments and is called on every emission while
        // owner is active.
        RetrofitClient.getInstance().getService(TalkService::class.java).sendTacitSubject(param)
            .observe(owner) { response: BaseResponse<TalkBean, EmptyBean> ->
                resultSuccess(0, 0, 0, response, callBack)
            }
    }

    /**
     * 选择选项
     */
    fun selectTalk(id: Int, option: String): LiveData<BaseResponse<TalkBean, EmptyBean>> {
        // id and option go unchanged into SelectTalkParam. option is a free String and is not
        // checked here against any set of choices.
        val param = BaseParam(SelectTalkParam(id, option))
        return RetrofitClient.getInstance().getService(TalkService::class.java).selectTalk(param)
    }

    /**
     * 选择选项
     */
    fun selectTalk(owner: LifecycleOwner, id: Int, option: String, callBack: ResultCallBack) {
        val param = BaseParam(SelectTalkParam(id, option))
        RetrofitClient.getInstance().getService(TalkService::class.java).selectTalk(param)
            .observe(owner) { response: BaseResponse<TalkBean, EmptyBean> ->
                resultSuccess(0, 0, 0, response, callBack)
            }
    }

    /**
     * 默契题记录详情
     */
    fun talkDetails(ids: List<Int>): LiveData<BaseResponse<List<TalkBean>, EmptyBean>> {
        // toMutableList copies ids, so later changes to the caller's list do not reach the
        // request. An empty ids list is sent as an empty list, and the response is a list of
        // TalkBean.
        val param = BaseParam(ListTacitSubjectUserRecordParam(ids.toMutableList()))
        return RetrofitClient.getInstance().getService(TalkService::class.java).listTacitSubjectUserRecord(param)
    }

    /**
     * 默契题记录详情
     */
    fun talkDetails(owner: LifecycleOwner, ids: List<Int>, callBack: ResultCallBack) {
        // Copies ids the same way as the LiveData overload. The observed List<TalkBean> response
        // is passed to resultSuccess like the other callback overloads.
        val param = BaseParam(ListTacitSubjectUserRecordParam(ids.toMutableList()))
        RetrofitClient.getInstance().getService(TalkService::class.java).listTacitSubjectUserRecord(param)
            .observe(owner) { response: BaseResponse<List<TalkBean>, EmptyBean> ->
                resultSuccess(0, 0, 0, response, callBack)
            }
    }
}
