/*
 * Declares the Retrofit endpoints for tasks, red packets, online rewards, newcomer guidance and
 * video-watch rewards. Every method POSTs a BaseParam body to a fixed path with the BaseUrlName
 * header set to url. Every method returns LiveData of a BaseResponse whose second type argument is
 * EmptyBean, so all of them rely on a LiveData call adapter in the Retrofit setup.
 */
package com.selsano.www.api.service;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.NewerJobParam;
import com.selsano.www.api.params.OnlineRewardReceiveParam;
import com.selsano.www.api.params.RedPacketReceiveParam;
import com.selsano.www.api.params.ShortVideoFinishParam;
import com.selsano.www.api.params.TaskReceiveParam;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.NewerJobBean;
import com.selsano.www.bean.VideoTaskBean;
import com.selsano.www.dialog.bean.NewTaskBean;
import com.selsano.www.message.bean.OnlineRewardBean;
import com.selsano.www.message.bean.OnlineRewardReceiveBean;
import com.selsano.www.task.bean.TaskBean;
import com.selsano.www.task.bean.TaskDetailsBean;
import com.selsano.www.task.bean.TaskReceiveBean;
import com.selsano.www.api.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TaskService {

    //获取任务列表
    @Headers("BaseUrlName:url")
    @POST("/job/list")
    LiveData<BaseResponse<TaskBean, EmptyBean>> taskList(@Body BaseParam<EmptyParam> baseParam);

    //获取任务细节
    @Headers("BaseUrlName:url")
    @POST("/job/status")
    LiveData<BaseResponse<TaskDetailsBean, EmptyBean>> taskDetails(@Body BaseParam<EmptyParam> baseParam);

    //任务领取
    @Headers("BaseUrlName:url")
    @POST("/job/recv")
    LiveData<BaseResponse<TaskReceiveBean, EmptyBean>> taskReceive(@Body BaseParam<TaskReceiveParam> baseParam);

    //红包领取
    @Headers("BaseUrlName:url")
    @POST("/redpacket/recv")
    LiveData<BaseResponse<TaskReceiveBean, EmptyBean>> redPacketReceive(@Body BaseParam<RedPacketReceiveParam> baseParam);

    //获取在线任务信息
    @Headers("BaseUrlName:url")
    @POST("/onlineReward/onLineRewardInfo")
    LiveData<BaseResponse<OnlineRewardBean, EmptyBean>> onlineRewardInfo(@Body BaseParam<EmptyParam> baseParam);

    //领取在线奖励
    @Headers("BaseUrlName:url")
    @POST("/onlineReward/receive")
    LiveData<BaseResponse<OnlineRewardReceiveBean, EmptyBean>> onlineRewardReceive(@Body BaseParam<OnlineRewardReceiveParam> baseParam);

    //预约
    @Headers("BaseUrlName:url")
    @POST("/onlineReward/reservation")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> reservation(@Body BaseParam<EmptyParam> baseParam);

    //获取新人引导任务信息
    @Headers("BaseUrlName:url")
    @POST("/job/newcomer/guide")
    LiveData<BaseResponse<NewerJobBean, EmptyBean>> newerJob(@Body BaseParam<NewerJobParam> baseParam);

    //获取视频任务信息
    @Headers("BaseUrlName:url")
    @POST("/watchVideoReward/info")
    LiveData<BaseResponse<VideoTaskBean, EmptyBean>> getVideoTaskInfo(@Body BaseParam<EmptyParam> baseParam);

    //更新视频观看任务
    @Headers("BaseUrlName:url")
    @POST("/watchVideoReward/watch")
    LiveData<BaseResponse<VideoTaskBean, EmptyBean>> updateVideoTask(@Body BaseParam<ShortVideoFinishParam> baseParam);

    //弹框新手任务
    @Headers("BaseUrlName:url")
    @POST("/job/newbieTask")
    LiveData<BaseResponse<NewTaskBean, EmptyBean>> newbieTask(@Body BaseParam<EmptyParam> baseParam);
}
