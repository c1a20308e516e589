/*
 * Declares the voice feature's view, model and presenter for listing, adding and removing voice
 * clips, and the view gets results through onSuccess or onFailed, keyed by an int type.
 */
package com.selsano.www.mine.contract;

import androidx.lifecycle.LiveData;

import com.selsano.www.bean.EmptyBean;
import com.selsano.www.mine.bean.VoiceListBean;
import com.selsano.www.api.BaseResponse;
import com.fenlenia.comm.mvp.BaseView;

import java.util.List;

public interface VoiceContract {
    interface IVoiceView extends BaseView {
        <T, K> void onSuccess(int type, T data, K extra);

        void onFailed(int type, String message, String extra);
    }

    interface IVoiceModel {
        LiveData<BaseResponse<List<VoiceListBean>, EmptyBean>> getVoice(String type);

        LiveData<BaseResponse<EmptyBean, EmptyBean>> removeVoice(long voiceId, String url);

        LiveData<BaseResponse<EmptyBean, EmptyBean>> addVoice(String title, String tags, int duration, String url);
    }

    interface IVoicePresenter {
        void getVoice(String type);

        /**
         * The presenter receives id, type and pos, while the model's removeVoice needs voiceId and
         * url.
         */
        void removeVoice(long id, String type, int pos);

        void addVoice(String title, String tags, int duration, String url);
    }
}
