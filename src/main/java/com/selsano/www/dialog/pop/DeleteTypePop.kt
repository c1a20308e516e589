/*
 * Shows three delete-mode labels, highlights the one given as deleteType and reports a tap through
 * the listener as 0, 1 or 2. The popup keeps no selection itself; the caller decides what the
 * index means and when to close.
 */
package com.selsano.www.dialog.pop

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater

import com.selsano.www.databinding.PopDeleteTypeBinding
import com.selsano.www.listener.OnCallBack

class DeleteTypePop(act: Activity, deleteType:Int,listener: OnCallBack<Int>): BasePop<PopDeleteTypeBinding>(act) {

    override fun getViewBinding(): PopDeleteTypeBinding {
        return PopDeleteTypeBinding.inflate(LayoutInflater.from(activity))
    }



    /**
     * All labels are reset to black before the when, so only the matching one is recolored; a
     * deleteType outside 0..2 leaves every label black.
     */
    init {
        mViewBind.tvAll.setTextColor(Color.BLACK)
        mViewBind.tvIntimacy.setTextColor(Color.BLACK)
        mViewBind.tvTime.setTextColor(Color.BLACK)
        when(deleteType){
            0->{
                mViewBind.tvAll.setTextColor(Color.parseColor("#A50FFF"))
            }
            1->{
                mViewBind.tvIntimacy.setTextColor(Color.parseColor("#A50FFF"))
            }
            2->{
                mViewBind.tvTime.setTextColor(Color.parseColor("#A50FFF"))
            }
        }

        // The tap indices match the when branches above: 0 for tvAll, 1 for tvIntimacy, 2 for
        // tvTime.
        mViewBind.tvAll.setOnClickListener {
            listener.onCallBack(0)
        }

        mViewBind.tvIntimacy.setOnClickListener {
            listener.onCallBack(1)
        }

        mViewBind.tvTime.setOnClickListener {
            listener.onCallBack(2)
        }


    }
}
