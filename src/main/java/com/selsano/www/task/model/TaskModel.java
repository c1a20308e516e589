/*
 * Builds request bodies for the three task endpoints and passes them to the TaskService from
 * RetrofitClient, returning the LiveData that the service call produces. Each method wraps its
 * parameter object in a BaseParam, so all three requests share one envelope type. TaskPresenter
 * observes the returned LiveData to get the results.
 */
package com.selsano.www.task.model;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.TaskReceiveParam;
import com.selsano.www.api.service.TaskService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.task.bean.TaskBean;
import com.selsano.www.task.bean.TaskDetailsBean;
import com.selsano.www.task.bean.TaskReceiveBean;
import com.selsano.www.task.contract.TaskContract;
import com.selsano.www.api.BaseResponse;

public class TaskModel implements TaskContract.ITaskModel {

    @Override
    public LiveData<BaseResponse<TaskBean, EmptyBean>> taskList() {
        EmptyParam param = new EmptyParam();
        // Endpoints that take no arguments still send an EmptyParam inside BaseParam rather than
        // sending no body.
        BaseParam baseParam = new BaseParam(param);

        return RetrofitClient.getInstance().getService(TaskService.class).taskList(baseParam);
    }

    @Override
    public LiveData<BaseResponse<TaskReceiveBean, EmptyBean>> taskReceive(String jobName) {
        // jobName is passed through unchanged and is the only caller-supplied value that any of
        // these requests carries.
        TaskReceiveParam param = new TaskReceiveParam(jobName);
        BaseParam baseParam = new BaseParam(param);

        return RetrofitClient.getInstance().getService(TaskService.class).taskReceive(baseParam);
    }

    @Override
    public LiveData<BaseResponse<TaskDetailsBean, EmptyBean>> taskDetails() {
        EmptyParam param = new EmptyParam();
        BaseParam baseParam = new BaseParam(param);

        return RetrofitClient.getInstance().getService(TaskService.class).taskDetails(baseParam);
    }
}
