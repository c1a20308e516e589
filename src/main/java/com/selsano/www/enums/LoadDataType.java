/*
 * Integer kinds of list data load: none, manual refresh, load more or automatic refresh.
 */
package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {LoadDataType.TYPE_NONE, LoadDataType.TYPE_REFRESH, LoadDataType.TYPE_LOAD_MORE, LoadDataType.TYPE_AUTO_REFRESH})
@Retention(RetentionPolicy.SOURCE)
public @interface LoadDataType {
    // 0 means no load type, the value outside the three load kinds.
    public static final int TYPE_NONE = 0;
    //正常刷新
    public static final int TYPE_REFRESH = 1;
    //加载更多
    public static final int TYPE_LOAD_MORE = 2;
    //自动刷新
    public static final int TYPE_AUTO_REFRESH = 3;
}
