/*
 * Model side of the match contract: turns each match call into a network request. Every method
 * builds a parameter object, wraps it in BaseParam, and calls the matching MatchService endpoint
 * from the RetrofitClient singleton. Results come back as LiveData, which the caller must observe.
 * Index and start send the voiceFriend flag, while accept and cancel send only the match id.
 */
package com.selsano.www.home.model;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.MatchCancelParam;
import com.selsano.www.api.params.MatchStartParam;
import com.selsano.www.api.service.MatchService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.call.bean.CallDialBean;
import com.selsano.www.home.bean.MatchIndexBean;
import com.selsano.www.home.bean.MatchStartBean;
import com.selsano.www.home.contract.MatchContract;
import com.selsano.www.api.BaseResponse;

public class MatchModel implements MatchContract.IMatchModel {
    @Override
    public LiveData<BaseResponse<MatchIndexBean, EmptyBean>> matchIndex(boolean voiceFriend) {
        // The voiceFriend flag is the only input, and it is sent in the same parameter type that
        // matchStart uses.
        MatchStartParam matchStartParam = new MatchStartParam(voiceFriend);
        BaseParam baseParam = new BaseParam<>(matchStartParam);
        return RetrofitClient.getInstance().getService(MatchService.class).matchIndex(baseParam);
    }

    @Override
    public LiveData<BaseResponse<MatchStartBean, EmptyBean>> matchStart(boolean voiceFriend) {
        MatchStartParam matchStartParam = new MatchStartParam(voiceFriend);
        BaseParam baseParam = new BaseParam<>(matchStartParam);
        return RetrofitClient.getInstance().getService(MatchService.class).matchStart(baseParam);
    }

    @Override
    public LiveData<BaseResponse<CallDialBean, EmptyBean>> matchAccept(long matchId) {
        // Accept reuses MatchCancelParam because, like cancel, it carries just the match id.
        MatchCancelParam matchCancelParam = new MatchCancelParam(matchId);
        BaseParam baseParam = new BaseParam<>(matchCancelParam);
        return RetrofitClient.getInstance().getService(MatchService.class).matchAccept(baseParam);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> matchCancel(long matchId) {
        MatchCancelParam matchCancelParam = new MatchCancelParam(matchId);
        BaseParam baseParam = new BaseParam<>(matchCancelParam);
        // The response carries EmptyBean for both data and error parts, so callers get only the
        // status.
        return RetrofitClient.getInstance().getService(MatchService.class).matchCancel(baseParam);
    }
}
