/*
 * Sends the VIP requests and returns the service's reactive results. Every method wraps its
 * arguments in a parameter object, puts that inside a BaseParam envelope, and calls the matching
 * VipService method on the service obtained from the RetrofitClient singleton. Four methods return
 * the LiveData to the caller to observe. getVipPop instead observes its own result against a
 * supplied lifecycle owner and passes each response through the inherited resultSuccess to a
 * callback. The class keeps no state of its own between calls.
 */
package com.selsano.www.mine.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.model.BaseViewModel;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.VipSetWearParam;
import com.selsano.www.api.params.VipWearParam;
import com.selsano.www.api.service.VipService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.dialog.bean.VipReChargeListBean;
import com.selsano.www.message.bean.VipDailyBean;
import com.selsano.www.mine.bean.VipBean;
import com.selsano.www.mine.bean.VipHeadWearBean;
import com.selsano.www.mine.contract.VipContract;
import com.selsano.www.api.BaseResponse;

import java.util.List;

public class VipModel extends BaseViewModel implements VipContract.IVipModel {

    @Override
    public LiveData<BaseResponse<VipBean, EmptyBean>> getVipInfo() {
        EmptyParam emptyParams = new EmptyParam();
        BaseParam<EmptyParam> param = new BaseParam<>(emptyParams);
        return RetrofitClient.getInstance().getService(VipService.class).getVipIndex(param);
    }

    @Override
    public LiveData<BaseResponse<VipReChargeListBean, EmptyBean>> getChargeList() {
        EmptyParam emptyParams = new EmptyParam();
        BaseParam<EmptyParam> param = new BaseParam<>(emptyParams);
        return RetrofitClient.getInstance().getService(VipService.class).getChargeList(param);
    }

    @Override
    public LiveData<BaseResponse<List<VipHeadWearBean>, EmptyBean>> getDressUpList(String source) {
        VipWearParam emptyParams = new VipWearParam(source);
        BaseParam<VipWearParam> param = new BaseParam<>(emptyParams);
        return RetrofitClient.getInstance().getService(VipService.class).getDressUpList(param);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> setDressUp(int id, boolean isUp) {
        // The boolean becomes an action string sent with the item id: true sends "bind" and false
        // sends "down". For example, setDressUp(7, false) sends id 7 with "down".
        VipSetWearParam emptyParams = new VipSetWearParam(id,isUp?"bind":"down");
        BaseParam<VipSetWearParam> param = new BaseParam<>(emptyParams);
        return RetrofitClient.getInstance().getService(VipService.class).setDressUp(param);
    }

    public void getVipPop(LifecycleOwner owner,ResultCallBack callBack) {
        // onStart runs before the request is even built, so the callback gets its start signal
        // ahead of any response.
        callBack.onStart();
        EmptyParam emptyParams = new EmptyParam();
        BaseParam<EmptyParam> param = new BaseParam<>(emptyParams);
        LiveData<BaseResponse<VipDailyBean,EmptyBean>>  liveData=RetrofitClient.getInstance().getService(VipService.class).getVipPop(param);
        // The observer is bound to owner, so it only receives values while that owner is active
        // and is removed once the owner is destroyed. Until then, every value the LiveData emits
        // is forwarded.
        liveData.observe(owner,new Observer<BaseResponse<VipDailyBean,EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<VipDailyBean,EmptyBean> response) {
                // The three integer arguments are fixed at 0, so only the response and the
                // callback differ from one delivery to the next.
                resultSuccess(0,0,0,response,callBack);
            }
        });
    }
}
