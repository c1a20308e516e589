/*
 * Submits a report for an attached view: shows loading, asks ReportModel for the request LiveData,
 * and passes the response to the base presenter's resultData under CODE_REPORT_V2_SUBMIT.
 */
package com.selsano.www.report.presenter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selsano.www.api.code.RequestCode;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.base.BaseSimplePresenter;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.report.bean.ReportMsgBean;
import com.selsano.www.report.contract.ReportContract;
import com.selsano.www.report.model.ReportModel;
import com.selsano.www.api.BaseResponse;

import java.util.List;

public class ReportPresenter extends BaseSimplePresenter implements ReportContract.IPresenter {

    private final LifecycleOwner mLifecycleOwner;
    private final ReportContract.IModel mModel;

    public ReportPresenter(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        mModel = new ReportModel();
    }
    @Override
    public void reportSubmit(long reportedMemberId, long momentCommentId, String reason, List<ReportMsgBean> evidenceList,
        String description, List<String> pictureList, long livingId) {
        // With no attached view nothing happens: no loading indicator is shown and no request is
        // made.
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        // Each call observes a new LiveData tied to mLifecycleOwner, so responses arrive only
        // while that owner is active, and the observer is removed once the owner is destroyed.
        mModel.reportSubmit(reportedMemberId,momentCommentId,reason,evidenceList,description,pictureList,livingId).observe(mLifecycleOwner, new Observer<BaseResponse<EmptyParam, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyParam, EmptyBean> baseResponse) {

                resultData(RequestCode.CODE_REPORT_V2_SUBMIT, 0, 0, baseResponse);
            }
        });

    }


    
}
