/*
 * Item provider for view type 12 that inflates item_dynamic_empty. It binds nothing to the view
 * and only logs the item's type each time it is bound.
 */
package com.selsano.www.dynamic.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.dynamic.entity.ProviderMultiEntity
import com.fenlenia.comm.utils.LogUtils

class DynamicEmptyProvider : BaseItemProvider<ProviderMultiEntity.ListBean>() {
    override val itemViewType: Int
        get() = 12

    override val layoutId: Int
        get() = R.layout.item_dynamic_empty

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity.ListBean) {
        LogUtils.e("DynamicEmptyProvider", "type：" + item.type)
    }
}
