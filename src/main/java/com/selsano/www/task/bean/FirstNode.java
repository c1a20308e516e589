package com.selsano.www.task.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Group title row of the task list; its tasks are its child nodes.
 */
public class FirstNode extends BaseNode {

    private final String title;
    private final List<BaseNode> childNode;

    public FirstNode(String title, List<SecondNode> jobList) {
        this.title = title;
        this.childNode = new ArrayList<>(jobList);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
