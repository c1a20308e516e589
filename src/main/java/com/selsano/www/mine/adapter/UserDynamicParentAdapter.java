/*
 * Shows a user's moments as a two-level list. The constructor registers a header provider and a
 * content provider, and getItemType maps each visible node to a type number by its class, which
 * picks the provider that draws it.
 */
package com.selsano.www.mine.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.selsano.www.R;
import com.selsano.www.listener.OnUserDynamicListener;
import com.selsano.www.mine.bean.UserDynamicContentNode;
import com.selsano.www.mine.bean.UserDynamicHeadNode;
import com.selsano.www.mine.provider.UserDynamicContentProvider;
import com.selsano.www.mine.provider.UserDynamicHeadProvider;

import java.util.List;

/**
 * A user's moments grouped by day: a date header (type 1) over one content row per moment
 * (type 2).
 */
public class UserDynamicParentAdapter extends BaseNodeAdapter {

    public UserDynamicParentAdapter(boolean self, OnUserDynamicListener listener) {
        // Passing null starts the adapter with no rows; the day groups are supplied later through
        // the adapter's data methods.
        super(null);
        addNodeProvider(new UserDynamicHeadProvider(self));
        addNodeProvider(new UserDynamicContentProvider(listener));
        // Clicks on the emptyLayout view inside a row go to the adapter's child-click listener,
        // not its item-click listener.
        addChildClickViewIds(R.id.emptyLayout);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof UserDynamicHeadNode) {
            return 1;
        } else if (node instanceof UserDynamicContentNode) {
            return 2;
        }
        // Any node class other than the two above gets -1, which neither registered provider
        // handles.
        return -1;
    }
}
