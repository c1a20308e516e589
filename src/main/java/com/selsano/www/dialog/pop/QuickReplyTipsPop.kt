/*
 * A one-time tip bubble. The type picks which of two bubble images is visible, and showAsDropDown
 * checks MMKV so that each type is shown only while nothing is stored for it yet.
 */
package com.selsano.www.dialog.pop

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import com.selsano.www.databinding.PopQuickReplyTipsBinding
import com.fenlenia.comm.mmkv.MMKVUtils

class QuickReplyTipsPop(activity: Activity, val type:Int) : BasePop<PopQuickReplyTipsBinding>(activity,false) {

    override fun getViewBinding(): PopQuickReplyTipsBinding {
        return PopQuickReplyTipsBinding.inflate(LayoutInflater.from(activity))
    }

    init {
        // Any type other than 1 or 2 leaves both bubbles at their layout visibility.
        when (type) {
            1 -> {
                mViewBind.ivBubble1.visibility = View.VISIBLE
                mViewBind.ivBubble2.visibility = View.GONE
            }
            2 -> {
                mViewBind.ivBubble1.visibility = View.GONE
                mViewBind.ivBubble2.visibility = View.VISIBLE
            }
        }
        isFocusable = false
    }

    //如果显示过一次了，后面再也不显示了
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        // The key is built per type, so type 2 gives "QuickReplyTipsPop2". After the first show
        // the type is written under that key, so later calls read a nonzero value and skip
        // showing.
        val key = String.format("QuickReplyTipsPop%s",type)
        val existShow = MMKVUtils.decodeAppInt(key,0)
        if(existShow==0){
            super.showAsDropDown(anchor, xoff, yoff, gravity)
            MMKVUtils.encodeApp(key,type)
        }


    }
}
