/*
 * A date header node whose moments are its children, returned by getChildNode so the node adapter
 * can list them beneath it. The list is kept exactly as passed, not copied, so later changes the
 * caller makes to it show up here.
 */
package com.selsano.www.mine.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

//用户详情 动态日期分组
public class UserDynamicHeadNode extends BaseNode {
    private final String title;
    private final List<BaseNode> childNode;

    public UserDynamicHeadNode(String title, List<BaseNode> childNode) {
        this.title = title;
        this.childNode = childNode;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
