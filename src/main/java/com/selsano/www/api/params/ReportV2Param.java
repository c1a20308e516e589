/*
 * Report payload filled field by field through setters rather than a constructor, so any field
 * never set keeps its default. The boxed livingId and momentId, the strings and both lists default
 * to null, while the primitive reported defaults to 0. The boxed ids can therefore stay null when
 * a report has no live or moment target. Evidence is a list of ReportMsgBean objects; pictures are
 * a list of strings.
 */
package com.selsano.www.api.params;

import com.selsano.www.report.bean.ReportMsgBean;

import java.util.List;

public class ReportV2Param {

    private Long livingId;
    private long reported;//用户Id
    private Long momentId;
    private String reason;
    private List<ReportMsgBean> evidenceList;
    private String description;
    private List<String> pictureList;


    public void setLivingId(Long livingId) {
        this.livingId = livingId;
    }

    public void setReported(long reported) {
        this.reported = reported;
    }

    public void setMomentId(Long momentId) {
        this.momentId = momentId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setEvidenceList(List<ReportMsgBean> evidenceList) {
        this.evidenceList = evidenceList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }
}
