/*
 * Pairs a model whose three calls return LiveData of BaseResponse for the task list, the task
 * details and a task receive by id with a presenter that exposes the same three calls and returns
 * nothing.
 */
package com.selsano.www.task.contract;

import androidx.lifecycle.LiveData;

import com.selsano.www.bean.EmptyBean;
import com.selsano.www.task.bean.TaskBean;
import com.selsano.www.task.bean.TaskDetailsBean;
import com.selsano.www.task.bean.TaskReceiveBean;
import com.selsano.www.api.BaseResponse;

public interface TaskContract {

    public interface ITaskModel {
        LiveData<BaseResponse<TaskBean, EmptyBean>> taskList();
        LiveData<BaseResponse<TaskDetailsBean, EmptyBean>> taskDetails();
        LiveData<BaseResponse<TaskReceiveBean, EmptyBean>> taskReceive(String taskId);
    }


    public interface ITaskPresenter {
        void taskList();
        void taskDetails();
        void taskReceive(String taskId);
    }
}
