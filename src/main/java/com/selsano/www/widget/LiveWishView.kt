/*
 * Shows a live room's wish-pool entry as either a static image or a scrolling gift banner, and
 * opens a LiveWishDialog when either one is tapped. The host calls init(activity, isAnchor) to
 * attach the LiveViewModel and build the banner, then setData for room and user details, then
 * liveWishInfo to fetch the pool. Fetched data goes through setWishData, which works out the open
 * or closed state from the gift list, swaps the children via changeUI, refreshes the banner and
 * pushes the data into a showing dialog. State changes reported by the dialog clear the data and
 * trigger a new liveWishInfo call.
 */
package com.selsano.www.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.LiveViewModel
import com.selsano.www.databinding.ViewLiveWishBinding
import com.selsano.www.dialog.LiveWishDialog
import com.selsano.www.live.adapter.WishBannerAdapter
import com.selsano.www.live.bean.LiveWishInfoBean
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils

class LiveWishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    
    /**
     * Inflated by the no-argument init, which runs from the constructor, so it is set before any
     * public method can be called.
     */
    private var mViewBinding: ViewLiveWishBinding? = null
    /**
     * Set only by init(activity, isAnchor); requests, banner setup and the dialog all depend on
     * it, so that call has to come first.
     */
    private var mActivity: FragmentActivity? = null
    private var mLiveViewModel: LiveViewModel? = null
    private var mUserId: Long = 0
    /**
     * True for the room's anchor; anchors keep the view visible when the pool has no gifts, and
     * skip fetching while the pool is closed.
     */
    private var mAnchor = false
    
    // 直播间id
    private var mLiveId: Long = 0L
    private var mUserHead: String = ""
    private var mUserName: String = ""
    private var mLiveWishDialog: LiveWishDialog? = null
    /**
     * Latest pool data, handed to the dialog when it opens; null until the first successful fetch,
     * and replaced by an empty bean after the dialog reports a state change.
     */
    private var mLiveWishInfoBean: LiveWishInfoBean? = null
    
    companion object {
        private const val TAG = "LiveWishView"
        const val WISH_STATE_CLOSE = 1
        const val WISH_STATE_OPEN = 2
    }
    
    // 当前许愿状态(1-未开启许愿池,2-已开启许愿池)
    private var mWishOpenState = 0

    init {
        init()
    }

    private fun init() {
        mViewBinding = ViewLiveWishBinding.inflate(LayoutInflater.from(context),this,true)
        // Tapping this image and tapping a banner page both lead to showLiveWishDialog.
        mViewBinding?.wishNormalImg?.setOnClickListener { showLiveWishDialog() }

    }

    fun init(activity: FragmentActivity, isAnchor:Boolean) {
        mActivity = activity
        mAnchor =isAnchor
        mLiveViewModel = ViewModelProvider(activity).get(LiveViewModel::class.java)
        initBanner()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
    
    fun setData(liveId: Long, userId: Long,head:String,name:String){
        mLiveId =liveId
        mUserId =userId
        mUserHead =head
        mUserName =name
    }
    
    /**
     * type is passed through to setWishData, where 2 makes a showing dialog reload fully through
     * setData and any other value only calls refresh. userId is stored even when the request is
     * then skipped.
     */
    fun liveWishInfo(type: Int, userId: Long){
        mUserId = userId

        // 主播未开启许愿池时不请求
        if (mAnchor&&mWishOpenState==WISH_STATE_CLOSE) return

        if (AppUtils.isDestroy(mActivity)) return
        // mActivity!! is reached only after the destroyed check above; results that are not a
        // LiveWishInfoBean are logged and dropped.
        mLiveViewModel?.liveWishInfo(mActivity!!,userId,object : ResultCallBack() {
            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T,
                errData: K
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                val dataIsWishInfoBean = data is LiveWishInfoBean
                LogUtils.debug(TAG, dataIsWishInfoBean.toString())
                if (dataIsWishInfoBean){
                    setWishData(type,data as LiveWishInfoBean)
                }
            }
        })
    }
    
    fun setWishData(type: Int, data: LiveWishInfoBean){
        mLiveWishInfoBean =data
        // Open exactly when the gift list is non-null and non-empty; for example, an empty list
        // gives WISH_STATE_CLOSE.
        mWishOpenState = if (data.liveWishListGiftList==null||
            data.liveWishListGiftList!!.isEmpty()){
            WISH_STATE_CLOSE
        }else{
            WISH_STATE_OPEN
        }
        
        if (!mAnchor){
            // 非主播只有许愿池有礼物时才显示
            visibility = if (mWishOpenState==WISH_STATE_OPEN) View.VISIBLE else View.INVISIBLE
            if (mWishOpenState==WISH_STATE_CLOSE){
                // 关闭弹窗
                if (mLiveWishDialog!=null&&mLiveWishDialog!!.isShowing){
                    mLiveWishDialog!!.dismiss()
                }
            }
        }
        changeUI()
        
        // 刷新轮播
        if (mWishOpenState==WISH_STATE_OPEN){
            mViewBinding?.wishBanner?.refreshData(data.liveWishListGiftList)
            if (mLiveWishDialog!=null&&mLiveWishDialog!!.isShowing){
                // 2 equals WISH_STATE_OPEN, which the dialog listener passes as type after the
                // pool has been opened.
                if (type==2){
                    mLiveWishDialog?.setData(data,mLiveId, mUserId,mUserHead,mUserName)
                }else{
                    mLiveWishDialog?.refresh(data)
                }
            }
        }
    }
    
    private fun initBanner(){
        if (AppUtils.isDestroy(mActivity)) return
        mViewBinding?.wishBanner?.apply {
            // The banner is registered with the activity's lifecycle and configured in a single
            // chain ending in create(); this runs on each init(activity, isAnchor) call.
            registerLifecycleObserver(mActivity!!.lifecycle)
                .setAdapter(WishBannerAdapter())
                .setScrollDuration(500)
                .setPageStyle(0)
                .setIndicatorVisibility(View.INVISIBLE)
                .setOnPageClickListener { _, position ->
                    showLiveWishDialog()
                }.create()
        }
    }
    
    private fun showLiveWishDialog(){
        if (AppUtils.isDestroy(mActivity)) return
        // A new dialog is built on each tap and replaces the stored reference, so only the latest
        // one gets updates from setWishData.
        mLiveWishDialog = LiveWishDialog(mActivity!!, mAnchor)
        mLiveWishDialog?.show()
        // The bean can still be null here if no fetch has succeeded yet.
        mLiveWishDialog?.setData(mLiveWishInfoBean,mLiveId,mUserId,mUserHead,mUserName)
        mLiveWishDialog?.setOnLiveWishListener(object : LiveWishDialog.OnLiveWishListener{
            override fun onWishOpenState(state: Int) {
                // Trace for an anchor who closes the pool: the state becomes 1, changeUI shows the
                // static image, the bean is cleared, and liveWishInfo returns at once because an
                // anchor's closed pool is not fetched.
                mWishOpenState =state
                changeUI()
                mLiveWishInfoBean = LiveWishInfoBean()
                liveWishInfo(mWishOpenState,mUserId)
            }
        })
    }
    
    /**
     * Only the two known states change anything; with 0 both children keep their current
     * visibility.
     */
    fun changeUI(){
        if (mWishOpenState == WISH_STATE_CLOSE) {
            mViewBinding?.wishNormalImg?.visibility = View.VISIBLE
            mViewBinding?.wishBanner?.visibility = View.INVISIBLE
        }else if (mWishOpenState == WISH_STATE_OPEN) {
            mViewBinding?.wishNormalImg?.visibility = View.INVISIBLE
            mViewBinding?.wishBanner?.visibility = View.VISIBLE
        }
    }
    
    
}
