/*
 * Tree node for a list adapter that holds a fixed list of dynamic items and has no children, since
 * getChildNode returns null; getData substitutes an empty list when null was passed.
 */
package com.selsano.www.mine.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;

import java.util.ArrayList;
import java.util.List;

//用户详情 主播动态
public class UserDynamicContentNode  extends BaseNode {
    private final List<ProviderMultiEntity.ListBean> data;

    public UserDynamicContentNode(List<ProviderMultiEntity.ListBean> data) {
        this.data = data;
    }

    public List<ProviderMultiEntity.ListBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
