/*
 * Drives the VIP requests for a view. Each public method checks that a view exists, shows the
 * loading indicator, observes the matching VipModel LiveData against the owner given at
 * construction, and sends every response through the private resultData. resultData sorts
 * responses three ways by code: "S_OK" goes to onSuccess, four account codes go to the
 * application's enterLoginActivity, and everything else goes to onFailed. Both non-success paths
 * show a toast and hide loading.
 */
package com.selsano.www.mine.presenter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selsano.www.api.code.RequestCode;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.dialog.bean.VipReChargeListBean;
import com.selsano.www.mine.bean.VipBean;
import com.selsano.www.mine.bean.VipHeadWearBean;
import com.selsano.www.mine.contract.VipContract;
import com.selsano.www.mine.model.VipModel;
import com.selsano.www.api.BaseResponse;
import com.fenlenia.comm.listener.IBaseView;
import com.fenlenia.comm.mvp.BasePresenter;
import com.fenlenia.comm.utils.ToastUtils;

import java.util.List;

public class VipPresenter extends BasePresenter<IBaseView> implements VipContract.IVipPresenter {
    private final VipContract.IVipModel mModel;
    private final LifecycleOwner mLifecycleOwner;

    public VipPresenter(LifecycleOwner owner) {
        mLifecycleOwner = owner;
        mModel = new VipModel();
    }

    @Override
    public void getVipInfo() {
        if (getView() != null) {
            getView().showLoading(true);
            mModel.getVipInfo().observe(mLifecycleOwner, (Observer<BaseResponse<VipBean, EmptyBean>>) response ->
                    resultData(RequestCode.CODE_GET_VIP_INFO, 0,0, response));
        }
    }

    @Override
    public void getChargeList() {
        if (getView() != null) {
            getView().showLoading(true);
            mModel.getChargeList().observe(mLifecycleOwner, (Observer<BaseResponse<VipReChargeListBean, EmptyBean>>) response ->
                    resultData(0, 0,0, response));
        }
    }

    @Override
    public void getDressUpList(String source) {
        if (getView() != null) {
            getView().showLoading(true);
            mModel.getDressUpList(source).observe(mLifecycleOwner, (Observer<BaseResponse<List<VipHeadWearBean>, EmptyBean>>) response ->
                    resultData(RequestCode.CODE_GET_VIP_WEAR, 0,0, response));
        }
    }

    @Override
    public void setDressUp(int id, boolean isUp) {
        if (getView() != null) {
            getView().showLoading(true);
            // isUp comes back as 1 or 0 in the isSelect slot, and the item id comes back in the
            // wearId slot. For example, setDressUp(12, true) reaches the view as isSelect 1 and
            // wearId 12.
            mModel.setDressUp(id,isUp).observe(mLifecycleOwner, (Observer<BaseResponse<EmptyBean, EmptyBean>>) response ->
                    resultData(RequestCode.CODE_GET_VIP_WEAR_SET, isUp?1:0,id, response));
        }
    }


    /**
     * 回调
     *
     * @param requestCode 请求标志
     * @param response    响应对象
     */
    private <T, K> void resultData(int requestCode, int isSelect,int wearId, BaseResponse<T, K> response) {
        String code = response.getCode();
        String msg = response.getMessage();
        // Only the exact code "S_OK" counts as success; the error data is not forwarded, and null
        // is passed as the last argument.
        if (code.equals("S_OK")) {
            getView().hideLoading();
            getView().onSuccess(requestCode,isSelect,wearId, code, msg, response.getData(), null);
        } else if ("F_AUTH".equals(code) || "F_BAN".equals(code) || "F_BAN_DEVICE".equals(code) || "F_LOGOUT".equals(code)) {
            ToastUtils.show(msg);
            getView().hideLoading();
            EmptyBean baseEntity = (EmptyBean) response.getErrdata();
            LoveApplication.getInstance().enterLoginActivity(code, msg, baseEntity);
        } else {
            ToastUtils.show(msg);
            getView().hideLoading();
            getView().onFailed(requestCode,isSelect,wearId, code, msg, response.getErrdata());
        }
    }
}
