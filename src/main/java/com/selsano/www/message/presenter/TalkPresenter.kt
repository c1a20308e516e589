/*
 * Secret talk requests follow the same path: with a view attached, each method shows loading,
 * observes the TalkModel result via mLifecycleOwner and forwards every emission to resultData
 * under its RequestCode for sending, selecting or details.
 */
package com.selsano.www.message.presenter

import androidx.lifecycle.LifecycleOwner
import com.selsano.www.api.code.RequestCode
import com.selsano.www.base.BaseSimplePresenter
import com.selsano.www.message.model.TalkModel

/**
 * 描述：密谈 Presenter
 */
class TalkPresenter(private val mLifecycleOwner: LifecycleOwner) : BaseSimplePresenter() {

    private val mModel = TalkModel()


    /**
     * 发起密谈
     */
    fun sendTalk(toUserId: Long) {
        if (null != getView()) {
            getView().showLoading(true)
            mModel.sendTalk(toUserId).observe(mLifecycleOwner) {
                resultData(RequestCode.CODE_SEND_TALK, 0, 0, it)
            }
        }
    }


    /**
     * 密谈选择
     */
    fun selectTalk(id: Int, option: String) {
        // id and option go to the model unchecked.
        if (null != getView()) {
            getView().showLoading(true)
            mModel.selectTalk(id, option).observe(mLifecycleOwner) {
                resultData(RequestCode.CODE_SELECT_TALK, 0, 0, it)
            }
        }
    }

    /**
     * 密谈详情
     */
    fun talkDetails(ids: List<Int>) {
        // ids is passed as given, and an empty list is not filtered out here.
        if (null != getView()) {
            getView().showLoading(true)
            mModel.talkDetails(ids).observe(mLifecycleOwner) {
                resultData(RequestCode.CODE_TALK_DETAILS, 0, 0, it)
            }
        }
    }
}
