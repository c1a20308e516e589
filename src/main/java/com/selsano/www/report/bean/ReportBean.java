/*
 * Holds the list of report reason strings.
 */
package com.selsano.www.report.bean;

import java.util.ArrayList;
import java.util.List;

public class ReportBean {

    private List<String> reasonList;

    public ReportBean() {
    }

    /**
     * When no list has been set, each call returns a new empty list, so items added to it are not
     * kept.
     */
    public List<String> getReasonList() {
        return reasonList == null ? new ArrayList<>() : reasonList;
    }

    public void setReasonList(List<String> reasonList) {
        this.reasonList = reasonList;
    }
}
