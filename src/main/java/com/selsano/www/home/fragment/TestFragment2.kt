/*
 * A tab fragment built on the three-type-parameter base class and bound to the recommend layout
 * binding. It overrides only the load start, load stop and binding creation hooks.
 */
package com.selsano.www.home.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selsano.www.databinding.FragmentDynamicRecommendBinding
import com.fenlenia.comm.fragment.BaseTabFragment3

class TestFragment2 : BaseTabFragment3<FragmentDynamicRecommendBinding>() {
    override fun onStartLoad(firstLoad: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onStopLoad() {
        TODO("Not yet implemented")
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDynamicRecommendBinding {
        TODO("Not yet implemented")
    }

}
