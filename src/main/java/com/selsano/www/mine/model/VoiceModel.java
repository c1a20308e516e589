/*
 * Sends the voice-clip requests that add, list and remove clips. Each method packs its arguments
 * into its own parameter object, wraps it in a BaseParam envelope, and returns the LiveData from
 * the matching VoiceService call without observing it. The class extends no base class and holds
 * no state, so the caller is responsible for observing the result.
 */
package com.selsano.www.mine.model;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.VoiceAddParam;
import com.selsano.www.api.params.VoiceListParam;
import com.selsano.www.api.params.VoiceRemoveParam;
import com.selsano.www.api.service.VoiceService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.mine.bean.VoiceListBean;
import com.selsano.www.mine.contract.VoiceContract;
import com.selsano.www.api.BaseResponse;

import java.util.List;

public class VoiceModel implements VoiceContract.IVoiceModel {
    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> addVoice(String source, String name, int time, String soundUrl) {
        // Arguments go to VoiceAddParam in the order source, name, time, soundUrl. source and name
        // are both Strings, so swapping them would still compile.
        VoiceAddParam voiceParams = new VoiceAddParam(source, name, time, soundUrl);
        BaseParam<VoiceAddParam> param = new BaseParam<>(voiceParams);
        return RetrofitClient.getInstance().getService(VoiceService.class).addVoice(param);
    }

    @Override
    public LiveData<BaseResponse<List<VoiceListBean>, EmptyBean>> getVoice(String source) {
        VoiceListParam voiceParams = new VoiceListParam(source);
        BaseParam<VoiceListParam> param = new BaseParam<>(voiceParams);
        return RetrofitClient.getInstance().getService(VoiceService.class).getVoice(param);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> removeVoice(long id, String source) {
        VoiceRemoveParam voiceParams = new VoiceRemoveParam(id, source);
        BaseParam<VoiceRemoveParam> param = new BaseParam<>(voiceParams);
        return RetrofitClient.getInstance().getService(VoiceService.class).removeVoice(param);
    }
}
