/*
 * A leaf of the task tree. Its fields have only getters, so they are filled from outside, and
 * getChildNode returns null so nothing expands beneath a task.
 */
package com.selsano.www.task.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One task row: name is the task key sent when claiming, status is UNFIN, FINISHED or RECVED.
 */
public class SecondNode extends BaseNode {

    private String name;
    private String title;
    private String desc;
    private String icon;
    private String redPacketIcon;
    private String reward;
    private String status;
    private String deeplink;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getRedPacketIcon() {
        // A missing red packet icon comes back as an empty string, so callers need no null check;
        // the other getters can return null.
        return redPacketIcon == null ? "" : redPacketIcon;
    }

    public String getReward() {
        return reward;
    }

    public String getStatus() {
        return status;
    }

    public String getDeeplink() {
        return deeplink;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // null marks the row as a leaf: the node adapter finds no children to show below it.
        return null;
    }
}
