package com.selsano.www.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述：故事状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StoryState {
    /**
     * 你的爱情故事数据异常或者表露心意没有内容 没有按钮
     */
    int NO_BUTTON = 1;
    /**
     * 同意或拒绝
     */
    int AGREE_REJECT = 2;
    /**
     * 输入框
     */
    int INPUT = 3;
    /**
     * 联合向导不通过
     */
    int AUDIT_REJECT = 4;
    /**
     * 联合向导审核中
     */
    int AUDIT = 5;
    /**
     * 联合向导已上传
     */
    int BUFF = 6;
    /**
     * 已结缘（已授权）
     */
    int HAS_BUFF = 7;
    /**
     * 已结缘已拒绝
     */
    int HAS_REJECT = 8;
    /**
     * 已表露心意 等待对方同意
     */
    int WAIT_AGREE = 9;

}
