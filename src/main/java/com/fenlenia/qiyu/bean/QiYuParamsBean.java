/*
 * Holds one user-profile entry; QiYuServiceUtils collects these into a list and serializes them
 * into YSFUserInfo.data. The key/value constructor leaves index and label null, and the
 * four-argument constructor fills every field except type.
 */
package com.fenlenia.qiyu.bean;

import java.io.Serializable;

public class QiYuParamsBean implements Serializable {

    /**
     * 顺序
     */
    public Integer index;

    /**
     * 属性key值
     */
    public String key;

    /**
     * 属性key值对应的标签值
     */
    public String label;

    /**
     * 属性值
     */
    public String value;

    /**
     * 属性值对应的类型
     */
    public String type;

    public QiYuParamsBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public QiYuParamsBean(Integer index, String key, String label, String value) {
        this.index = index;
        this.key = key;
        this.label = label;
        this.value = value;
    }
}
