/*
 * Drives a task center screen: a RecyclerView whose header holds a banner carousel and the user's
 * avatar, name and balance, above grouped task rows. Results arrive on two channels. TaskPresenter
 * reports the task list and task claims back through the IBaseView onSuccess/onFailed overrides,
 * while banners, user info and the sign-in flow use view models with inline ResultCallBack
 * objects. refreshList reloads tasks and user info together; it runs on resume, on
 * pull-to-refresh, after a claim and on some EventBus events. Sign-in runs signList, then
 * SignDialog, then signReceive, then an award dialog, and mSignDialog is shared so later steps can
 * close it.
 */
package com.selsano.www.task.activity

import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.api.model.SignViewModel
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.SignBean
import com.selsano.www.bean.SignReceiveBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityTaskCenterBinding
import com.selsano.www.databinding.HeadTaskCenterBinding
import com.selsano.www.dialog.SignAwardDialog
import com.selsano.www.dialog.SignDialog
import com.selsano.www.dialog.TaskAwardDialog
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.home.bean.BannersBean
import com.selsano.www.home.bean.HomeBoyBean
import com.selsano.www.manager.AppUserManager
import com.selsano.www.task.adapter.NodeAdapter
import com.selsano.www.task.adapter.TaskBannerAdapter
import com.selsano.www.task.bean.FirstNode
import com.selsano.www.task.bean.SecondNode
import com.selsano.www.task.bean.TaskBean
import com.selsano.www.task.bean.TaskReceiveBean
import com.selsano.www.task.presenter.TaskPresenter
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.R
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.URLEncoderUtils
import com.fenlenia.comm.utils.visible
import com.fenlenia.comm.utils.antishake.AntiShake
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 任务中心
 */
class TaskCenterActivity : BaseAppCompatActivity<ActivityTaskCenterBinding, IBaseView, TaskPresenter>(), IBaseView {

    /**
     * Holds two levels of nodes, FirstNode group headers and SecondNode task rows, and its list is
     * replaced whole on each task list success.
     */
    private var mAdapter: NodeAdapter? = null
    /**
     * Inflated once in getHeadView and then written by initBanner, setBannerData and the user info
     * callback; every access is null-safe.
     */
    private var mHeadBinding: HeadTaskCenterBinding? = null
    /**
     * Kept so that showSignGiftDialog and the F_UNKNOWN failure path can dismiss the open sign-in
     * dialog; showSignDialog reassigns it each time it opens one.
     */
    private var mSignDialog: SignDialog? = null

    /**
     * Activity-scoped view models from the viewModels delegate, created lazily on first access.
     */
    private val mUserViewModel by viewModels<UserViewModel>()
    private val mSettingViewModel by viewModels<SettingViewModel>()
    private val mSignViewModel by viewModels<SignViewModel>()


    override fun getViewBinding(): ActivityTaskCenterBinding {
        // Passing true attaches the task layout inside the base class's title layout root.
        return ActivityTaskCenterBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): TaskPresenter {
        return TaskPresenter(this)
    }

    override fun initView() {
        super.initView()
        setTitleName("任务中心")

        // Paired with unregister in onDestroy, so onEvent only receives events between those two
        // calls.
        EventBus.getDefault().register(this)
        // Must precede getBannerList, because initRecyclerView creates mHeadBinding and the banner
        // callback writes into it.
        initRecyclerView()

        // Only banners are fetched here; tasks and user info come from refreshList, which onResume
        // runs.
        getBannerList()

    }


    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {
        // Only a task list failure is handled, by stopping the refresh spinner; other request
        // codes get no action.
        when (requestCode) {
            // task list; the presenter has already shown the message
            RequestCode.CODE_TASK_LIST -> {
                mViewBinding?.listSmartRefresh?.finishRefresh()
            }
        }
    }

    /**
     * This overload and the vararg onSuccess below are required by IBaseView but do nothing here.
     */
    override fun <K> onFailed(
        type: Int,
        code: String,
        message: String,
        errData: K,
        vararg objects: Any?
    ) {
    }

    override fun <T, K> onSuccess(
        type: Int,
        code: String,
        message: String,
        data: T,
        errData: K,
        vararg objects: Any?
    ) {
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K
    ) {
        when (requestCode) {
            // task list
            RequestCode.CODE_TASK_LIST -> {
                // The pull-to-refresh spinner is stopped here on success and in onFailed on
                // failure.
                mViewBinding?.listSmartRefresh?.finishRefresh()
                if (data is TaskBean) {
                    // setList replaces every row; a TaskBean whose two job lists are both null or
                    // empty gives an empty list and clears the screen.
                    mAdapter?.setList(getEntity(data))
                }
            }
            // task reward received
            RequestCode.CODE_TASK_RECEIVE -> {
                // A TaskReceiveBean opens the award dialog; any other payload falls back to a
                // toast of the server message.
                if (data is TaskReceiveBean) {
                    showSignGiftDialog(data)
                } else {
                    ToastUtils.show(message)
                }
                // Runs in both branches so the claimed task's status and the header balance are
                // reloaded.
                refreshList()

            }
        }
    }

    override fun showLoading(loading: Boolean) {
        // The flag is ignored, so every call shows the loading dialog.
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        // Runs whenever the screen returns to the foreground, for example after a task's deeplink
        // page, so work finished there shows up.
        refreshList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun refreshList() {
        // The two requests are independent and write to different views, so they may finish in
        // either order.
        presenter.taskList()
        getGetUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        // Any other event code is ignored.
        when (event.eventCode) {
            // Events 20027 and 20029 reload tasks and user info, and 20030 opens the sign-in flow.
            MessageEventCode.CODE_GREET_BOY_SUCCESS,
            MessageEventCode.CODE_OPEN_RED_PACKET -> {
                refreshList()
            }
            MessageEventCode.CODE_SIGN_DIALOG -> {
                getSignList()
            }

        }
    }


    private fun initRecyclerView() {

        mViewBinding?.listRecycler?.setHasFixedSize(true)

        mAdapter = NodeAdapter()
        // getHeadView also sets mHeadBinding and configures the banner, so the header exists
        // before any request callback.
        val headView = getHeadView()
        if (headView != null) {
            mAdapter?.setHeaderView(headView)
        }

        mViewBinding?.listRecycler?.adapter = mAdapter

        // If AntiShake.check returns true, the click is dropped. SecondNode rows with status UNFIN
        // open their deeplink, FINISHED rows claim the reward by task name, and any other status
        // or a FirstNode does nothing.
        mAdapter?.setOnItemClickListener { _, view, position ->
            if (AntiShake.check(view.id)) return@setOnItemClickListener
            val data: BaseNode? = mAdapter?.getItem(position)
            if (data is SecondNode) {
                if ("UNFIN" == data.status) {
                    // The recharge source is set to 1 before leaving for the task's page.
                    LoveApplication.getInstance().setRechargeSource(1)
                    PageRouter.jump(
                        this@TaskCenterActivity,
                        data.deeplink,
                        0
                    )
                } else if ("FINISHED" == data.status) {
                    // The claim result comes back to onSuccess under CODE_TASK_RECEIVE, which
                    // shows the award and refreshes.
                    presenter?.taskReceive(data.name)
                }
            }
        }
        mViewBinding?.listSmartRefresh?.setOnRefreshListener {
            refreshList()
        }
    }

    /**
     * Builds the two-level list with newcomer tasks before daily tasks. Example: two newcomer jobs
     * and an empty daily list give one FirstNode titled 新手任务 (newcomer tasks) with two children. A
     * null bean or null or empty lists add no group.
     */
    private fun getEntity(taskBean: TaskBean?): List<BaseNode> {
        val baseNodes: MutableList<BaseNode> = arrayListOf()
        if (taskBean == null) {
            return baseNodes
        }

        taskBean.newcomerJobList?.takeIf { it.isNotEmpty() }?.let { it ->
            val jobList: List<SecondNode> = ArrayList(it)
            val node = FirstNode("新手任务", jobList)
            baseNodes.add(node)
        }

        taskBean.dailyJobList?.takeIf { it.isNotEmpty() }?.let { it ->
            val jobList: List<SecondNode> = ArrayList(it)
            val node = FirstNode("每日任务", jobList)
            baseNodes.add(node)
        }
        return baseNodes
    }

    private fun getHeadView(): View? {
        // Inflated without a parent because the adapter attaches it as the header view.
        mHeadBinding = HeadTaskCenterBinding.inflate(layoutInflater)
        initBanner()
        return mHeadBinding?.root
    }

    private fun getBannerList() {
        // Only CODE_GET_BANNER_LIST is handled; the result decides whether the carousel is shown.
        mSettingViewModel.getBannerList(
            this, "job", 0,
            object : ResultCallBack() {
                override fun <T : Any?, K : Any?> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    data: T,
                    errData: K
                ) {
                    super.onSuccess(
                        requestCode,
                        requestType,
                        position,
                        code,
                        message,
                        data,
                        errData
                    )
                    when (requestCode) {
                        // banner list
                        RequestCode.CODE_GET_BANNER_LIST -> {
                            val any = data as HomeBoyBean
                            setBannerData(any)
                        }
                    }
                }
            })
    }

    private fun setBannerData(homeBoyBean: HomeBoyBean?) {
        // Null data or an empty banner list hides the carousel with GONE, so it takes no space
        // instead of showing an empty pager.
        if (homeBoyBean == null || homeBoyBean.banners.isEmpty()) {
            mHeadBinding?.taskBanner?.visibility = View.GONE
            return
        }
        if (mHeadBinding == null) return

        mHeadBinding?.taskBanner?.visibility = View.VISIBLE
        mHeadBinding?.taskBanner?.refreshData(homeBoyBean.banners)
    }

    private fun initBanner() {

        // Unselected indicator sliders use the translucent white and the current one uses solid
        // white; the widths of 4dp and 8dp make the current slider twice as wide.
        val normalColor = ContextCompat.getColor(this, R.color.color_99FFFFFF)
        val checkedColor = ContextCompat.getColor(this, R.color.color_FFFFFF)

        mHeadBinding?.taskBanner
            ?.registerLifecycleObserver(lifecycle)
            ?.setAdapter(TaskBannerAdapter())
            ?.setRoundCorner(SizeUtils.dp2px(8f))

            ?.setPageStyle(0)
            ?.setIndicatorStyle(4)
            ?.setIndicatorSliderColor(normalColor, checkedColor)
            ?.setIndicatorSliderWidth(SizeUtils.dp2px(4f), SizeUtils.dp2px(8f))
            ?.setIndicatorHeight(SizeUtils.dp2px(4f))
            ?.setIndicatorSliderGap(SizeUtils.dp2px(4f))
            ?.setIndicatorMargin(0, 0, 0, SizeUtils.dp2px(10f))
            ?.setOnPageClickListener { _, position ->
                val data = mHeadBinding?.taskBanner?.data
                // Checks the position against the carousel's current data size, so an out-of-range
                // position is ignored.
                if (position >= 0 && position < (data?.size ?: 0)) {
                    val any = data?.get(position)
                    if (any is BannersBean) {
                        // The banner deeplink is URL-decoded before it is handed to PageRouter.
                        val url = URLEncoderUtils.urlDecode(any.deeplink)
                        PageRouter.jump(mContext as FragmentActivity, url, 0)
                    }
                }
            }?.create()
    }

    private fun showSignGiftDialog(taskReceiveBean: TaskReceiveBean?) {
        // A null claim result shows nothing; the caller still refreshes the list.
        taskReceiveBean ?: return
        val signGiftDialog = TaskAwardDialog(this)
        signGiftDialog.show()
        signGiftDialog.setData(taskReceiveBean)
    }

    private fun getSignList() {
        // A loading dialog is shown in onStart and hidden in onComplete whatever the outcome; only
        // a SignBean payload opens the sign-in dialog.
        mSignViewModel.signList(this,
            object : ResultCallBack() {

                override fun onStart() {
                    super.onStart()
                    showLoadingDialog()
                }

                override fun onComplete(success: Boolean) {
                    super.onComplete(success)
                    hideLoadingDialog()
                }

                override fun <T : Any?, K : Any?> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    data: T,
                    errData: K
                ) {
                    super.onSuccess(
                        requestCode,
                        requestType,
                        position,
                        code,
                        message,
                        data,
                        errData
                    )
                    if (data is SignBean) {
                        showSignDialog(data)
                    }
                }
            })
    }

    private fun showSignDialog(signBean: SignBean?) {
        signBean ?: return
        // A user who already signed in today gets the toast 今天已签到 (already signed in today) and no
        // dialog; a null or empty sign-in list returns silently.
        if (signBean.isSignInToday) {
            ToastUtils.show("今天已签到")
            return
        }
        if (signBean.signInList == null) {
            return
        }
        if (signBean.signInList.isEmpty()) {
            return
        }

        // A new dialog is created on each call, and the previous reference in mSignDialog is
        // overwritten.
        mSignDialog = SignDialog(this)
        mSignDialog?.show()
        mSignDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog, vararg strings: String): Boolean {
                // Confirming starts the reward request; its handlers dismiss the dialog on success
                // or on an F_UNKNOWN failure.
                getSignReceive()
                return false
            }
        })
        mSignDialog?.setData(signBean)
    }

    private fun getSignReceive() {
        mSignViewModel.signReceive(
            this,
            object : ResultCallBack() {
                override fun onStart() {
                    super.onStart()
                    showLoadingDialog()
                }

                override fun onComplete(success: Boolean) {
                    super.onComplete(success)
                    hideLoadingDialog()
                }

                override fun <T : Any?, K : Any?> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    data: T,
                    errData: K
                ) {
                    super.onSuccess(
                        requestCode,
                        requestType,
                        position,
                        code,
                        message,
                        data,
                        errData
                    )
                    when (requestCode) {
                        // sign-in reward received
                        RequestCode.CODE_SIGN_RECEIVE -> {
                            // The reward dialog step also dismisses the sign-in dialog, then tasks
                            // and user info reload to show the new balance.
                            val any = data as SignReceiveBean
                            showSignGiftDialog(any)
                            refreshList()
                        }
                    }
                }

                override fun <T : Any?, K : Any?> onFailed(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    data: T,
                    errData: K
                ) {
                    super.onFailed(
                        requestCode,
                        requestType,
                        position,
                        code,
                        message,
                        data,
                        errData
                    )
                    // Only the F_UNKNOWN code closes the sign-in dialog and reloads; any other
                    // failure code leaves the dialog as it is.
                    if ("F_UNKNOWN" == code) {
                        mSignDialog?.dismiss()
                        refreshList()
                    }
                }
            }
        )
    }

    /**
     * Sign-in overload: it dismisses the sign-in dialog first in every case. A null reward then
     * gives only the toast 签到成功 (sign-in succeeded), and a non-null one opens SignAwardDialog.
     */
    private fun showSignGiftDialog(signReceiveBean: SignReceiveBean?) {

        mSignDialog?.dismiss()

        if (signReceiveBean == null) {
            ToastUtils.show("签到成功")
            return
        }

        val signGiftDialog = SignAwardDialog(this@TaskCenterActivity)
        signGiftDialog.show()
        signGiftDialog.setData(signReceiveBean)
    }


    private fun getGetUserInfo() {
        // Loads the signed-in user, whose id comes from AppUserManager; only a UserInfoBean
        // payload updates the header.
        mUserViewModel.getUserInfo(this, AppUserManager.getInstance().myUid, false, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                data: T,
                errData: K
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (data is UserInfoBean) {
                    // The user block in the header is made visible only once a load succeeds.
                    mHeadBinding?.taskUser?.visible()

                    GlideUtils2.loadRoundImage(this@TaskCenterActivity, mHeadBinding?.ivHead, data.user?.head)

                    mHeadBinding?.tvName?.text = data.user?.name

                    // The balance shown depends on AppUserManager.isGirl: creditScore labelled
                    // 积分余额 (points balance) for girls, otherwise coin labelled 金币余额 (coin
                    // balance).
                    if (AppUserManager.getInstance().isGirl()) {
                        //女生显示积分余额
                        mHeadBinding?.tvCoin?.text = data.account?.creditScore.toString()
                        mHeadBinding?.tvUnit?.text = "积分余额"
                    } else {
                        //男生显示金币余额
                        mHeadBinding?.tvCoin?.text = data.account?.coin.toString()
                        mHeadBinding?.tvUnit?.text = "金币余额"
                    }
                }
            }
        });

    }


}
