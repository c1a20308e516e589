/*
 * Wraps the love letter model's four requests for a view. Each method, only while a view is
 * attached, turns on loading, observes the model's result through mLifecycleOwner and passes every
 * emission to resultData under its own RequestCode, so one handler can tell the responses apart.
 * The two zero arguments are the same in every call. Each call registers a new observer, so
 * calling a method again adds a listener instead of replacing the earlier one.
 */
package com.selsano.www.message.presenter

import androidx.lifecycle.LifecycleOwner
import com.selsano.www.api.code.RequestCode
import com.selsano.www.base.BaseSimplePresenter
import com.selsano.www.message.model.LoveLetterModel

/**
 * 描述: 情书模块
 */
class LoveLetterPresenter(private val mLifecycleOwner: LifecycleOwner) : BaseSimplePresenter() {

    private val mModel = LoveLetterModel()

    /**
     * 情书列表
     */
    fun getLoveLetterList() {
        // With no attached view the request is skipped, so nothing is sent and no loading
        // indicator appears.
        if (null != getView()) {
            getView().showLoading(true)
            mModel.getLoveLetterList().observe(mLifecycleOwner) {
                resultData(RequestCode.CODE_LOVE_LETTER_LIST, 0, 0, it)
            }
        }
    }

    /**
     * 情书记录
     */
    fun getLoveLetterRecord(userId: Long) {
        if (null != getView()) {
            getView().showLoading(true)
            mModel.getLoveLetterRecord(userId).observe(mLifecycleOwner) {
                resultData(RequestCode.CODE_LOVE_LETTER_RECORD, 0, 0, it)
            }
        }
    }

    /**
     * 发送情书
     */
    fun sendLoveLetter(loveLetterCode: Int, loveLetterContent: String, toUserId: Long) {
        if (null != getView()) {
            getView().showLoading(true)
            mModel.sendLoveLetter(loveLetterCode, loveLetterContent, toUserId).observe(mLifecycleOwner) {
                resultData(RequestCode.CODE_LOVE_LETTER_SEND, 0, 0, it)
            }
        }
    }

    /**
     * 情书模板
     */
    fun getRandomTemplate(code: Int) {
        if (null != getView()) {
            getView().showLoading(true)
            mModel.getRandomTemplate(code).observe(mLifecycleOwner) {
                resultData(RequestCode.CODE_LOVE_LETTER_RANDOM, 0, 0, it)
            }
        }
    }
}
