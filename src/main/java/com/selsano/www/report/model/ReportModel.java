/*
 * Copies each report field that holds a value into a ReportV2Param, wraps it in a BaseParam, and
 * submits it through ReportService from the shared RetrofitClient, returning the LiveData that
 * call yields.
 */
package com.selsano.www.report.model;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.ReportV2Param;
import com.selsano.www.api.service.ReportService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.report.bean.ReportMsgBean;
import com.selsano.www.report.contract.ReportContract;
import com.selsano.www.api.BaseResponse;

import java.util.List;

public class ReportModel implements ReportContract.IModel {

    @Override
    public LiveData<BaseResponse<EmptyParam, EmptyBean>> reportSubmit(long reportedMemberId, long momentCommentId, String reason,
        List<ReportMsgBean> evidenceList, String description, List<String> pictureList, long livingId) {
        ReportV2Param reportV2Param = new ReportV2Param();
        // Ids of zero or below count as absent and stay unset; for example, a momentCommentId of 0
        // sends no moment id.
        if (reportedMemberId > 0) {
            reportV2Param.setReported(reportedMemberId);
        }
        if (momentCommentId > 0) {
            reportV2Param.setMomentId(momentCommentId);
        }
        if (!TextUtils.isEmpty(reason)) {
            reportV2Param.setReason(reason);
        }
        // evidenceList, description and pictureList are dereferenced without a null check, so
        // callers must pass non-null values and use empty ones for absent data.
        if (!evidenceList.isEmpty()) {
            reportV2Param.setEvidenceList(evidenceList);
        }
        // Trimming only decides emptiness: a description of "   " is skipped, while " spam " is
        // sent untrimmed as " spam ".
        if (!TextUtils.isEmpty(description.trim())) {
            reportV2Param.setDescription(description);
        }
        if (!pictureList.isEmpty()) {
            reportV2Param.setPictureList(pictureList);
        }
        if (livingId > 0) {
            reportV2Param.setLivingId(livingId);
        }

        BaseParam<ReportV2Param> param = new BaseParam<>(reportV2Param);

        return RetrofitClient.getInstance().getService(ReportService.class).reportSubmit(param);
    }

}
