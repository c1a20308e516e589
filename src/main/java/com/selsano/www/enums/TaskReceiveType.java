package com.selsano.www.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述：任务奖励类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TaskReceiveType {
    /**
     * 奖励铃铛
     */
    String TYPE_TASK_RECEIVE_BEAN = "BEAN";
    /**
     * 奖励积分
     */
    String TYPE_TASK_RECEIVE_SCORE = "SCORE";
    /**
     * 奖励背包礼物
     */
    String TYPE_TASK_RECEIVE_BAG_GIFT = "BAG_GIFT";
}
