/*
 * Turns task requests from the view into model calls and routes each response back through
 * resultData. A request code tells the caller which of the three requests answered. Each method
 * shows loading first, then observes the LiveData from TaskModel with the lifecycle owner given to
 * the constructor, so delivery follows that owner's lifecycle.
 */
package com.selsano.www.task.presenter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selsano.www.api.code.RequestCode;
import com.selsano.www.base.BaseSimplePresenter;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.task.bean.TaskBean;
import com.selsano.www.task.bean.TaskDetailsBean;
import com.selsano.www.task.bean.TaskReceiveBean;
import com.selsano.www.task.contract.TaskContract;
import com.selsano.www.task.model.TaskModel;
import com.selsano.www.api.BaseResponse;

public class TaskPresenter extends BaseSimplePresenter implements TaskContract.ITaskPresenter {
    private final TaskContract.ITaskModel mModel;
    private final LifecycleOwner mLifecycleOwner;

    /**
     * Every observe call uses the owner given here. LiveData delivers only while the owner is at
     * least started, and it removes the observers when the owner is destroyed.
     */
    public TaskPresenter(LifecycleOwner lifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner;

        mModel = new TaskModel();
    }

    @Override
    public void taskList() {
        // With no view attached, the request is not sent at all; it is not just the result that is
        // dropped.
        if (getView() != null) {
            getView().showLoading(true);

            // Each call observes a new LiveData from the model, so repeated calls register
            // separate observers. The two zeros passed to resultData are the same for all three
            // requests.
            mModel.taskList().observe(mLifecycleOwner, new Observer<BaseResponse<TaskBean, EmptyBean>>() {
                @Override
                public void onChanged(BaseResponse<TaskBean, EmptyBean> response) {
                    resultData(RequestCode.CODE_TASK_LIST, 0, 0, response);
                }
            });
        }
    }

    @Override
    public void taskReceive(String jobName) {
        if (getView() != null) {
            getView().showLoading(true);

            mModel.taskReceive(jobName).observe(mLifecycleOwner, new Observer<BaseResponse<TaskReceiveBean, EmptyBean>>() {
                @Override
                public void onChanged(BaseResponse<TaskReceiveBean, EmptyBean> response) {
                    resultData(RequestCode.CODE_TASK_RECEIVE, 0, 0, response);
                }
            });
        }
    }

    @Override
    public void taskDetails() {
        if (getView() != null) {
            getView().showLoading(true);

            mModel.taskDetails().observe(mLifecycleOwner, new Observer<BaseResponse<TaskDetailsBean, EmptyBean>>() {
                @Override
                public void onChanged(BaseResponse<TaskDetailsBean, EmptyBean> response) {
                    resultData(RequestCode.CODE_TASK_DETAILS, 0, 0, response);
                }
            });
        }
    }
}
