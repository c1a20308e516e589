/*
 * Binds a node that holds a list of moments by showing the moments in a nested RecyclerView. The
 * list is driven by UserDynamicChildAdapter, which receives the listener given to this provider.
 * The provider answers to node view type 2 with the item_user_dynamic_content layout.
 */
package com.selsano.www.mine.provider;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;
import com.selsano.www.listener.OnUserDynamicListener;
import com.selsano.www.mine.adapter.UserDynamicChildAdapter;
import com.selsano.www.mine.bean.UserDynamicContentNode;

import java.util.List;

public class UserDynamicContentProvider extends BaseNodeProvider {

    private final OnUserDynamicListener mListener;

    public UserDynamicContentProvider(OnUserDynamicListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_dynamic_content;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // The cast assumes that only UserDynamicContentNode instances are registered under this
        // view type.
        UserDynamicContentNode contentNode = (UserDynamicContentNode) baseNode;
        RecyclerView recyclerView = baseViewHolder.getView(R.id.itemDynamicList);
        initRecyclerview(recyclerView, contentNode.getData());
    }

    private void initRecyclerview(RecyclerView recyclerView, List<ProviderMultiEntity.ListBean> list) {
        // A null or empty list returns before any adapter is set, so this binding leaves the
        // nested list as it is.
        if (list == null || list.isEmpty()) return;

        // A fresh adapter is built for every binding and then filled with the node's moments.
        UserDynamicChildAdapter adapter = new UserDynamicChildAdapter(mListener);
        recyclerView.setAdapter(adapter);
        adapter.setList(list);
    }
}
