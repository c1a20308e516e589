/*
 * Binds a FirstNode's title into the item_first_node layout for a node-based list adapter.
 */
package com.selsano.www.task.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.task.bean.FirstNode;

public class FirstNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Returns 1. It must differ from SecondNodeProvider's 2 so the adapter can tell which
        // provider binds a given node.
        return 0x000001;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_first_node;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        FirstNode entity = (FirstNode) baseNode;

        baseViewHolder.setText(R.id.item_first_node_text, entity.getTitle());
    }
}
