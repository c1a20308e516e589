package com.selsano.www.api.service

import androidx.lifecycle.LiveData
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
import com.selsano.www.api.params.LiveWishInfoParam
import com.selsano.www.api.params.LiveWishSwitchParam
import com.selsano.www.api.params.LiveWishUpdateParam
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
import com.selsano.www.live.bean.LiveWishInfoBean
import com.selsano.www.live.bean.LiveWishUserBean
import com.selsano.www.message.bean.MsgLiveWarnTextBean
import com.selsano.www.api.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Desc: 使用原生 LiveData 请求统一 Api
 */
interface LiveService {

    // 直播 主播结束页面
    @Headers("BaseUrlName:url")
    @POST("/live/liveEndPage")
    fun liveAnchorEndPage(
        @Body param: BaseParam<LiveEndPageParams>
    ): LiveData<BaseResponse<LiveFinishBean, EmptyBean>>

    // 直播 主播管理观众
    @Headers("BaseUrlName:url")
    @POST("/live/liveManage")
    fun liveAnchorManage(
        @Body param: BaseParam<LiveAnchorManageParam>
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>>

    // 直播 申请开通权限
    @Headers("BaseUrlName:url")
    @POST("/live/permission/apply")
    fun liveApply(
        @Body param: BaseParam<LiveApplyParam>
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>>

    // 直播 主播进入直播 / 观众进入直播
    @Headers("BaseUrlName:url")
    @POST("/live/entry")
    fun liveEntry(
        @Body param: BaseParam<LiveOffParam>
    ): LiveData<BaseResponse<LiveEntryBean, EmptyBean>>

    // 直播 通用直播列表
    @Headers("BaseUrlName:url")
    @POST("/live/list/girl")
    fun liveList(
        @Body param: BaseParam<LiveListParam>
    ): LiveData<BaseResponse<LiveListBean, EmptyBean>>

    // 直播 结束直播
    @Headers("BaseUrlName:url")
    @POST("/live/off")
    fun liveOff(
        @Body param: BaseParam<LiveOffParam>
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>>

    // 直播 开启直播
    @Headers("BaseUrlName:url")
    @POST("/live/on")
    fun liveOn(
        @Body param: BaseParam<LiveOnParam>
    ): LiveData<BaseResponse<LiveDataBean, MsgLiveWarnTextBean>>

    // 直播 在线观众Uv
    @Headers("BaseUrlName:url")
    @POST("/live/visitUser")
    fun liveOnlineUserList(
        @Body param: BaseParam<LiveOnlineUserListParam>
    ): LiveData<BaseResponse<LiveUserOnlineBean, EmptyBean>>

    // 直播 直播前获取预览信息
    @Headers("BaseUrlName:url")
    @POST("/live/pre")
    fun livePre(
        @Body param: BaseParam<EmptyParam>
    ): LiveData<BaseResponse<LivePreBean, MsgLiveWarnTextBean>>

    // 直播 随机一条直播标题
    @Headers("BaseUrlName:url")
    @POST("/live/random/title")
    fun liveRandomTitle(
        @Body param: BaseParam<EmptyParam>
    ): LiveData<BaseResponse<LiveRandomTitleBean, EmptyBean>>

    // 直播 分享成功
    @Headers("BaseUrlName:url")
    @POST("/live/shareSuccess")
    fun liveShareSuccess(
        @Body param: BaseParam<LiveOffParam>
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>>

    // 直播 主播用户资质
    @Headers("BaseUrlName:url")
    @POST("/live/userInfo")
    fun liveUserInfo(
        @Body param: BaseParam<LiveUserInfoParam>
    ): LiveData<BaseResponse<LiveUserInfoBean, EmptyBean>>

    // 直播 观众结束页面
    @Headers("BaseUrlName:url")
    @POST("/live/visitEndPage")
    fun liveVisitEndPage(
        @Body param: BaseParam<LiveEndPageParams>
    ): LiveData<BaseResponse<LiveFinishBean, EmptyBean>>

    // 直播心愿单➕
    @Headers("BaseUrlName:url")
    @POST("/liveWishList/liveWishListInfo")
    fun liveWishInfo(
        @Body param: BaseParam<LiveWishInfoParam>
    ): LiveData<BaseResponse<LiveWishInfoBean, EmptyBean>>

    // 直播心愿单➕（换一批）
    @Headers("BaseUrlName:url")
    @POST("/liveWishList/randomLiveWishListGift")
    fun liveWishRandomGift(
        @Body param: BaseParam<EmptyParam>
    ): LiveData<BaseResponse<List<LiveWishInfoBean.LiveWishGiftBean>, EmptyBean>>

    // 直播心愿单开关
    @Headers("BaseUrlName:url")
    @POST("/liveWishList/switchLiveWishList")
    fun liveWishSwitch(
        @Body param: BaseParam<LiveWishSwitchParam>
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>>

    // 直播修改心愿单
    @Headers("BaseUrlName:url")
    @POST("/liveWishList/updateLiveWishList")
    fun liveWishUpdate(
        @Body param: BaseParam<LiveWishUpdateParam>
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>>

    // 直播心愿单帮助榜
    @Headers("BaseUrlName:url")
    @POST("/liveWishList/assistanceUserRank")
    fun liveWishUserRank(
        @Body param: BaseParam<LiveWishInfoParam>
    ): LiveData<BaseResponse<LiveWishUserBean, EmptyBean>>

    // 直播申请 权限列表接口
    @Headers("BaseUrlName:url")
    @POST("/live/get/permissionInfo")
    fun permissionInfo(
        @Body param: BaseParam<EmptyParam>
    ): LiveData<BaseResponse<LivePermissionInfoBean, EmptyBean>>
}
