/*
 * Shows a time-limited dialog that offers a list of users, lets the person pick one, and starts a
 * video call to that user after camera and microphone permission is granted. show() fills the
 * views from the MsgUserPropObtainBean and starts a countdown Runnable that reposts itself; the
 * dialog closes when the countdown runs out, and dismiss() removes the Runnable. The confirm
 * button and the close dialog's confirm action both lead through requestPermission,
 * requestPermissions, startCall and then callBoyDial or callGirlDial. mData is set only in
 * setData, so the close and call paths return early until the dialog has actually been shown.
 */
package com.selsano.www.dialog

import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.CallViewModel2
import com.selsano.www.enums.CallType
import com.selsano.www.enums.CallSourceType
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.call.bean.CallDialBean
import com.selsano.www.call.tools.CallEnterTool
import com.selsano.www.call.tools.CallInfoConverter
import com.selsano.www.databinding.DialogUserPropObtainBinding
import com.selsano.www.dialog.adapter.UserPropObtainAdapter
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.MsgUserPropObtainBean
import com.selsano.www.utils.CommTool
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.DialogManager
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.PermissionAnyUtils
import java.util.Locale
import java.util.Random
import org.apache.commons.lang3.StringUtils

/**
 * 获得心仪用户
 *  心仪用户弹窗
 */
class UserPropObtainDialog(private val mActivity: FragmentActivity, private val mUserPropObtainBean: MsgUserPropObtainBean) : BaseAppCompatDialog<DialogUserPropObtainBinding?>(mActivity), View.OnClickListener {
    /**
     * Obtained in initView. While it is null, callBoyDial and callGirlDial skip the request
     * through the safe call.
     */
    private var mCallViewModel:CallViewModel2?=null

    /**
     * Refers to the same object as mUserPropObtainBean once setData has run. A null value tells
     * showCloseDialog and requestPermission that show() never passed its deadline check.
     */
    private var mData: MsgUserPropObtainBean?=null //展示的
    /**
     * Kept so that a second tap on close does not open another copy while one is showing, and so
     * that a successful call can dismiss it too.
     */
    private var mCloseDialog: UserPropObtainCloseDialog? = null
    private var mAdapter: UserPropObtainAdapter?=null
    /**
     * The user chosen in requestPermission. startCall reads it later, from the permission
     * callback, and it stays set across attempts.
     */
    private var mUserBean: MsgUserPropObtainBean.UserBean? = null

    fun setOnDialogListener(listener: OnDialogListener?) {
        mOnDialogListener = listener
    }

    override fun getViewBinding(): DialogUserPropObtainBinding{
        return DialogUserPropObtainBinding.inflate(layoutInflater)
    }

    /**
     * onClick tells these two views apart by their ids.
     */
    override fun initClickViews(): Array<View?> {
        return arrayOf(mViewBinding!!.dialogConfirm
            , mViewBinding!!.dialogClose)
    }

    override fun initView() {
        val config = BaseDialogConfig.getInstance()
        config.width =318
        config.canceledOutside=false;
        addOnClickListener(this)
        // With the activity as owner, the same CallViewModel2 instance is shared with anything
        // else in this activity that asks for it.
        mCallViewModel = ViewModelProvider(mActivity).get(
            CallViewModel2::class.java)
        initRecyclerView()
    }

    /**
     * mUserPropObtainBean.time is compared with SystemClock.elapsedRealtime(), so it is treated as
     * a deadline on the time-since-boot clock. Only a future deadline shows this dialog, and then
     * setData and startCountDown run after super.show(). Example: a deadline of 700,000 at a
     * current time of 100,000 leaves 600,000 ms, so the countdown starts at 10:00.000. Otherwise
     * DialogManager.instance().show(context) is called and this dialog is not shown.
     */
    override fun show() {
        val currentTime = SystemClock.elapsedRealtime()
        val time = mUserPropObtainBean.time
        if(time>currentTime){
            super.show()
            setData()
           startCountDown(currentTime,time)
        }else{
            DialogManager.instance().show(context)
        }
    }



    /**
     * Removing the Runnable stops the countdown. Without this, the Runnable would keep reposting
     * itself while time remains and keep writing to the views after the dialog has closed.
     */
    override fun dismiss() {
        super.dismiss()
        mViewBinding!!.dialogContentLayout.removeCallbacks(runnable);
    }



    /**
     * Both actions return early while mData is null, so they only act after setData has run.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogConfirm -> {
                requestPermission()
            }
            R.id.dialogClose -> { //关闭弹窗
               showCloseDialog()
            }
            else -> {}
        }
    }



    private fun initRecyclerView(){
        mAdapter = UserPropObtainAdapter();
        mViewBinding?.dialogList?.adapter=mAdapter;
        // Makes the list single-choice: a tap clears check on every item, sets it on the tapped
        // position, and redraws the whole list. Example: with items A (checked), B and C, a tap on
        // position 2 leaves only C checked.
        mAdapter?.setOnItemClickListener{ adapter, view, position ->
            if(adapter is UserPropObtainAdapter){
                val data = adapter.data
                data.forEach { item ->
                    item.check = false
                }
                data[position].check = true
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each optional field is applied only when it is not blank; a blank field leaves that view in
     * the layout's own state.
     */
    private fun setData(){
        mData = mUserPropObtainBean
        if(StringUtils.isNotBlank(mUserPropObtainBean.titleImg)){
            mViewBinding?.dialogTitleImg?.visibility=View.VISIBLE
            GlideUtils.loadRoundImage(mViewBinding?.dialogTitleImg, mUserPropObtainBean.titleImg,GlideUtils.optionNoPlaceholder)
        }
        if(StringUtils.isNotBlank(mUserPropObtainBean.cardIcon)){
            GlideUtils.loadRoundImage(mViewBinding?.dialogCardIcon, mUserPropObtainBean.cardIcon)
        }
        if(StringUtils.isNotBlank(mUserPropObtainBean.cardTitle)){
            mViewBinding?.dialogCardTitle?.text = mUserPropObtainBean.cardTitle
        }
        if(StringUtils.isNotBlank(mUserPropObtainBean.cardPrice)){
            mViewBinding?.dialogCardSubtitle?.visibility = View.VISIBLE
            mViewBinding?.dialogCardSubtitle?.text = HtmlCompat.fromHtml(mUserPropObtainBean.cardPrice, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        if(StringUtils.isNotBlank(mUserPropObtainBean.btnPrice)){
            mViewBinding?.dialogConfirmSubtitle?.visibility = View.VISIBLE
            mViewBinding?.dialogConfirmSubtitle?.text = mUserPropObtainBean.btnPrice
        }
       // The list area is 234 dp tall for more than three users and 184 dp for three or fewer, so
       // four users give 234 dp. The height changes only when the parameters are
       // LinearLayoutCompat ones.
       val layoutParams= mViewBinding?.dialogListLayout?.layoutParams
       if(layoutParams is LinearLayoutCompat.LayoutParams){
           if(mUserPropObtainBean.user.size>3){
               layoutParams.height=SizeUtils.dp2px(234F)
           }else{
               layoutParams.height=SizeUtils.dp2px(184F)
           }
           mViewBinding?.dialogListLayout?.layoutParams=layoutParams
       }

        // Preselects the first user and clears the rest, so requestPermission finds a checked user
        // whenever the list is not empty.
        mUserPropObtainBean.user.forEachIndexed { index, user ->
            user.check=index==0
        }
        mAdapter?.setList(mUserPropObtainBean.user)
    }

    /**
     * Remaining countdown time in milliseconds. startCountDown replaces the 10-minute value before
     * the first tick, and showCloseDialog reads it to pass on the time left.
     */
    var mTotalTime:Long = 10*60*1000//毫秒
    var mLastTime:Long = System.currentTimeMillis()
    /**
     * Each tick splits mTotalTime into parts, reposts itself, subtracts the elapsed time, and
     * writes the parts to the views. The parts are computed before the subtraction, so each
     * display lags one tick behind. Example: 65,400 ms gives totalSeconds 65, minute 1, second 5
     * and millisecond 400, shown as 01:05:400. Below 1000 ms, totalSeconds is 0, the fields show
     * zeros, and dismiss() also removes the post just made.
     */
    var runnable =object:Runnable{
        override fun run() {
            val totalSeconds = mTotalTime/1000
            if(totalSeconds>0){
                val millisecond = mTotalTime %1000
                val second = totalSeconds%60
                // The %60 wraps minutes at an hour, so 3,700 seconds show as 01 minutes and 40
                // seconds.
                val minute = totalSeconds/60%60
                // nextInt(5) gives 0 to 4, so the next tick waits 0, 100, 200, 300 or 400 ms.
                val delayMills = Random().nextInt(5)*100L
                LogUtils.e("initCountDown",totalSeconds.toString()+"===="+delayMills)
                 mViewBinding!!.dialogContentLayout.postDelayed(this,delayMills );
                // Elapsed wall-clock time since the previous tick is subtracted, so the countdown
                // stays accurate even though the post delay is random. mLastTime is reset when
                // the countdown starts, so the first tick subtracts only the time since that
                // start.
                mTotalTime -= System.currentTimeMillis()-mLastTime;
                mLastTime = System.currentTimeMillis()
                mViewBinding!!.tvMin.text=String.format(Locale.getDefault(),"%02d", minute)
                mViewBinding!!.tvSecond.text=String.format(Locale.getDefault(),"%02d", second)
                mViewBinding!!.tvMillisecond.text=String.format(Locale.getDefault(),"%03d", millisecond)
            }else{
                LogUtils.e("initCountDown","结束")
                mViewBinding!!.tvMin.text="00"
                mViewBinding!!.tvSecond.text="00"
                mViewBinding!!.tvMillisecond.text="000"
                dismiss()
            }
        }
    };

    /**
     * The local time shadows the parameter and holds the remaining duration. Example: a deadline
     * of 700,500 at a current time of 700,000 leaves 500 ms; 500/1000 is 0, so the dialog closes
     * at once.
     */
    private fun startCountDown(currentTime:Long,time:Long){
        val time = time-currentTime
        if(time/1000<=0){
            dismiss()
            return
        }
        mTotalTime=time
        mLastTime = System.currentTimeMillis()
         mViewBinding!!.dialogContentLayout.post(runnable)
    }

/**
 * 关闭弹窗，带上剩余倒计时
 */
 private fun showCloseDialog() {
     // 检查弹窗数据和关闭对话框状态
     if (mData == null || mCloseDialog?.isShowing == true) return

     // 展示关闭窗口
     mCloseDialog = UserPropObtainCloseDialog(mActivity)
     // A new close dialog is built on every open, and it is shown before it receives its data.
     mCloseDialog!!.show()

     // 设置数据变化
     mData!!.time = mTotalTime
     // mData.time is overwritten with mTotalTime, the milliseconds left right now. Because mData
     // is the same object as mUserPropObtainBean, this also changes the bean passed to the
     // constructor.
     mCloseDialog!!.setData(mData!!)

     // 监听关闭窗口事件
     mCloseDialog!!.setOnDialogListener(object : OnDialogListener() {
         // Confirm in the close dialog takes the same route as this dialog's confirm button. A
         // successful call later dismisses both dialogs.
         override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String): Boolean {
             // 请求权限并处理
             requestPermission()
             return false
         }

         override fun onCancel(dialog: AppCompatDialog?, vararg strings: String): Boolean {
             // 关闭窗口
             mCloseDialog?.dismiss()
             // Cancel closes both dialogs, and this dismiss() also stops the countdown.
             dismiss()
             return false
         }
     })
 }


    /**
     * Picks the first checked user, or the first user when none is checked. An empty list shows a
     * toast asking the person to choose a user, and nothing further happens.
     */
    private fun requestPermission(){
        if(mData==null)return
        if(mData?.user?.isEmpty()==true){
            ToastUtils.show("请选择心仪的用户")
            return
        }
        // orElse evaluates mData.user[0] before the search runs; the empty check above keeps that
        // index in range.
        mUserBean = mData!!.user.stream()
            .filter { user -> user.check }
            .findFirst().orElse(mData!!.user[0])
        requestPermissions(1)
    }


    /**
     * The chosen user is stored on LoveApplication before dialing, and AppUserManager's isBoy flag
     * decides which dial method runs.
     */
    private fun startCall(
        voiceOnly: Boolean,
        dialogAction: Int
    ) {
        if(mUserBean==null)return
        LoveApplication.getInstance().setOtherUserBean(mUserBean as UserInfoBean.UserBean?)
        if (AppUserManager.getInstance().isBoy) {
            callBoyDial(mUserBean!!,voiceOnly, dialogAction)
        } else {
            callGirlDial(mUserBean!!,voiceOnly, dialogAction)
        }
    }

    /**
     * 男生端呼叫
     */
    private fun callBoyDial(
        userBean: MsgUserPropObtainBean.UserBean,
        voiceOnly: Boolean,
        dialogAction: Int,
    ) {
        // A userId of zero or below is rejected with a toast before any request is made.
        if (userBean.userId  <= 0) {
            ToastUtils.show("用户不存在")
            return
        }
        // callType is set to VIDEO_NORMAL before the request whatever voiceOnly holds.
        LoveApplication.getInstance().callType = CallType.VIDEO_NORMAL
        mCallViewModel?.callBoyDial(mActivity, userBean.userId , voiceOnly,
            "","",
            object : ResultCallBack() {
                override fun onStart() {
                    super.onStart()
                    // The loading dialog is shown when the request starts and hidden in
                    // onComplete, whether the call succeeded or not.
                    showLoadingDialog(mActivity)
                }

                override fun onComplete(success: Boolean) {
                    super.onComplete(success)
                    hideLoadingDialog(mActivity)
                }

                override fun <T, K> onSuccess(
                    type: Int,
                    code: String?,
                    msg: String?,
                    data: T,
                    errorData: K,
                    vararg ext: Any?
                ) {
                    super.onSuccess(type, code, msg, data, errorData, *ext)
                    // On success, the close dialog and this dialog both close first; the call
                    // screen opens only when data is a CallDialBean.
                    mCloseDialog?.dismiss()
                    dismiss()
                    if (data is CallDialBean) {
                        CallEnterTool.openActivity(mActivity,
                            2,
                            data.channelToken?.platform,
                            11,
                            2,
                            1 ,
                            CallInfoConverter.getCallUser(userBean as UserInfoBean.UserBean),
                            CallInfoConverter.getCallInfo(data));
                    }
                }

                override fun <T, K> onFailed(
                    type: Int, code: String?, msg: String?, data: T, errorData: K,
                    vararg ext: Any?
                ) {
                    super.onFailed(type, code, msg, data, errorData, *ext)
                    // Every failure records the call source and sends an analysis event with the
                    // message before the code is checked. F_BALANCE sets rechargeSource 6 and
                    // F_CALL_BEAN_LIMIT sets 7, and both open the recharge dialog. F_CALL_LIVING
                    // shows an invite with the livingId only when errorData is an EmptyBean. Other
                    // codes get no further handling, and onFailed does not dismiss this dialog.
                    LoveApplication.getInstance().callSource = CallSourceType.TYPE_USER_PROP_OBTAIN
                    AnalysisHelper.callStartEvent(
                        AnalysisEvent.M_NO,msg,AnalysisValue.callTypeText,AnalysisValue.callSourceTypeText);
                    if (code == "F_BALANCE") {
                        LoveApplication.getInstance().rechargeSource =
                            6
                        LoveApplication.getInstance().showRechargeDialog(true)
                    } else if (code == "F_CALL_BEAN_LIMIT") {
                        LoveApplication.getInstance().rechargeSource =
                            7
                        LoveApplication.getInstance().showRechargeDialog(true)
                    } else if (code == "F_CALL_LIVING") { //主播直播中
                        if (errorData is EmptyBean) {
                            CommTool.showInvite(
                                userBean.userId,
                                voiceOnly,
                                msg,
                                errorData.livingId
                            )
                        }
                    }
                }
            })
    }

    /**
     * 女生端呼叫
     *
     */
    private fun callGirlDial(
        userBean: MsgUserPropObtainBean.UserBean,
        voiceOnly: Boolean,
        dialogAction: Int) {
        // Same checks, loading handling and callbacks as callBoyDial, but the request goes through
        // callGirlDial on the view model.
        if (userBean.userId  <= 0) {
            ToastUtils.show("用户不存在")
            return
        }
        LoveApplication.getInstance().callType = CallType.VIDEO_NORMAL
        mCallViewModel?.callGirlDial(mActivity, userBean.userId , voiceOnly,
            "","",
            object : ResultCallBack() {
                override fun onStart() {
                    super.onStart()
                    showLoadingDialog(mActivity)
                }

                override fun onComplete(success: Boolean) {
                    super.onComplete(success)
                    hideLoadingDialog(mActivity)
                }

                override fun <T, K> onSuccess(
                    type: Int, code: String?, msg: String?, data: T, errorData: K,
                    vararg ext: Any?
                ) {
                    super.onSuccess(type, code, msg, data, errorData, *ext)
                    mCloseDialog?.dismiss()
                    dismiss()
                    if (data is CallDialBean) {
                        CallEnterTool.openActivity(mActivity,
                            2,
                            data.channelToken?.platform,
                            11,
                            2,
                            1 ,
                            CallInfoConverter.getCallUser(userBean as UserInfoBean.UserBean),
                            CallInfoConverter.getCallInfo(data));

                    }
                }

                override fun <T, K> onFailed(
                    type: Int, code: String?, msg: String?, data: T, errorData: K,
                    vararg ext: Any?
                ) {
                    super.onFailed(type, code, msg, data, errorData, *ext)
                    // Failure handling matches callBoyDial: the call source and analysis event
                    // come first, then the same three codes are checked.
                    LoveApplication.getInstance().callSource = CallSourceType.TYPE_USER_PROP_OBTAIN
                    AnalysisHelper.callStartEvent(
                        AnalysisEvent.M_NO,msg,AnalysisValue.callTypeText,AnalysisValue.callSourceTypeText);
                    if (code == "F_BALANCE") {
                        LoveApplication.getInstance().rechargeSource =
                            6
                        LoveApplication.getInstance().showRechargeDialog(true)
                    } else if (code == "F_CALL_BEAN_LIMIT") {
                        LoveApplication.getInstance().rechargeSource =
                            7
                        LoveApplication.getInstance().showRechargeDialog(true)
                    } else if (code == "F_CALL_LIVING") { //主播直播中
                        if (errorData is EmptyBean) {
                            CommTool.showInvite(
                                userBean.userId,
                                voiceOnly,
                                msg,
                                errorData.livingId
                            )
                        }
                    }
                }
            }
            )
    }

    //请求视频通话所需的相机和麦克风权限
    private fun requestPermissions(requestType: Int) {
        // Only requestType 1 is handled; any other value does nothing.
        if (requestType == 1) {
            PermissionAnyUtils.requestPermissions(mActivity,
                PERMISSION_CAMERA_AUDIO, "你还没有开启相机"+"和麦克风权限，开启后即可视频通话",
                object : OnPermissionListener() {
                    override fun onAgree(
                        fromOnly: Int,
                        callbackMap: Map<String, Boolean>,
                        agreePermissions: List<String>,
                        disagreePermissions: List<String>
                    ) {
                        super.onAgree(
                            fromOnly,
                            callbackMap,
                            agreePermissions,
                            disagreePermissions
                        )
                        // The call starts from onAgree with voiceOnly false and dialogAction 0, so
                        // it is always requested as a video call.
                        startCall(false, 0)
                    }
                })
        }

    }


}
