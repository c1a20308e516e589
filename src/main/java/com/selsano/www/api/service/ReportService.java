/*
 * Declares the two Retrofit POST endpoints for reporting: one loads the report list and one
 * submits a report. Both use the shared BaseUrlName header.
 */
package com.selsano.www.api.service;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.ReportV2Param;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.report.bean.ReportBean;
import com.selsano.www.api.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * reportList has no inputs, so it sends a BaseParam that wraps EmptyParam, while reportSubmit
 * sends a ReportV2Param.
 */
public interface ReportService {

    //获取举报列表
    @Headers("BaseUrlName:url")
    @POST("/report/new/reason/list")
    LiveData<BaseResponse<ReportBean, EmptyBean>> reportList(@Body BaseParam<EmptyParam> baseParam);

    //提交举报
    @Headers("BaseUrlName:url")
    @POST("/report/new/report/submit")
    LiveData<BaseResponse<EmptyParam, EmptyBean>> reportSubmit(@Body BaseParam<ReportV2Param> baseParam);
}
