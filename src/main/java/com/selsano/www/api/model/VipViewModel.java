/*
 * Fetches VIP-related data from VipService: the best-matching person for a gender and the VIP
 * popup. Both methods build a BaseParam, send it through RetrofitClient, observe the response
 * under the owner and pass it to the three-argument resultSuccess overload with code 0.
 */
package com.selsano.www.api.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.BestMeetParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.service.VipService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.dialog.bean.BestMeetBean;
import com.selsano.www.message.bean.VipDailyBean;
import com.selsano.www.api.BaseResponse;

public class VipViewModel extends BaseViewModel {

    //获取最佳匹配的人
    public void getBestMeet(LifecycleOwner owner, int gender, ResultCallBack callBack) {
        // callBack may be null; only onStart is skipped, and the null still reaches resultSuccess.
        if (callBack != null) {
            callBack.onStart();
        }
        // gender is sent unchanged; nothing here checks its range.
        BestMeetParam bestMeetParam = new BestMeetParam(gender);
        BaseParam<BestMeetParam> baseParam = new BaseParam<>(bestMeetParam);
        RetrofitClient.getInstance().getService(VipService.class)
                .getBestMeet(baseParam)
                .observe(owner, new Observer<BaseResponse<BestMeetBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<BestMeetBean, EmptyBean> result) {
                        // Uses the three-argument resultSuccess overload, like getVipPop below.
                        resultSuccess(0, result, callBack);
                    }
                });
    }

    //获取vip弹窗信息
    public void getVipPop(LifecycleOwner owner, ResultCallBack callBack) {
        if (callBack != null) {
            callBack.onStart();
        }
        BaseParam<EmptyParam> baseParam = new BaseParam<>(new EmptyParam());
        RetrofitClient.getInstance().getService(VipService.class)
                .getVipPop(baseParam)
                .observe(owner, new Observer<BaseResponse<VipDailyBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<VipDailyBean, EmptyBean> result) {
                        resultSuccess(0, result, callBack);
                    }
                });
    }
}
