package com.selsano.www.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @des 任务类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TaskListType {
    /**
     * 已领取
     */
    String TYPE_TASK_LIST_RECVED = "RECVED";
    /**
     * 未领取
     */
    String TYPE_TASK_LIST_FINISHED = "FINISHED";

    /**
     * 未完成
     */
    String TYPE_TASK_LIST_UNFIN = "UNFIN";

}
