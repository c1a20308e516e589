/*
 * Retrofit callback for heartbeat calls whose response and failure handlers are both empty, so the
 * result and any error are dropped.
 */
package com.selsano.www.home.activity

import com.selsano.www.bean.EmptyBean
import com.selsano.www.call.bean.HbBean
import com.selsano.www.api.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HeartbeatCallbackFirst : Callback<BaseResponse<HbBean, EmptyBean>> {
    override fun onResponse(call: Call<BaseResponse<HbBean, EmptyBean>>, response: Response<BaseResponse<HbBean, EmptyBean>>) {
    }

    override fun onFailure(call: Call<BaseResponse<HbBean, EmptyBean>>, t: Throwable) {
    }


}
