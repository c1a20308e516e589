/*
 * Builds the task list as a node tree. The constructor registers a provider for group titles and
 * one for tasks, and getItemType maps group titles to 1 and tasks to 2 (0x000001 and 0x000002).
 */
package com.selsano.www.task.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.selsano.www.task.bean.FirstNode;
import com.selsano.www.task.bean.SecondNode;
import com.selsano.www.task.provider.FirstNodeProvider;
import com.selsano.www.task.provider.SecondNodeProvider;

import java.util.List;

/**
 * Task list: group titles (FirstNode) with their tasks (SecondNode) below them.
 */
public class NodeAdapter extends BaseNodeAdapter {

    public NodeAdapter() {
        // Passing null starts with no rows; the groups are supplied later.
        super(null);
        addNodeProvider(new FirstNodeProvider());
        addNodeProvider(new SecondNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof FirstNode) {
            return 0x000001;
        } else if (node instanceof SecondNode) {
            return 0x000002;
        }
        // Any other node class gets -1, which neither provider handles.
        return -1;
    }
}
