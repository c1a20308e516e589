/*
 * Declares the VIP feature's view, model and presenter. Model methods return LiveData responses
 * for VIP info, recharge options and dress-up items, and the view receives results through
 * onSuccess or onFailed, keyed by an int type.
 */
package com.selsano.www.mine.contract;

import androidx.lifecycle.LiveData;

import com.selsano.www.bean.EmptyBean;
import com.selsano.www.dialog.bean.VipReChargeListBean;
import com.selsano.www.mine.bean.VipBean;
import com.selsano.www.mine.bean.VipHeadWearBean;
import com.selsano.www.api.BaseResponse;
import com.fenlenia.comm.mvp.BaseView;

import java.util.List;

public interface VipContract {
    interface IVipView extends BaseView {
        <T, K> void onSuccess(int type, T data, K extra);

        void onFailed(int type, String message, String extra);
    }

    interface IVipModel {
        LiveData<BaseResponse<VipBean, EmptyBean>> getVipInfo();

        LiveData<BaseResponse<VipReChargeListBean, EmptyBean>> getChargeList();

        LiveData<BaseResponse<List<VipHeadWearBean>, EmptyBean>> getDressUpList(String type);

        LiveData<BaseResponse<EmptyBean, EmptyBean>> setDressUp(int type, boolean isUse);
    }

    interface IVipPresenter {
        void getVipInfo();

        void getChargeList();

        void getDressUpList(String type);

        /**
         * Takes headWearId where the model's setDressUp names the same int parameter type.
         */
        void setDressUp(int headWearId, boolean isUse);
    }
}
