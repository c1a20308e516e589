/*
 * Declares the Retrofit endpoints for account, relation, user-list, greeting, sharing, video,
 * intimacy, mailbox and chat calls. Each method posts a BaseParam-wrapped body to a fixed path and
 * yields a BaseResponse typed for that endpoint. Retrofit builds the implementation at runtime
 * from the annotations, so the interface holds no state and needs no call order of its own. Most
 * methods return LiveData, which Retrofit can only produce through a call adapter registered on
 * the Retrofit instance. The methods returning Call use Retrofit's built-in adapter and are run
 * with execute or enqueue. Several request types are shared across endpoints, and two methods post
 * to the same video-wall path but parse the reply into different element types.
 */
package com.selsano.www.api.service;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.params.BaseListParam;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.BlackListParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.FriendParam;
import com.selsano.www.api.params.GetUserInfoParam;
import com.selsano.www.api.params.GreetParam;
import com.selsano.www.api.params.HomeListParam;
import com.selsano.www.api.params.IntimacyInfoParam;
import com.selsano.www.api.params.InviteCallParam;
import com.selsano.www.api.params.LikeBlackParam;
import com.selsano.www.api.params.LikeListParam;
import com.selsano.www.api.params.LoginRecoverParam;
import com.selsano.www.api.params.LogoutParam;
import com.selsano.www.api.params.MailboxSendParam;
import com.selsano.www.api.params.OtherInfoParam;
import com.selsano.www.api.params.PhotoZanParam;
import com.selsano.www.api.params.ReBackParam;
import com.selsano.www.api.params.SelfParam;
import com.selsano.www.api.params.SendGreetBoyParam;
import com.selsano.www.api.params.ShareInfoParam;
import com.selsano.www.api.params.TheirIdParam;
import com.selsano.www.api.params.UpdateUserInfoParam;
import com.selsano.www.api.params.UploadVideoCoverParam;
import com.selsano.www.api.params.UserOnlineParam;
import com.selsano.www.api.params.VideoLikeParam;
import com.selsano.www.api.params.VideoListParam;
import com.selsano.www.api.params.VisitListParam;
import com.selsano.www.api.params.WallListParam;
import com.selsano.www.api.params.getIntimacyListParam;
import com.selsano.www.bean.AppConfigBean;
import com.selsano.www.bean.CreditInfoBean;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.FriendAimBean;
import com.selsano.www.bean.FriendAimTitleBean;
import com.selsano.www.bean.GreetGiftBean;
import com.selsano.www.bean.ShareInfoBean;
import com.selsano.www.bean.SimpleUserInfoBean;
import com.selsano.www.bean.SuperLikeCountBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.bean.VideoCoverBean;
import com.selsano.www.bean.VideoDataListBean;
import com.selsano.www.dialog.bean.HighQualityRecommendBean;
import com.selsano.www.home.bean.HomeBoyBean;
import com.selsano.www.home.bean.WallBean;
import com.selsano.www.home.bean.WallListBean;
import com.selsano.www.message.bean.IntimacyBean;
import com.selsano.www.message.bean.IntimacySimpleBean;
import com.selsano.www.message.bean.SpecialTipsBean;
import com.selsano.www.message.bean.StarChallengeBean;
import com.selsano.www.message.bean.VisitListBean;
import com.selsano.www.mine.bean.DeleteImgBean;
import com.selsano.www.mine.bean.MailboxFetchBean;
import com.selsano.www.mine.bean.MailboxListBean;
import com.selsano.www.mine.bean.Visit2Bean;
import com.selsano.www.api.BaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Every path begins with a slash, so Retrofit resolves it against the root of the base URL's host
 * and drops any path segment the base URL carries; without the slash the path would be appended to
 * the base URL's own path instead. Every method also sends the same static header, BaseUrlName
 * with the value url. The request body is written by whatever converter the Retrofit instance is
 * built with. The BaseResponse type arguments decide what that converter builds from the reply, so
 * a mismatch with the server's JSON fails when the reply is parsed, not at compile time.
 */
public interface UserService {
    /**
     * 获取用户信息
     */
    @Headers("BaseUrlName:url")
    @POST("/user/get")
    LiveData<BaseResponse<UserInfoBean, EmptyBean>> getUserInfo(@Body BaseParam<GetUserInfoParam> baseParam);

    /**
     * 退出
     */
    @Headers("BaseUrlName:url")
    @POST("/user/logout")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> logout(@Body BaseParam<LogoutParam> baseParam);

    /**
     * 添加黑名单
     */
    @Headers("BaseUrlName:url")
    @POST("/relation/black")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> addBlack(@Body BaseParam<LikeBlackParam> baseParam);

    /**
     * 添加喜欢
     */
    @Headers("BaseUrlName:url")
    @POST("/relation/like")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> addLike(@Body BaseParam<LikeBlackParam> baseParam);

    /**
     * 获取我的喜欢列表
     */
    @Headers("BaseUrlName:url")
    @POST("/relation/list/like")
    LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> getLikeList(@Body BaseParam<LikeListParam> baseParam);

    /**
     * 获取喜欢我的的-----粉丝列表
     */
    @Headers("BaseUrlName:url")
    @POST("/relation/list/fans")
    LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> getFanList(@Body BaseParam<LikeListParam> baseParam);

    /**
     * 获取黑名单列表
     */
    @Headers("BaseUrlName:url")
    @POST("/relation/list/black")
    LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> getBlackList(@Body BaseParam<BlackListParam> baseParam);

    /**
     * 获取男生列表
     */
    @Headers("BaseUrlName:url")
    @POST("/user/list/boy")
    LiveData<BaseResponse<HomeBoyBean, EmptyBean>> getBoyList(@Body BaseParam<HomeListParam> baseParam);

    /**
     * 获取女生列表
     */
    @Headers("BaseUrlName:url")
    @POST("/user/list/girl")
    LiveData<BaseResponse<HomeBoyBean, EmptyBean>> getGirlList(@Body BaseParam<HomeListParam> baseParam);

    /**
     * 获取打招呼女生列表
     */
    @Headers("BaseUrlName:url")
    @POST("/user/list/girl/recommend")
    LiveData<BaseResponse<HomeBoyBean, EmptyBean>> getGreetGirlList(@Body BaseParam<BlackListParam> baseParam);

    /**
     * 获取同城男生列表
     */
    @Headers("BaseUrlName:url")
    @POST("/user/list/near/boy")
    LiveData<BaseResponse<HomeBoyBean, EmptyBean>> getNearBoy(@Body BaseParam<HomeListParam> baseParam);

    /**
     * 获取同城女生列表
     */
    @Headers("BaseUrlName:url")
    @POST("/user/list/near/girl")
    LiveData<BaseResponse<HomeBoyBean, EmptyBean>> getNearGirl(@Body BaseParam<HomeListParam> baseParam);

    /**
     * 获取联系人列表
     */
    @Headers("BaseUrlName:url")
    @POST("/friend/chat/listFriends")
    LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> getFriend(@Body BaseParam<FriendParam> baseParam);

    /**
     * 获取其他用户信息
     */
    @Headers("BaseUrlName:url")
    @POST("/user/other/info")
    LiveData<BaseResponse<SimpleUserInfoBean, EmptyBean>> getOtherInfo(@Body BaseParam<OtherInfoParam> baseParam);

    /**
     * 修改更新用户信息
     */
    @Headers("BaseUrlName:url")
    @POST("/user/set")
    LiveData<BaseResponse<UserInfoBean, DeleteImgBean>> updateUserInfo(@Body BaseParam<UpdateUserInfoParam> baseParam);

    /**
     * 邀请授权
     */
    @Headers("BaseUrlName:url")
    @POST("/friend/chat/inviteAuth")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> inviteAuth(@Body BaseParam<TheirIdParam> baseParam);

    /**
     * 照片点赞或取消
     */
    @Headers("BaseUrlName:url")
    @POST("/photoLike/likeOrCancel")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> addPhotoLike(@Body BaseParam<PhotoZanParam> baseParam);

    /**
     * 打招呼
     */
    @Headers("BaseUrlName:url")
    @POST("/sayhi/heartbeat")
    LiveData<BaseResponse<GreetGiftBean, EmptyBean>> sendGreet(@Body BaseParam<GreetParam> baseParam);

    /**
     * 男生打招呼送礼物
     */
    @Headers("BaseUrlName:url")
    @POST("/sayhi/send/gift")
    LiveData<BaseResponse<GreetGiftBean, EmptyBean>> sendGreetBoy(@Body BaseParam<SendGreetBoyParam> baseParam);

    /**
     * 分享信息
     */
    @Headers("BaseUrlName:url")
    @POST("/invite/share")
    LiveData<BaseResponse<ShareInfoBean, EmptyBean>> shareInfo(@Body BaseParam<ShareInfoParam> baseParam);

    /**
     * 我的足迹
     */
    @Headers("BaseUrlName:url")
    @POST("/relation/list/visit/v214")
    LiveData<BaseResponse<VisitListBean, EmptyBean>> getVisit1List(@Body BaseParam<VisitListParam> baseParam);

    /**
     * 足迹数据
     */
    @Headers("BaseUrlName:url")
    @POST("/relation/myVisitList")
    LiveData<BaseResponse<List<Visit2Bean>, EmptyBean>> getVisit2List(@Body BaseParam<BaseListParam> baseParam);

    /**
     * 【rtc】邀请呼叫
     */
    @Headers("BaseUrlName:url")
    @POST("/live/inviteCall")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> inviteCall(@Body BaseParam<InviteCallParam> param);

    /**
     * 召回用户
     */
    @Headers("BaseUrlName:url")
    @POST("/recall/sms/confirm")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> recallSms(@Body BaseParam<EmptyParam> param);


    /**
     * 保存自我介绍
     */
    @Headers("BaseUrlName:url")
    @POST("/user/saveUserIntroduceSelf")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> saveSelf(@Body BaseParam<SelfParam> param);

    /**
     * 社交目的选项
     */
    @Headers("BaseUrlName:url")
    @POST("/userSocializeGoal/socializeGoalOptionList")
    LiveData<BaseResponse<List<FriendAimBean>, EmptyBean>> getFriendAimList(@Body BaseParam<EmptyParam> param);

    /**
     * 社交目的获取
     */
    @Headers("BaseUrlName:url")
    @POST("/userSocializeGoal/getGoalTitle")
    LiveData<BaseResponse<FriendAimTitleBean, EmptyBean>> getFriendAimTitle(@Body BaseParam<LoginRecoverParam> param);

    /**
     * 未读数量
     */
    @Headers("BaseUrlName:url")
    @POST("/relation/unread/count")
    LiveData<BaseResponse<SuperLikeCountBean, EmptyBean>> getSuperLikeCount(@Body BaseParam<EmptyParam> param);

    /**
     * 预览视频封面
     */
    @Headers("BaseUrlName:url")
    @POST("/user/video/previewDemo")
    LiveData<BaseResponse<VideoCoverBean, EmptyBean>> previewVideoCover(@Body BaseParam<EmptyParam> param);

    /**
     * 上传视频封面
     */
    @Headers("BaseUrlName:url")
    @POST("/user/video/uploadVideo")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> uploadVideoCover(@Body BaseParam<UploadVideoCoverParam> param);

    /**
     * 删除视频
     */
    @Headers("BaseUrlName:url")
    @POST("/user/video/deleteVideo")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> deleteVideoCover(@Body BaseParam<EmptyParam> param);

    /**
     * 视频女生列表
     */
    @Headers("BaseUrlName:url")
    @POST("/user/list/video/girl")
    LiveData<BaseResponse<VideoDataListBean, EmptyBean>> getVideoGirl(@Body BaseParam<VideoListParam> param);
    /**
     * 视频墙列表
     */
    @Headers("BaseUrlName:url")
    @POST("/video-wall/list")
    LiveData<BaseResponse<List<WallBean>, EmptyBean>> getWallListV1(@Body BaseParam<EmptyParam> param);

    /**
     * 视频点赞或取消
     */
    @Headers("BaseUrlName:url")
    @POST("/user/video/likeOrCancel")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> addVideoLike(@Body BaseParam<VideoLikeParam> param);

    /**
     * 视频墙列表
     */
    @Headers("BaseUrlName:url")
    @POST("/video-wall/list")
    LiveData<BaseResponse<List<WallListBean>, EmptyBean>> getWallListV2(@Body BaseParam<EmptyParam> param);

    /**
     * 特殊消息提示
     */
    @Headers("BaseUrlName:url")
    @POST("/friend/chat/listTabTips")
    LiveData<BaseResponse<List<SpecialTipsBean>, EmptyBean>> getSpecialTips(@Body BaseParam<WallListParam> param);

    /**
     * 星挑战消息列表
     */
    @Headers("BaseUrlName:url")
    @POST("/msgdist/info/list")
    LiveData<BaseResponse<List<StarChallengeBean>, EmptyBean>> getStarChallengeList(@Body BaseParam<EmptyParam> param);

    /**
     * app参数接口
     */
    @Headers("BaseUrlName:url")
    @POST("/misc/app/cfg")
    LiveData<BaseResponse<AppConfigBean, EmptyBean>> getAppConfig(@Body BaseParam<EmptyParam> param);

    /**
     * Posts to the same /misc/app/cfg path as getAppConfig but returns a plain Call, so no
     * LiveData observer or lifecycle owner is involved. The caller picks execute, which blocks the
     * calling thread and throws IOException on a network failure, or enqueue, which hands the
     * result to a Callback. On Android, execute must not run on the main thread. A Retrofit Call
     * runs only once, and a second execute or enqueue throws IllegalStateException, so a retry
     * needs clone(). The online reports userBoyOnline and userGirlOnline below return Call and
     * follow the same rules.
     */
    @Headers("BaseUrlName:url")
    @POST("/misc/app/cfg")
    Call<BaseResponse<AppConfigBean, EmptyBean>> getAppConfigCall(@Body BaseParam<EmptyParam> param);

    /**
     * 亲密度信息
     */
    @Headers("BaseUrlName:url")
    @POST("/intimacy/info")
    LiveData<BaseResponse<IntimacyBean, EmptyBean>> getIntimacyInfo(@Body BaseParam<IntimacyInfoParam> param);

    /**
     * 亲密度简要信息
     */
    @Headers("BaseUrlName:url")
    @POST("/intimacy/get")
    LiveData<BaseResponse<IntimacySimpleBean, EmptyBean>> getIntimacyGet(@Body BaseParam<IntimacyInfoParam> param);

    /**
     * 亲密列表
     */
    @Headers("BaseUrlName:url")
    @POST("/relation/intimacy/mget")
    LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> getIntimacyList(@Body BaseParam<getIntimacyListParam> param);

    /**
     * 信誉信息
     */
    @Headers("BaseUrlName:url")
    @POST("/credibility/getInfo")
    LiveData<BaseResponse<CreditInfoBean, EmptyBean>> getCreditInfo(@Body BaseParam<EmptyParam> param);

    /**
     * 推荐男生头像预览列表
     */
    @Headers("BaseUrlName:url")
    @POST("/boyRecommend/previewHeadList")
    LiveData<BaseResponse<List<String>, EmptyBean>> getBoyRecommendHeadList(@Body BaseParam<EmptyParam> param);

    /**
     * 推荐男生列表
     */
    @Headers("BaseUrlName:url")
    @POST("/boyRecommend/boyRecommendList")
    LiveData<BaseResponse<HighQualityRecommendBean, EmptyBean>> getBoyRecommendList(@Body BaseParam<EmptyParam> param);

    /**
     * 男生在线上报
     */
    @Headers("BaseUrlName:url")
    @POST("/user/boy/online")
    Call<BaseResponse<EmptyBean, EmptyBean>> userBoyOnline(@Body BaseParam<UserOnlineParam> param);

    /**
     * 女生在线上报
     */
    @Headers("BaseUrlName:url")
    @POST("/user/girl/online")
    Call<BaseResponse<EmptyBean, EmptyBean>> userGirlOnline(@Body BaseParam<UserOnlineParam> param);

    /**
     * 打开信箱
     */
    @Headers("BaseUrlName:url")
    @POST("/loveMailbox/open")
    LiveData<BaseResponse<MailboxFetchBean, EmptyBean>> mailboxFetch(@Body BaseParam<EmptyParam> param);

    /**
     * 投递信箱
     */
    @Headers("BaseUrlName:url")
    @POST("/loveMailbox/deliver")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> mailboxSend(@Body BaseParam<MailboxSendParam> param);

    /**
     * 我打开的邮箱列表
     */
    @Headers("BaseUrlName:url")
    @POST("/loveMailbox/myOpenLoveMailboxList")
    LiveData<BaseResponse<List<MailboxListBean>, EmptyBean>> mailboxFetchList(@Body BaseParam<BaseListParam> param);

    /**
     * 我发出的邮箱列表
     */
    @Headers("BaseUrlName:url")
    @POST("/loveMailbox/myDeliverLoveMailboxList")
    LiveData<BaseResponse<List<MailboxListBean>, EmptyBean>> mailboxSendList(@Body BaseParam<BaseListParam> param);

    /**
     * 撤回消息
     */
    @Headers("BaseUrlName:url")
    @POST("/friend/chat/retract")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> reBack(@Body BaseParam<ReBackParam> param);




}
