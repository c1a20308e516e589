/*
 * Declares one Retrofit POST endpoint that sends an UploadFileParam inside BaseParam and gets back
 * an UploadFileBean. No file bytes are sent from here.
 */
package com.selsano.www.api.service;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.UploadFileParam;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.UploadFileBean;
import com.selsano.www.api.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The request uses the shared BaseUrlName header and returns LiveData, like the other service
 * interfaces.
 */
public interface UploadService {

    //获取文件上传地址
    @Headers("BaseUrlName:url")
    @POST("/misc/file/get/presignedurl")
    LiveData<BaseResponse<UploadFileBean, EmptyBean>> uploadFileType(@Body BaseParam<UploadFileParam> baseParam);
}
