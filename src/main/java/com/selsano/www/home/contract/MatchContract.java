/*
 * Splits matching into a model and a presenter. The model's four calls each return LiveData of a
 * BaseResponse, and the presenter has the same four void actions: index, start, cancel and accept.
 * The mate id from MatchStartBean is what cancel and accept receive.
 */
package com.selsano.www.home.contract;

import androidx.lifecycle.LiveData;

import com.selsano.www.bean.EmptyBean;
import com.selsano.www.call.bean.CallDialBean;
import com.selsano.www.home.bean.MatchIndexBean;
import com.selsano.www.home.bean.MatchStartBean;
import com.selsano.www.api.BaseResponse;

public interface MatchContract {

    interface IMatchModel {
        LiveData<BaseResponse<MatchIndexBean, EmptyBean>> matchIndex(boolean needShowLoading);

        LiveData<BaseResponse<MatchStartBean, EmptyBean>> matchStart(boolean needShowLoading);

        LiveData<BaseResponse<EmptyBean, EmptyBean>> matchCancel(long mateId);

        LiveData<BaseResponse<CallDialBean, EmptyBean>> matchAccept(long mateId);
    }

    interface IMatchPresenter {
        void matchIndex(boolean needShowLoading);

        void matchStart(boolean needShowLoading);

        /**
         * isBtn exists only on the presenter side; the model's cancel takes just the mate id.
         */
        void matchCancel(long mateId, boolean isBtn);

        void matchAccept(long mateId);
    }

}
