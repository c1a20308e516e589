/*
 * Builds live-streaming requests and hands them back unobserved. Each method packs its arguments
 * into a params object and wraps it in BaseParam. It then returns the LiveData that LiveService,
 * taken from the RetrofitClient singleton, produces for that call. No callback or lifecycle owner
 * is used here, so the caller must observe the returned LiveData itself. Responses are typed
 * BaseResponse with a data type and a second type. That second type is EmptyBean except for liveOn
 * and livePre, which use MsgLiveWarnTextBean. The class keeps no state, so from its side calls may
 * come in any order.
 */
package com.selsano.www.api.model

import androidx.lifecycle.LiveData

import com.selsano.www.api.client.RetrofitClient
import com.selsano.www.api.params.BaseParam
import com.selsano.www.api.params.EmptyParam
import com.selsano.www.api.params.LiveAnchorManageParam
import com.selsano.www.api.params.LiveApplyParam
import com.selsano.www.api.params.LiveEndPageParams
import com.selsano.www.api.params.LiveListParam
import com.selsano.www.api.params.LiveOffParam
import com.selsano.www.api.params.LiveOnParam
import com.selsano.www.api.params.LiveOnlineUserListParam
import com.selsano.www.api.params.LiveUserInfoParam
import com.selsano.www.api.service.LiveService
import com.selsano.www.bean.EmptyBean
import com.selsano.www.live.bean.LiveDataBean
import com.selsano.www.live.bean.LiveEntryBean
import com.selsano.www.live.bean.LiveFinishBean
import com.selsano.www.live.bean.LiveListBean
import com.selsano.www.live.bean.LivePermissionInfoBean
import com.selsano.www.live.bean.LivePreBean
import com.selsano.www.live.bean.LiveRandomTitleBean
import com.selsano.www.live.bean.LiveUserInfoBean
import com.selsano.www.live.bean.LiveUserOnlineBean
import com.selsano.www.message.bean.MsgLiveWarnTextBean
import com.selsano.www.api.BaseResponse

class LiveModel : BaseViewModel() {

    /**
     * 直播间列表
     *
     * @param page 当前页码
     */
    fun liveList(
        index: String,
        type: String,
        page: Int
    ): LiveData<BaseResponse<LiveListBean, EmptyBean>> {
        // Paging uses a fixed 20 and page * 20, so pages count from zero. For example, page 0
        // yields 0 and page 2 yields 40. index and type are passed through unchanged.
        val liveListParam = LiveListParam(
            index,
            type,
            20,
            page * 20
        )
        val baseParams = BaseParam(liveListParam)
        return RetrofitClient.getInstance().getService(LiveService::class.java).liveList(baseParams)
    }

    /**
     * 直播结束页-观众
     *
     * @param livingId     直播ID
     * @param livingUserId 目标用户
     */
    fun liveVisitEndPage(
        livingId: Long,
        livingUserId: Long
    ): LiveData<BaseResponse<LiveFinishBean, EmptyBean>> {
        // The visitor and anchor end pages build the identical LiveEndPageParams from the same two
        // IDs. Only the LiveService method called differs.
        val liveEndPageParams = LiveEndPageParams(livingId, livingUserId)
        val baseParams = BaseParam(liveEndPageParams)
        return RetrofitClient.getInstance().getService(LiveService::class.java).liveVisitEndPage(baseParams)
    }

    /**
     * 直播结束页-主播
     *
     * @param livingId     直播ID
     * @param livingUserId 目标用户
     */
    fun liveAnchorEndPage(
        livingId: Long,
        livingUserId: Long
    ): LiveData<BaseResponse<LiveFinishBean, EmptyBean>> {
        // Same body as liveVisitEndPage; the anchor-side endpoint is what sets this call apart.
        val liveEndPageParams = LiveEndPageParams(livingId, livingUserId)
        val baseParams = BaseParam(liveEndPageParams)
        return RetrofitClient.getInstance().getService(LiveService::class.java).liveAnchorEndPage(baseParams)
    }

    /**
     * 开播页-信息卡片
     */
    fun permissionInfo(): LiveData<BaseResponse<LivePermissionInfoBean, EmptyBean>> {
        // This endpoint takes no arguments, so an EmptyParam fills the envelope to keep the
        // BaseParam shape.
        val emptyParams = EmptyParam()
        val baseParams = BaseParam(emptyParams)
        return RetrofitClient.getInstance().getService(LiveService::class.java).permissionInfo(baseParams)
    }

    /**
     * 申请开播
     */
    fun liveApply(
        videoTime: Int,
        videoUrl: String
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>> {
        // videoTime and videoUrl go into LiveApplyParam in that order, with no checking here.
        val liveApplyParams = LiveApplyParam(videoTime, videoUrl)
        val baseParams = BaseParam(liveApplyParams)
        return RetrofitClient.getInstance().getService(LiveService::class.java).liveApply(baseParams)
    }

    /**
     * 创建直播
     */
    fun liveOn(liveTitle: String): LiveData<BaseResponse<LiveDataBean, MsgLiveWarnTextBean>> {
        // The second response type is MsgLiveWarnTextBean rather than EmptyBean, so callers read a
        // different type from this response than from most calls.
        val liveOnParams = LiveOnParam(liveTitle)
        val baseParams = BaseParam(liveOnParams)
        return RetrofitClient.getInstance().getService(LiveService::class.java).liveOn(baseParams)
    }

    /**
     * 直播随机一个直播标题
     */
    fun liveRandomTitle(): LiveData<BaseResponse<LiveRandomTitleBean, EmptyBean>> {
        // Another argument-free call; the EmptyParam envelope matches permissionInfo and livePre.
        val emptyParams = EmptyParam()
        val baseParams = BaseParam(emptyParams)
        return RetrofitClient.getInstance().getService(LiveService::class.java).liveRandomTitle(baseParams)
    }

    /**
     * 开播初始化
     */
    fun livePre(): LiveData<BaseResponse<LivePreBean, MsgLiveWarnTextBean>> {
        // Like liveOn, this response carries MsgLiveWarnTextBean as its second type.
        val emptyParams = EmptyParam()
        val baseParams = BaseParam(emptyParams)
        return RetrofitClient.getInstance().getService(LiveService::class.java).livePre(baseParams)
    }

    /**
     * 结束直播
     *
     * @param liveId 直播ID
     */
    fun liveOff(liveId: Long): LiveData<BaseResponse<EmptyBean, EmptyBean>> {
        // LiveOffParam is built from the live ID alone.
        val liveOffParam = LiveOffParam(liveId)
        val baseParams = BaseParam(liveOffParam)
        return RetrofitClient.getInstance().getService(LiveService::class.java).liveOff(baseParams)
    }

    /**
     * 进入直播
     *
     * @param liveId 直播ID
     */
    fun liveEntry(liveId: Long): LiveData<BaseResponse<LiveEntryBean, EmptyBean>> {
        // Reuses LiveOffParam built from the live ID, so this request body has the same shape as
        // liveOff's.
        val liveOffParam = LiveOffParam(liveId)
        val baseParams = BaseParam(liveOffParam)
        return RetrofitClient.getInstance().getService(LiveService::class.java).liveEntry(baseParams)
    }

    /**
     * 在线用户列表
     *
     * @param page   当前页码
     * @param liveId 直播ID
     * @param source 当前用户身份
     */
    fun liveOnlineUserList(
        page: Int,
        liveId: Long,
        source: String
    ): LiveData<BaseResponse<LiveUserOnlineBean, EmptyBean>> {
        // Combines zero-based paging with the live ID and source. For example, page 1 sends 20 and
        // 20, followed by liveId and source.
        val liveOnlineUserListParam = LiveOnlineUserListParam(
            20, page * 20, liveId, source
        )
        val baseParams = BaseParam(liveOnlineUserListParam)
        return RetrofitClient.getInstance().getService(LiveService::class.java).liveOnlineUserList(baseParams)
    }

    /**
     * 操作管理员、禁言、踢人
     *
     * @param liveId       直播ID
     * @param targetUserId 目标用户
     * @param opt          操作类型
     * @param optValue     操作值：true 开启，false 取消
     */
    fun liveAnchorManage(
        liveId: Long,
        targetUserId: Long,
        opt: String,
        optValue: Boolean
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>> {
        // opt and optValue are passed as given; this method does not check opt against any list of
        // operations.
        val liveAnchorManageParam = LiveAnchorManageParam(
            liveId,
            targetUserId,
            opt,
            optValue
        )
        val baseParams = BaseParam(liveAnchorManageParam)
        return RetrofitClient.getInstance().getService(LiveService::class.java).liveAnchorManage(baseParams)
    }

    /**
     * 直播用户信息数据
     *
     * @param liveId   直播ID
     * @param targetId 目标用户
     */
    fun liveUserInfo(
        liveId: Long,
        targetId: Long
    ): LiveData<BaseResponse<LiveUserInfoBean, EmptyBean>> {
        // liveId and targetId go into LiveUserInfoParam in the same order as the method's
        // arguments.
        val liveUserInfoParam = LiveUserInfoParam(liveId, targetId)
        val baseParams = BaseParam(liveUserInfoParam)
        return RetrofitClient.getInstance().getService(LiveService::class.java).liveUserInfo(baseParams)
    }

    /**
     * 分享成功
     *
     * @param liveId 直播ID
     */
    fun liveShareSuccess(liveId: Long): LiveData<BaseResponse<EmptyBean, EmptyBean>> {
        // A third use of LiveOffParam from the live ID alone, matching liveOff and liveEntry.
        val liveOffParam = LiveOffParam(liveId)
        val baseParams = BaseParam(liveOffParam)
        return RetrofitClient.getInstance().getService(LiveService::class.java).liveShareSuccess(baseParams)
    }


}
