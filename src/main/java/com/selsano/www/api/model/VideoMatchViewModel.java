/*
 * Requests the video-match and home-exit dialog data from VideoMatchService. Each method signals
 * onStart, sends a BaseParam built from its arguments through RetrofitClient, observes the
 * response under the given owner and passes it to the five-argument resultSuccess from
 * BaseViewModel. The two video dialogs are tagged with RequestCode constants, while getHomeQuit
 * passes 0.
 */
package com.selsano.www.api.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.code.RequestCode;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.VideoQualityParam;
import com.selsano.www.api.service.VideoMatchService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.dialog.bean.VideoMatchBean;
import com.selsano.www.dialog.bean.VideoQualityBean;
import com.selsano.www.home.bean.HomeQuitBean;
import com.selsano.www.api.BaseResponse;

public class VideoMatchViewModel extends BaseViewModel {

    // 获取视频匹配弹窗信息
    public void getVideoMatchDialog(LifecycleOwner owner, ResultCallBack callBack) {
        // Unguarded, so callBack must not be null; the same holds in getVideoQualityDialog.
        callBack.onStart();
        BaseParam<EmptyParam> param = new BaseParam<>(new EmptyParam());
        RetrofitClient.getInstance().getService(VideoMatchService.class)
                .getVideoMatchDialog(param)
                .observe(owner, new Observer<BaseResponse<VideoMatchBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<VideoMatchBean, EmptyBean> result) {
                        // Tagged with CODE_VIDEO_MATCH_DIALOG so its response can be told apart
                        // from the quality dialog's.
                        resultSuccess(RequestCode.CODE_VIDEO_MATCH_DIALOG, 0, 0, result, callBack);
                    }
                });
    }

    // 获取视频匹配-上个匹配结束弹窗信息
    public void getVideoQualityDialog(LifecycleOwner owner, long userId, ResultCallBack callBack) {
        callBack.onStart();
        // userId is the only value sent, wrapped in VideoQualityParam.
        VideoQualityParam qualityParam = new VideoQualityParam(userId);
        BaseParam<VideoQualityParam> param = new BaseParam<>(qualityParam);
        RetrofitClient.getInstance().getService(VideoMatchService.class)
                .getVideoQualityDialog(param)
                .observe(owner, new Observer<BaseResponse<VideoQualityBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<VideoQualityBean, EmptyBean> result) {
                        resultSuccess(RequestCode.CODE_VIDEO_QUALITY_DIALOG, 0, 0, result, callBack);
                    }
                });
    }

    // 获取首页退出信息
    public void getHomeQuit(LifecycleOwner owner, ResultCallBack callBack) {
        // Unlike the two methods above, a null callBack is accepted here; it only skips onStart
        // and is still passed to resultSuccess.
        if (callBack != null) {
            callBack.onStart();
        }
        BaseParam<EmptyParam> param = new BaseParam<>(new EmptyParam());
        RetrofitClient.getInstance().getService(VideoMatchService.class)
                .getHomeQuit(param)
                .observe(owner, new Observer<BaseResponse<HomeQuitBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<HomeQuitBean, EmptyBean> result) {
                        resultSuccess(0, 0, 0, result, callBack);
                    }
                });
    }
}
