/*
 * Carries a filter made of a search flag, start and end ages, start and end High bounds, and a
 * list of MarriageBean entries. MarriageAdapter flips the check flag of those entries from its
 * checkboxes. The int bounds are 0 until set, and nothing here checks that a start is below its
 * end.
 */
package com.selsano.www.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeFilterBean implements Serializable {

    private boolean isSearch;

    private int startAge;
    private int endAge;
    private int startHigh;
    private int endHigh;
    private List<MarriageBean> marriages;

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public int getStartAge() {
        return startAge;
    }

    public void setStartAge(int startAge) {
        this.startAge = startAge;
    }

    public int getEndAge() {
        return endAge;
    }

    public void setEndAge(int endAge) {
        this.endAge = endAge;
    }

    public int getStartHigh() {
        return startHigh;
    }

    public void setStartHigh(int startHigh) {
        this.startHigh = startHigh;
    }

    public int getEndHigh() {
        return endHigh;
    }

    public void setEndHigh(int endHigh) {
        this.endHigh = endHigh;
    }

    /**
     * Creates and keeps an empty list on first read when none is set. Callers may add to the
     * returned list directly, and the additions stay in this bean.
     */
    public List<MarriageBean> getMarriages() {
        if (marriages == null)
            marriages = new ArrayList<>();
        return marriages;
    }

    public void setMarriages(List<MarriageBean> marriages) {
        this.marriages = marriages;
    }
}
