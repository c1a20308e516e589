/*
 * Offers two list sort orders. A tap stores the choice in AppUserManager, posts an UpdateUIEvent
 * with USER_MSG_SORT so subscribers can refresh, then closes the popup.
 */
package com.selsano.www.dialog.pop

import androidx.fragment.app.FragmentActivity

import com.selsano.www.databinding.PopListSortBinding
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.manager.AppUserManager

import org.greenrobot.eventbus.EventBus

/**
 * 列表的排序
 */
class ListSortPop(activity: FragmentActivity) : BasePop<PopListSortBinding>(activity, true) {


    override fun getViewBinding(): PopListSortBinding {
        return PopListSortBinding.inflate(activity.layoutInflater)
    }

    override fun initView() {
        super.initView()
        mViewBind.clTimeSort.setOnClickListener {
            // The sort is saved before the event is posted, so subscribers reading AppUserManager
            // see the new order. 0 is set from clTimeSort and 1 from clValueSort.
            AppUserManager.getInstance().setSort(0)
            EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.USER_MSG_SORT))
            dismiss()
        }
        mViewBind.clValueSort.setOnClickListener {
            AppUserManager.getInstance().setSort(1)
            EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.USER_MSG_SORT))
            dismiss()
        }

    }
}
