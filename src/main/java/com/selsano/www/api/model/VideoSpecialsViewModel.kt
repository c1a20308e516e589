/*
 * Sends video-zone requests through the shared Retrofit client and hands each reply to the base
 * class's resultSuccess. Every method keeps the same order: notify the callback's onStart, wrap
 * its argument in a BaseParam, ask the service for the call, then observe the returned LiveData
 * under the given owner. The extra objects are spread back into resultSuccess unchanged, and all
 * six methods pass the same first argument.
 */
package com.selsano.www.api.model

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.client.RetrofitClient
import com.selsano.www.api.params.BaseParam
import com.selsano.www.api.params.EmptyParam
import com.selsano.www.api.params.IdListParam
import com.selsano.www.api.params.TheirIdParam
import com.selsano.www.api.service.VideoSpecialsService

class VideoSpecialsViewModel : BaseViewModel() {

    /**
     * 获取视频专区信息接口
     */
    @SuppressLint("CheckResult")
    fun getVideoSpecialsInfo(
        owner: LifecycleOwner,
        callBack: ResultCallBack?,
        vararg objects: Any?
    ){
        // onStart fires before the request is built; with a null callBack nothing is notified
        // here, yet the null is still forwarded to resultSuccess.
        callBack?.onStart()
        // Requests that carry no fields still send an EmptyParam inside a BaseParam, so their body
        // has the same wrapper as the others.
        var emptyParam: EmptyParam = EmptyParam()
        val baseParam = BaseParam(emptyParam)
        val data = RetrofitClient.getInstance().getService(VideoSpecialsService::class.java)
            .getVideoSpecialsInfo(baseParam)
        // Each call registers its own observer bound to the owner's lifecycle, so replies are
        // delivered only while the owner is at least STARTED, and the observer is removed when it
        // is destroyed.
        data.observe(owner, Observer { result ->
            resultSuccess(0,
                result, callBack, *objects)
        })
    }

    /**
     * 获取视频专区列表
     */
    @SuppressLint("CheckResult")
    fun getVideoSpecialsList(
        owner: LifecycleOwner,
        idList: MutableList<Long>?,
        callBack: ResultCallBack?,
        vararg objects: Any?
    ){
        callBack?.onStart()
        // A null idList is passed into IdListParam as it is, with no check here.
        val idListParam: IdListParam = IdListParam(idList)
        val baseParam = BaseParam(idListParam)
        val data = RetrofitClient.getInstance().getService(VideoSpecialsService::class.java)
            .getVideoSpecialsList(baseParam)
        data.observe(owner, Observer { result ->
            resultSuccess(0,
                result, callBack, *objects)
        })
    }

    /**
     * 加入专区
     */
    @SuppressLint("CheckResult")
    fun joinVideoSpecials(
        owner: LifecycleOwner,
        callBack: ResultCallBack?,
        vararg objects: Any?
    ){
        // No zone id is sent; the body is the same empty wrapper as the info request.
        callBack?.onStart()
        var emptyParam: EmptyParam = EmptyParam()
        val baseParam = BaseParam(emptyParam)
        val data = RetrofitClient.getInstance().getService(VideoSpecialsService::class.java)
            .joinVideoSpecials(baseParam)
        data.observe(owner, Observer { result ->
            resultSuccess(0,
                result, callBack, *objects)
        })
    }

    /**
     * 退出专区
     */
    @SuppressLint("CheckResult")
    fun exitVideoSpecials(
        owner: LifecycleOwner,
        callBack: ResultCallBack?,
        vararg objects: Any?
    ){
        callBack?.onStart()
        // Exiting sends the same empty body as joining and differs only in the service method
        // called below.
        var emptyParam: EmptyParam = EmptyParam()
        val baseParam = BaseParam(emptyParam)
        val data = RetrofitClient.getInstance().getService(VideoSpecialsService::class.java)
            .exitVideoSpecials(baseParam)
        data.observe(owner, Observer { result ->
            resultSuccess(0,
                result, callBack, *objects)
        })
    }

    /**
     * 获取视频专区头部Banner
     */
    @SuppressLint("CheckResult")
    fun getVideoSpecialsHeadBanner(
        owner: LifecycleOwner,
        callBack: ResultCallBack?,
        vararg objects: Any?
    ){
        callBack?.onStart()
        var emptyParam: EmptyParam = EmptyParam()
        val baseParam = BaseParam(emptyParam)
        val data = RetrofitClient.getInstance().getService(VideoSpecialsService::class.java)
            .getVideoSpecialsHeadBanner(baseParam)
        data.observe(owner, Observer { result ->
            resultSuccess(0,
                result, callBack, *objects)
        })
    }

    /**
     *  获取对方的视频/音频价格
     */
    @SuppressLint("CheckResult")
    fun getVideoSpecialsPrice(
        owner: LifecycleOwner,
        tid: Long,
        callBack: ResultCallBack?,
        vararg objects: Any?
    ){
        callBack?.onStart()
        // The other user's id goes into the body unchanged; zero or negative values are not
        // rejected here.
        val theirIdParam: TheirIdParam = TheirIdParam(tid)
        val baseParam = BaseParam(theirIdParam)
        val data = RetrofitClient.getInstance().getService(VideoSpecialsService::class.java)
            .getVideoSpecialsPrice(baseParam)
        // Replies reach resultSuccess the same way as for every other request in this class.
        data.observe(owner, Observer { result ->
            resultSuccess(0,
                result, callBack, *objects)
        })
    }

}
