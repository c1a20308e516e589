/*
 * Connects a screen's live-streaming actions to LiveModel requests and passes each response back
 * through resultData. Every public method first checks that a view is attached. Many of them then
 * turn on the loading indicator before observing the LiveData the model returns. Each observer is
 * bound to the lifecycle owner given to the constructor, so callbacks stop once that owner is
 * destroyed. Each response is tagged with a RequestCode and two integers that let the view tell
 * variants of one request apart.
 */
package com.selsano.www.live.presenter

import androidx.lifecycle.LifecycleOwner
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.LiveModel
import com.selsano.www.base.BaseSimplePresenter

class LivePresenter(private val mLifecycleOwner: LifecycleOwner) : BaseSimplePresenter() {

    /**
     * A single model instance is created per presenter and reused for every request below.
     */
    private var mModel = LiveModel()

    /**
     * requestType is passed through unchanged as the first extra integer, so the caller can match
     * a list response to the kind of load it asked for.
     */
    fun liveListData(index: String, type: String, page: Int, requestType: Int) {
        if (getView() != null) {
            getView().showLoading(true)
            mModel.liveList(index, type, page).observe(mLifecycleOwner, { baseResponse ->
                resultData(RequestCode.CODE_LIVE_LIST, requestType, 0, baseResponse)
            })
        }
    }

    // 获取直播权限信息
    fun permissionInfo(requestType: Int) {
        // Unlike most requests here, this one does not turn on the loading indicator.
        if (getView() != null) {
            mModel.permissionInfo().observe(mLifecycleOwner, { baseResponse ->
                resultData(RequestCode.CODE_LIVE_PERMISSION, requestType, 0, baseResponse)
            })
        }
    }

    // 申请直播签证
    fun liveApply(videoTime: Int, videoUrl: String) {
        if (getView() != null) {
            getView().showLoading(true)
            mModel.liveApply(videoTime, videoUrl).observe(mLifecycleOwner, { baseResponse ->
                resultData(RequestCode.CODE_LIVE_APPLY, 0, 0, baseResponse)
            })
        }
    }

    fun liveOn(liveTitle: String) {
        if (getView() != null) {
            getView().showLoading(true)
            mModel.liveOn(liveTitle).observe(mLifecycleOwner, { baseResponse ->
                resultData(RequestCode.CODE_LIVE_ON, 0, 0, baseResponse)
            })
        }
    }

    fun liveRandomTitle() {
        if (getView() != null) {
            getView().showLoading(true)
            mModel.liveRandomTitle().observe(mLifecycleOwner, { baseResponse ->
                resultData(RequestCode.CODE_LIVE_RANDOM_TITLE, 0, 0, baseResponse)
            })
        }
    }

    fun livePre() {
        if (getView() != null) {
            mModel.livePre().observe(mLifecycleOwner, { baseResponse ->
                resultData(RequestCode.CODE_LIVE_PRE, 0, 0, baseResponse)
            })
        }
    }

    fun liveOff(liveId: Long) {
        if (getView() != null) {
            getView().showLoading(true)
            mModel.liveOff(liveId).observe(mLifecycleOwner, { baseResponse ->
                resultData(RequestCode.CODE_LIVE_OFF, 0, 0, baseResponse)
            })
        }
    }

    // 进入直播间
    fun liveEntry(liveId: Long) {
        if (getView() != null) {
            getView().showLoading(true)
            mModel.liveEntry(liveId).observe(mLifecycleOwner, { baseResponse ->
                resultData(RequestCode.CODE_LIVE_ENTRY, 0, 0, baseResponse)
            })
        }
    }

    // 在线贵宾列表
    fun liveOnlineUserList(page: Int, liveId: Long, source: String) {
        if (getView() != null) {
            mModel.liveOnlineUserList(page, liveId, source).observe(mLifecycleOwner, { baseResponse ->
                resultData(RequestCode.CODE_LIVE_ONLINE_USER, 0, 0, baseResponse)
            })
        }
    }

    // 直播管理
    fun liveAnchorManage(liveId: Long, targetUserId: Long, opt: String, optValue: Boolean) {
        if (getView() != null) {
            getView().showLoading(true)
            // The operation is encoded for the view: "banChat" maps to 1, "kick" to 2, and any
            // other opt to 0.
            mModel.liveAnchorManage(liveId, targetUserId, opt, optValue).observe(mLifecycleOwner, { baseResponse ->
                val jumpType = when(opt) {
                    "banChat" -> {1}
                    "kick" -> {2}
                    else -> {0}
                }
                val jumpData = if (optValue) {1} else {0}
                // For example, opt "kick" with optValue false reports (CODE_LIVE_ANCHOR_MANAGE, 2,
                // 0).
                resultData(RequestCode.CODE_LIVE_ANCHOR_MANAGE, jumpType, jumpData, baseResponse)
            })
        }
    }

    // 获取用户在直播间的信息
    fun liveUserInfo(refresh : Boolean, liveId: Long, targetId: Long) {
        if (getView() != null) {
            // A refresh skips the loading indicator and reports 1 as the first extra integer,
            // while a normal load reports 0, so the view can handle the two cases differently.
            if (!refresh) getView().showLoading(true)
            mModel.liveUserInfo(liveId, targetId).observe(mLifecycleOwner, { baseResponse ->
                resultData(RequestCode.CODE_LIVE_USER_INFO, if (refresh)1 else 0, 0, baseResponse)
            })
        }
    }

    // 直播结束页面
    fun liveEndPage(livingId: Long, livingUserId: Long, isAnchor: Boolean) {
        if (getView() != null) {
            getView().showLoading(true)
            // Anchor and visitor use different model calls but report under the same
            // CODE_LIVE_FINISH code with zero extras, so the response does not show which branch
            // produced it.
            if (isAnchor) {
                mModel.liveAnchorEndPage(livingId, livingUserId).observe(mLifecycleOwner, { baseResponse ->
                    resultData(RequestCode.CODE_LIVE_FINISH, 0, 0, baseResponse)
                })
            }else {
                mModel.liveVisitEndPage(livingId, livingUserId).observe(mLifecycleOwner, { baseResponse ->
                    resultData(RequestCode.CODE_LIVE_FINISH, 0, 0, baseResponse)
                })
            }
        }
    }

    /**
     * No loading indicator is shown, and the result carries zero extras.
     */
    fun liveShareSuccess(liveId: Long) {
        if (getView() != null) {
            mModel.liveShareSuccess(liveId).observe(mLifecycleOwner, { baseResponse ->
                resultData(RequestCode.CODE_LIVE_SHARE_SUCCESS, 0, 0, baseResponse)
            })
        }
    }

}
