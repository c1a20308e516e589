package com.selsano.www.dialog.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.selsano.www.dialog.bean.NewUserSignBean
import com.selsano.www.dialog.provider.NewUserSignBigMultiProvider
import com.selsano.www.dialog.provider.NewUserSignBigSingleProvider
import com.selsano.www.dialog.provider.NewUserSignSmallMultiProvider
import com.selsano.www.dialog.provider.NewUserSignSmallSingleProvider

class NewUserSignAdapter : BaseProviderMultiAdapter<NewUserSignBean.SignOneBean>() {

    init {
        addItemProvider(NewUserSignSmallSingleProvider())
        addItemProvider(NewUserSignSmallMultiProvider())
        addItemProvider(NewUserSignBigSingleProvider())
        addItemProvider(NewUserSignBigMultiProvider())
    }

    /**
     * The returned type must match an itemType of one of the four registered providers; an unknown
     * bean type maps to 0. Every element is a SignOneBean.
     */
    override fun getItemType(data: List<NewUserSignBean.SignOneBean>, position: Int): Int {
        val bean = data[position]
        return when (bean.type) {
            1 -> 1      // 1、小图，直接领；
            2 -> 2      // 2、小图，需观看;
            3 -> 3      // 3、大图，直接领；
            4 -> 4      // 4、大图，需观看。
            else -> 0
        }
    }
}
