/*
 * Holds two lists of SecondNode, newcomer and daily, plus two item-type constants valued 1 and 2.
 */
package com.selsano.www.task.bean;

import java.util.ArrayList;
import java.util.List;

public class TaskBean {

    public static final int ITEM_TYPE_FIRST = 1;
    public static final int ITEM_TYPE_SECOND = 2;

    private List<SecondNode> newcomerJobList;
    private List<SecondNode> dailyJobList;

    public TaskBean() {
    }

    public List<SecondNode> getNewcomerJobList() {
        // A null list yields a fresh empty list on each call, so edits to it are lost; call the
        // setter to store a list.
        return newcomerJobList == null?new ArrayList<>():newcomerJobList;
    }

    public void setNewcomerJobList(List<SecondNode> newcomerJobList) {
        this.newcomerJobList = newcomerJobList;
    }

    public List<SecondNode> getDailyJobList() {
        return dailyJobList == null?new ArrayList<>():dailyJobList;
    }

    public void setDailyJobList(List<SecondNode> dailyJobList) {
        this.dailyJobList = dailyJobList;
    }
}
