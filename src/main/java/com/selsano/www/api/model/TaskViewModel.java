/*
 * Wraps the task-related endpoints of TaskService for screens that pass in a LifecycleOwner and a
 * ResultCallBack. Each public method signals onStart, wraps its arguments in a BaseParam (an
 * EmptyParam when there are none) and sends the call through the shared RetrofitClient instance.
 * It then observes the response under the owner's lifecycle and hands it to one of the
 * resultSuccess overloads inherited from BaseViewModel. The first three methods tag the response
 * with a RequestCode constant, while the rest pass 0. No state is kept between calls, so they can
 * be made in any order.
 */
package com.selsano.www.api.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.code.RequestCode;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.NewerJobParam;
import com.selsano.www.api.params.OnlineRewardReceiveParam;
import com.selsano.www.api.params.RedPacketReceiveParam;
import com.selsano.www.api.params.ShortVideoFinishParam;
import com.selsano.www.api.params.TaskReceiveParam;
import com.selsano.www.api.service.TaskService;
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

/**
 * Declares no fields of its own, so separate calls do not affect each other through this object.
 */
public class TaskViewModel extends BaseViewModel {

    //任务详情
    public void taskDetails(LifecycleOwner owner, ResultCallBack callBack) {
        // Unguarded, so callBack must not be null here; onStart fires before the request is built,
        // ahead of any result.
        callBack.onStart();
        // The endpoint takes no arguments, but the request body is still wrapped in BaseParam,
        // here around an EmptyParam.
        BaseParam<EmptyParam> baseParam = new BaseParam<>(new EmptyParam());
        // A new observer is registered on every call and bound to owner's lifecycle, so repeated
        // calls each deliver their own response.
        RetrofitClient.getInstance().getService(TaskService.class)
                .taskDetails(baseParam)
                .observe(owner, new Observer<BaseResponse<TaskDetailsBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<TaskDetailsBean, EmptyBean> result) {
                        // Tags the response with CODE_TASK_DETAILS; the two zeros fill the extra
                        // int arguments of this five-argument resultSuccess overload.
                        resultSuccess(RequestCode.CODE_TASK_DETAILS, 0, 0, result, callBack);
                    }
                });
    }

    //领取任务奖励
    public void taskReceive(LifecycleOwner owner, String jobName, ResultCallBack callBack) {
        callBack.onStart();
        // jobName is sent exactly as given; nothing here checks it for null or empty.
        TaskReceiveParam taskReceiveParam = new TaskReceiveParam(jobName);
        BaseParam<TaskReceiveParam> baseParam = new BaseParam<>(taskReceiveParam);
        RetrofitClient.getInstance().getService(TaskService.class)
                .taskReceive(baseParam)
                .observe(owner, new Observer<BaseResponse<TaskReceiveBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<TaskReceiveBean, EmptyBean> result) {
                        // This method and redPacketReceive share the TaskReceiveBean response
                        // type, so the request code is what separates their results.
                        resultSuccess(RequestCode.CODE_TASK_RECEIVE, 0, 0, result, callBack);
                    }
                });
    }

    //红包领取
    public void redPacketReceive(LifecycleOwner owner, String jobName, String redPacketJob, ResultCallBack callBack) {
        callBack.onStart();
        // Both job names go into RedPacketReceiveParam in this order: jobName first, then
        // redPacketJob.
        RedPacketReceiveParam redPacketReceiveParam = new RedPacketReceiveParam(jobName, redPacketJob);
        BaseParam<RedPacketReceiveParam> baseParam = new BaseParam<>(redPacketReceiveParam);
        RetrofitClient.getInstance().getService(TaskService.class)
                .redPacketReceive(baseParam)
                .observe(owner, new Observer<BaseResponse<TaskReceiveBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<TaskReceiveBean, EmptyBean> result) {
                        resultSuccess(RequestCode.CODE_RED_PACKET_RECEIVE, 0, 0, result, callBack);
                    }
                });
    }

    //新手任务提醒
    public void newerJob(LifecycleOwner owner, int type, ResultCallBack callBack) {
        callBack.onStart();
        String jobName;
        // Maps type to a job name: 1 gives INDEX and 2 gives MOMENT. 3 or any other value, for
        // example 0 or 7, falls through to INDEX_TIP, so jobName is always assigned.
        switch (type) {
            case 1:
                jobName = "INDEX";
                break;
            case 2:
                jobName = "MOMENT";
                break;
            case 3:
            default:
                jobName = "INDEX_TIP";
                break;
        }
        NewerJobParam newerJobParam = new NewerJobParam(jobName);
        BaseParam<NewerJobParam> baseParam = new BaseParam<>(newerJobParam);
        RetrofitClient.getInstance().getService(TaskService.class)
                .newerJob(baseParam)
                .observe(owner, new Observer<BaseResponse<NewerJobBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<NewerJobBean, EmptyBean> result) {
                        // From here on the responses are passed with request code 0 instead of a
                        // RequestCode constant.
                        resultSuccess(0, 0, 0, result, callBack);
                    }
                });
    }

    //查询新手任务
    public void newbieTask(LifecycleOwner owner, ResultCallBack callBack) {
        callBack.onStart();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(new EmptyParam());
        RetrofitClient.getInstance().getService(TaskService.class)
                .newbieTask(baseParam)
                .observe(owner, new Observer<BaseResponse<NewTaskBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<NewTaskBean, EmptyBean> result) {
                        resultSuccess(0, 0, 0, result, callBack);
                    }
                });
    }

    //查询在线奖励的配置信息
    public void onlineRewardInfo(LifecycleOwner owner, ResultCallBack callBack) {
        callBack.onStart();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(new EmptyParam());
        RetrofitClient.getInstance().getService(TaskService.class)
                .onlineRewardInfo(baseParam)
                .observe(owner, new Observer<BaseResponse<OnlineRewardBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<OnlineRewardBean, EmptyBean> result) {
                        resultSuccess(0, 0, 0, result, callBack);
                    }
                });
    }

    //执行在线奖励的领取
    public void onlineRewardReceive(int id, LifecycleOwner owner, ResultCallBack callBack) {
        callBack.onStart();
        // In this method id comes before owner in the parameter list; it is the only value sent,
        // wrapped in OnlineRewardReceiveParam.
        OnlineRewardReceiveParam receiveParam = new OnlineRewardReceiveParam(id);
        BaseParam<OnlineRewardReceiveParam> onlineRewardReceiveParamBaseParam = new BaseParam<>(receiveParam);
        RetrofitClient.getInstance().getService(TaskService.class)
                .onlineRewardReceive(onlineRewardReceiveParamBaseParam)
                .observe(owner, new Observer<BaseResponse<OnlineRewardReceiveBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<OnlineRewardReceiveBean, EmptyBean> result) {
                        resultSuccess(0, 0, 0, result, callBack);
                    }
                });
    }

    //新增预约
    public void reservation(LifecycleOwner owner, ResultCallBack callBack) {
        callBack.onStart();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(new EmptyParam());
        RetrofitClient.getInstance().getService(TaskService.class)
                .reservation(baseParam)
                .observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<EmptyBean, EmptyBean> result) {
                        resultSuccess(0, 0, 0, result, callBack);
                    }
                });
    }


    //====================================短视频任务
    /**
     * 是否有视频任务初始化
     */
    public void getVideoTaskInfo(LifecycleOwner lifecycleOwner, ResultCallBack callBack) {
        // Here callBack may be null: onStart is skipped and the null is still passed on to
        // resultSuccess.
        if (callBack != null) {
            callBack.onStart();
        }
        BaseParam<EmptyParam> baseParam = new BaseParam<>(new EmptyParam());
        RetrofitClient.getInstance().getService(TaskService.class)
            .getVideoTaskInfo(baseParam)
            .observe(lifecycleOwner, new Observer<BaseResponse<VideoTaskBean, EmptyBean>>() {
                @Override
                public void onChanged(BaseResponse<VideoTaskBean, EmptyBean> result) {
                    // Uses the three-argument resultSuccess overload rather than the five-argument
                    // one used by the methods above.
                    resultSuccess(0, result , callBack);
                }
            });
    }

    /**
     * 更新视频任务发布进度
     *
     * @param videoId 视频的id
     */
    public void updateVideoTask(LifecycleOwner lifecycleOwner, long videoId, ResultCallBack callBack) {
        if (callBack != null) {
            callBack.onStart();
        }
        // videoId is the only value sent, wrapped in ShortVideoFinishParam.
        ShortVideoFinishParam param = new ShortVideoFinishParam(videoId);
        BaseParam<ShortVideoFinishParam> baseParam = new BaseParam<>(param);
        RetrofitClient.getInstance().getService(TaskService.class)
            .updateVideoTask(baseParam)
            .observe(lifecycleOwner, new Observer<BaseResponse<VideoTaskBean, EmptyBean>>() {
                @Override
                public void onChanged(BaseResponse<VideoTaskBean, EmptyBean> result) {
                    // videoId is also passed to resultSuccess as an extra argument, so the handler
                    // receives it together with the response.
                    resultSuccess(0, result , callBack , videoId);
                }
            });
    }
    ///====================================短视频任务

    //查任务列表
    public void taskList(LifecycleOwner lifecycleOwner,ResultCallBack callBack , Object... objects) {
        // As in the video task methods, a null callBack is allowed and only skips onStart.
        if (callBack != null){
            callBack.onStart();
        }
        // The extra objects are not sent; the request body stays empty.
        BaseParam<EmptyParam> baseParam = new BaseParam<>(new EmptyParam());
        RetrofitClient.getInstance().getService(TaskService.class)
                .taskList(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<TaskBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<TaskBean, EmptyBean> result) {
                        // objects is forwarded unchanged as the varargs of resultSuccess; when the
                        // caller gives no extras it is an empty array.
                        resultSuccess(0,  result , callBack ,objects);
                    }
                });
    }

}
