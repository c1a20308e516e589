/*
 * Presenter that runs match requests and sends their results to the attached view. Every call
 * first checks that a view is attached, then shows loading. It then gets LiveData from MatchModel
 * and observes it with the owner passed to the constructor. Each response goes to resultData with
 * its RequestCode. That keeps the lifecycle owner tied to the request, because LiveData drops the
 * observer when the owner is destroyed.
 */
package com.selsano.www.home.presenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selsano.www.api.code.RequestCode;
import com.selsano.www.base.BaseSimplePresenter;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.call.bean.CallDialBean;
import com.selsano.www.home.bean.MatchIndexBean;
import com.selsano.www.home.bean.MatchStartBean;
import com.selsano.www.home.contract.MatchContract;
import com.selsano.www.home.model.MatchModel;
import com.selsano.www.api.BaseResponse;

public class MatchPresenter extends BaseSimplePresenter implements MatchContract.IMatchPresenter {

    private final MatchContract.IMatchModel mModel;
    /**
     * Used only to observe the LiveData that each request returns.
     */
    private final LifecycleOwner mLifecycleOwner;

    public MatchPresenter(@NonNull LifecycleOwner lifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner;
        mModel = new MatchModel();
    }

    @Override
    public void matchIndex(boolean voiceFriend) {
        // With no view attached, no request is made at all, not just the display of the result.
        if(getView() != null) {
            getView().showLoading(true);
            LiveData<BaseResponse<MatchIndexBean, EmptyBean>> result = mModel.matchIndex(voiceFriend);
            // A new observer is added on each call, and it is bound to the LiveData that this call
            // returned.
            result.observe(mLifecycleOwner, new Observer<BaseResponse<MatchIndexBean, EmptyBean>>() {
                @Override
                public void onChanged(BaseResponse<MatchIndexBean, EmptyBean> data) {
                    // The two trailing ints are 0 here; only matchCancel uses the first one.
                    resultData(RequestCode.CODE_MATCH_INDEX, 0, 0, data);
                }
            });
        }
    }

    @Override
    public void matchStart(boolean voiceFriend) {
        if(getView() != null) {
            getView().showLoading(true);
            LiveData<BaseResponse<MatchStartBean, EmptyBean>> result = mModel.matchStart(voiceFriend);
            result.observe(mLifecycleOwner, new Observer<BaseResponse<MatchStartBean, EmptyBean>>() {
                @Override
                public void onChanged(BaseResponse<MatchStartBean, EmptyBean> data) {
                    resultData(RequestCode.CODE_MATCH_START, 0, 0, data);
                }
            });
        }
    }

    @Override
    public void matchAccept(long matchId) {
        if(getView() != null) {
            getView().showLoading(true);
            LiveData<BaseResponse<CallDialBean, EmptyBean>> result = mModel.matchAccept(matchId);
            result.observe(mLifecycleOwner, new Observer<BaseResponse<CallDialBean, EmptyBean>>() {
                @Override
                public void onChanged(BaseResponse<CallDialBean, EmptyBean> data) {
                    resultData(RequestCode.CODE_MATCH_ACCEPT, 0, 0, data);
                }
            });
        }
    }

    @Override
    public void matchCancel(long matchId, boolean isTimeout) {
        if(getView() != null) {
            getView().showLoading(true);
            LiveData<BaseResponse<EmptyBean, EmptyBean>> result = mModel.matchCancel(matchId);
            result.observe(mLifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                @Override
                public void onChanged(BaseResponse<EmptyBean, EmptyBean> data) {
                    // isTimeout is passed to resultData as 1 or 0, so the result handler can tell
                    // a timeout cancel from a user cancel.
                    resultData(RequestCode.CODE_MATCH_CANCEL, isTimeout ? 1 : 0, 0, data);
                }
            });
        }
    }
}
