package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 关系列表 来源
 */
@StringDef(value = {RelationSource.SOURCE_LIVE, RelationSource.SOURCE_OTHER})
@Retention(RetentionPolicy.SOURCE)
public @interface RelationSource {
    //直播
    public static final String SOURCE_LIVE = "LIVE";
    //其他
    public static final String SOURCE_OTHER = "OTHER";
}
