/*
 * Builds a settings screen as a list of switch rows and keeps each switch in sync with local
 * storage or the server. On start, a local auto-play row is built from stored preferences, then
 * the server's settings are fetched and a second row is appended. Taps go through the row's type:
 * type 0 is flipped and saved locally right away, and type 1 is sent to the server first and only
 * flipped when the server reports success. The screen's presenter callbacks are left empty,
 * because results arrive through the per-request callback objects instead.
 */
package com.selsano.www.mine.activity

import androidx.activity.viewModels
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityCommBinding
import com.selsano.www.manager.AppUserManager
import com.selsano.www.manager.NoticeManager
import com.selsano.www.mine.adapter.CommAdapter
import com.selsano.www.mine.bean.CommBean
import com.selsano.www.mine.bean.SettingCommBean
import com.selsano.www.mine.presenter.UserPresenter
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.disableItemAnimator

class CommActivity : BaseAppCompatActivity<ActivityCommBinding, IBaseView, UserPresenter>(),IBaseView {

    private val mSettingViewModel: SettingViewModel by viewModels()

    override fun getViewBinding(): ActivityCommBinding {
        // Inflates with attachToRoot true into the title binding's root, so this screen's content
        // sits inside the shared title layout.
        return ActivityCommBinding.inflate(layoutInflater,mTitleBinding.root,true)
    }

    override fun createView(): IBaseView {
        return this
    }
    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun initView() {
        super.initView()
        setTitleName("通用设置")
        // The list is filled with the local row before the server request starts, so the server
        // row added later always lands after it.
        initRecyclerview()
        getSettingComm()
    }

    /**
     * Lazy, so the adapter is only created on first use, in initRecyclerview.
     */
    private val mAdapter by lazy { CommAdapter() }

    private fun initRecyclerview() {
        mViewBinding?.rvList.disableItemAnimator()
        mViewBinding?.rvList?.setHasFixedSize(true)
        mViewBinding?.rvList?.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val data  = mAdapter.data[position]
            when (data.type) {
                0 -> setSettingAutoPlay(data,position)
                1 -> setSettingComm(data,position)
            }
        }
        initDataList()
        mAdapter.setList(mDataList)
    }


    private val mDataList = mutableListOf<CommBean>()

    private fun initDataList() {
        mDataList.clear()
        // The default is true, so auto-play counts as on until the user turns it off.
        val check_auto =  MMKVUtils.decodeUserBoolean("setting_isOpenVideo",true)
        mDataList.add(CommBean(0,"移动网络下视频自动播放",check_auto))
    }

    /** 非WIFI下视频自动播放 **/
    private fun setSettingAutoPlay(item: CommBean, index: Int) {
        val isOpen = item.check
        // Changes the bean in place, so the adapter's list and mDataList show the new state
        // without being rebuilt.
        item.check = !isOpen
        mAdapter.notifyItemChanged(index)
        // Stores the new value rather than re-reading the bean, so storage matches the flipped
        // row.
        MMKVUtils.encodeUser("setting_isOpenVideo",!isOpen)
    }

    private fun getSettingComm(){
        mSettingViewModel.getSettingComm(this,object  : ResultCallBack(){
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
                // Any other data type is ignored, and then no server row is added.
                if (data is SettingCommBean){
                    val bean = data
                    // The switch starts from the server's activeLikeNotify value.
                    mAdapter.addData(CommBean(1,"动态点赞开启私信提醒",bean.activeLikeNotify))
                    NoticeManager.getInstance().setNoticeRecommend1(bean.recommend)
                    NoticeManager.getInstance().setNoticeRecommend3(bean.fateMatching)
                }
            }
        })
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K
    ) {

    }

    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {

    }

    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {

    }



    /** 设置通用聊天开关 **/
    private fun setSettingComm(item: CommBean, index: Int) {
        // The old value is captured before the request, so the callback flips from it even if the
        // bean changes meanwhile.
        val isOpen = item.check
        mSettingViewModel.setGradeMode(this,!isOpen,"ACTIVE_LIKE_NOTIFY",null,object  : ResultCallBack(){
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                // Runs whether the request succeeded or not, so the dialog from onStart is always
                // closed.
                hideLoadingDialog()
            }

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
                ToastUtils.show("设置成功")
                // The row is flipped only here, so a failed request leaves the switch as it was.
                item.check = !isOpen
                mAdapter.notifyItemChanged(index)
                // Stored under the current user's uid, so each account keeps its own value.
                MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "setting_isOpenChat", !isOpen);

            }

        })

    }

    override fun <K> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K,
        vararg objects: Any?
    ) {
    }

    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K,
        vararg objects: Any?
    ) {
    }

}
