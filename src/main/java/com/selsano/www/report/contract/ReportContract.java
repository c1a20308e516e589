package com.selsano.www.report.contract;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.report.bean.ReportMsgBean;
import com.selsano.www.api.BaseResponse;

import java.util.List;

/**
 * Pairs the report model and presenter so both take the same seven submit arguments in the same
 * order.
 */
public interface ReportContract {
    /**
     * The model returns LiveData so the caller observes the single response rather than blocking.
     */
    public interface IModel {

        /**
         * 系统举报 ReportService
         *
         * @param reportedMemberId    被举报人ID
         * @param momentCommentId     动态id 非必填
         * @param reason              举报原因
         * @param evidenceList        凭证列表 非必填
         * @param description         说明 非必填
         * @param pictureList         图 非必填
         * @param livingId            直播ID
         */
        LiveData<BaseResponse<EmptyParam, EmptyBean>> reportSubmit(long reportedMemberId, long momentCommentId, String reason, List<ReportMsgBean> evidenceList, String description, List<String> pictureList,long livingId);
    }

    /**
     * The presenter takes the raw form values; ids of zero or less mean the field is absent.
     */
    public interface IPresenter {

        /**
         * 系统举报
         * @param reportedMemberId    被举报人ID
         * @param momentCommentId     动态id 非必填
         * @param reason              举报原因
         * @param evidenceList        凭证列表 非必填
         * @param description         说明 非必填
         * @param pictureList         图片列表 非必填
         * @param livingId            直播ID
         */
        void reportSubmit(long reportedMemberId, long momentCommentId, String reason, List<ReportMsgBean> evidenceList, String description,
            List<String> pictureList, long livingId);

    }
}
