/*
 * Declares the Retrofit endpoints for moments and topics: topic and activity lookups, the general,
 * recommended and per-subject moment lists, like and like-notice lists, moment detail, sharing,
 * publishing, deleting, read reports and invitations to publish. Every method is a POST with a
 * BaseParam-wrapped body and the header BaseUrlName set to url, and every one returns LiveData, so
 * results reach the caller only through observation. The moment list endpoints mostly return
 * ProviderMultiEntity, while dynamicListToBoy returns a bare list of ProviderMultiEntity.ListBean
 * and dynamicDetail a single ListBean, so callers must unpack each result differently.
 */
package com.selsano.www.api.service;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.params.ActiveSubjectDetailParam;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.DynamicAddParam;
import com.selsano.www.api.params.DynamicDetailParam;
import com.selsano.www.api.params.DynamicLikeParam;
import com.selsano.www.api.params.DynamicListBoyParam;
import com.selsano.www.api.params.DynamicListParam;
import com.selsano.www.api.params.DynamicShareInfoParam;
import com.selsano.www.api.params.DynamicShareIntoParam;
import com.selsano.www.api.params.DynamicVisitListParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.ListParam;
import com.selsano.www.api.params.ListUidParam;
import com.selsano.www.api.params.SubjectMomentListParam;
import com.selsano.www.api.params.TheirIdParam;
import com.selsano.www.bean.DynamicShareInfoBean;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.dynamic.bean.DynamicLikeBean;
import com.selsano.www.dynamic.bean.GuessUserBean;
import com.selsano.www.dynamic.bean.HeadTagBean;
import com.selsano.www.dynamic.bean.InvitePublishDynamicBean;
import com.selsano.www.dynamic.bean.LikeBean;
import com.selsano.www.dynamic.bean.TagBean;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;
import com.selsano.www.mine.bean.ActiveSubjectInfoBean;
import com.selsano.www.api.BaseResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Several endpoints share a body type: dynamicLikeUserList, dynamicDetail and deleteDynamic all
 * take DynamicDetailParam, and activeSubjectGet, listActiveSubject, activeSubjectIndex,
 * dynamicUnread and guessList all send EmptyParam, so a change to one of these param classes
 * affects every endpoint that uses it.
 */
public interface DynamicService {

    //获取活动
    @Headers({"BaseUrlName:url"})
    @POST("/activeSubject/get")
    LiveData<BaseResponse<ActiveSubjectInfoBean, EmptyBean>> activeSubjectGet(@Body BaseParam<EmptyParam> param);


    //动态活动
    @Headers({"BaseUrlName:url"})
    @POST("/moment/subjectMomentList")
    LiveData<BaseResponse<ProviderMultiEntity, EmptyBean>> subjectMomentList(@Body BaseParam<SubjectMomentListParam> param);

    //discuss页的话题

    @Headers({"BaseUrlName:url"})
    @POST("/activeSubject/listActiveSubject")
    LiveData<BaseResponse<List<HeadTagBean>, EmptyBean>> listActiveSubject(@Body BaseParam<EmptyParam> param);

    //discuss话题内容
    @Headers({"BaseUrlName:url"})
    @POST("/activeSubject/activeSubjectDetail")
    LiveData<BaseResponse<HeadTagBean, EmptyBean>> activeSubjectDetail(@Body BaseParam<ActiveSubjectDetailParam> param);


    //话题列表
    @Headers({"BaseUrlName:url"})
    @POST("/activeSubject/activeSubjectIndex")
    LiveData<BaseResponse<TagBean, EmptyBean>> activeSubjectIndex(@Body BaseParam<EmptyParam> param);

    /**
     * 动态列表
     *
     * @param param
     * @return 动态数据
     */
    @Headers({"BaseUrlName:url"})
    @POST("/moment/list")
    LiveData<BaseResponse<ProviderMultiEntity, EmptyBean>> dynamicList(@Body BaseParam<ListUidParam> param);

    /**
     * 动态推荐页面
     *
     * @return ProviderMultiEntity 动态数据
     */
    @Headers({"BaseUrlName:url"})
    @POST("/moment/list/recommend/v130")
    LiveData<BaseResponse<ProviderMultiEntity, EmptyBean>> dynamicRecommendList(@Body BaseParam<DynamicListParam> param);


    /**
     * 动态attention页面
     *
     * @return List<ProviderMultiEntity.ListBean> 动态数据
     */
    @Headers({"BaseUrlName:url"})
    @POST("/moment/list/recommend/v240")
    LiveData<BaseResponse<List<ProviderMultiEntity.ListBean>, EmptyBean>> dynamicListToBoy(@Body BaseParam<DynamicListBoyParam> param);


    /**
     * 上报动态访问
     */
    @Headers({"BaseUrlName:url"})
    @POST("/moment/readMoment")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> dynamicVisit(@Body BaseParam<DynamicVisitListParam> param);

    /**
     * 评论点赞消息页面
     *
     * @return ProviderMultiEntity 动态数据
     */
    @Headers({"BaseUrlName:url"})
    @POST("/moment/list/like")
    LiveData<BaseResponse<ProviderMultiEntity, EmptyBean>> dynamicLikeList(@Body BaseParam<ListParam> param);


    /**
     * 新点赞通知列表
     */
    @Headers({"BaseUrlName:url"})
    @POST("/moment/like/list/notice")
    LiveData<BaseResponse<ProviderMultiEntity, EmptyBean>> dynamicLikeNoticeList(@Body BaseParam<ListParam> param);

    /**
     * 动态点赞
     *
     * @return LikeBean 点赞结果
     */
    @Headers({"BaseUrlName:url"})
    @POST("/moment/like")
    LiveData<BaseResponse<LikeBean, EmptyBean>> dynamicAddLike(@Body BaseParam<DynamicLikeParam> param);

    /**
     * 动态点赞用户列表
     *
     * @return DynamicLikeBean 点赞用户
     */
    @Headers({"BaseUrlName:url"})
    @POST("/moment/like/list/user")
    LiveData<BaseResponse<DynamicLikeBean, EmptyBean>> dynamicLikeUserList(@Body BaseParam<DynamicDetailParam> param);

    /**
     * 未读点赞
     *
     * @return DynamicLikeBean 未读点赞数据
     */
    @Headers({"BaseUrlName:url"})
    @POST("/moment/like/unread")
    LiveData<BaseResponse<DynamicLikeBean, EmptyBean>> dynamicUnread(@Body BaseParam<EmptyParam> param);

    /**
     * 动态详情
     *
     * @return ProviderMultiEntity.ListBean 单条动态数据
     */
    @Headers({"BaseUrlName:url"})
    @POST("/moment/detail")
    LiveData<BaseResponse<ProviderMultiEntity.ListBean, EmptyBean>> dynamicDetail(@Body BaseParam<DynamicDetailParam> param);

    /**
     * Posts a DynamicShareInfoParam and returns a DynamicShareInfoBean with data, unlike
     * shareInto, which posts to the share path and returns only EmptyBean.
     */
    @Headers({"BaseUrlName:url"})
    @POST("/moment/getShareInfo")
    LiveData<BaseResponse<DynamicShareInfoBean, EmptyBean>> shareInfo(@Body BaseParam<DynamicShareInfoParam> param);

    /**
     * Posts a DynamicShareIntoParam and yields an EmptyBean, so the caller learns only the
     * BaseResponse outcome and gets no data back.
     */
    @Headers({"BaseUrlName:url"})
    @POST("/moment/share")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> shareInto(@Body BaseParam<DynamicShareIntoParam> param);

    /**
     * 删除动态
     */
    @Headers({"BaseUrlName:url"})
    @POST("/moment/delete")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> deleteDynamic(@Body BaseParam<DynamicDetailParam> param);

    /**
     * 发布动态
     */
    @Headers({"BaseUrlName:url"})
    @POST("/moment/publish")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> addDynamic(@Body BaseParam<DynamicAddParam> param);

    /**
     * 动态猜测用户喜好
     *
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/moment/guessYouLike")
    LiveData<BaseResponse<List<GuessUserBean>, EmptyBean>> guessList(@Body BaseParam<EmptyParam> param);

    @Headers({"BaseUrlName:url"})
    /**
     * 邀请对方发布动态
     * @return
     */
    @POST("/moment/invitePublish")
    LiveData<BaseResponse<InvitePublishDynamicBean, EmptyBean>> invitePublishDynamic(@Body BaseParam<TheirIdParam> param);


}
