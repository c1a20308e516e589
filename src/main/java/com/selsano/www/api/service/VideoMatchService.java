/*
 * Declares three Retrofit POST endpoints under /mate that fetch data for video-matching popups.
 * Each wraps its request in BaseParam and returns LiveData of a typed BaseResponse, so the
 * Retrofit instance needs a LiveData call adapter.
 */
package com.selsano.www.api.service;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.VideoQualityParam;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.dialog.bean.VideoMatchBean;
import com.selsano.www.dialog.bean.VideoQualityBean;
import com.selsano.www.home.bean.HomeQuitBean;
import com.selsano.www.api.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Two endpoints send an EmptyParam body, and only the quality popup sends VideoQualityParam. The
 * leading-slash paths resolve from the host root, not from the base URL's path.
 */
public interface VideoMatchService {
    /**
     * 视频匹配弹窗
     */
    @Headers("BaseUrlName:url")
    @POST("/mate/popup/list")
    LiveData<BaseResponse<VideoMatchBean, EmptyBean>> getVideoMatchDialog(@Body BaseParam<EmptyParam> param);

    /**
     * 视频匹配离开弹窗
     */
    @Headers("BaseUrlName:url")
    @POST("/mate/exitPopup")
    LiveData<BaseResponse<HomeQuitBean, EmptyBean>> getHomeQuit(@Body BaseParam<EmptyParam> param);

    /**
     * 视频匹配低画质切换
     */
    @Headers("BaseUrlName:url")
    @POST("/mate/quality/popup")
    LiveData<BaseResponse<VideoQualityBean, EmptyBean>> getVideoQualityDialog(@Body BaseParam<VideoQualityParam> param);
}
