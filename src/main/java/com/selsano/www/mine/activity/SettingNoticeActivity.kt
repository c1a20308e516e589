/*
 * Shows the notification settings screen. The switches for messages, sound, vibration, the top
 * floating tip, its detail and close-friend online are read from and written to NoticeManager,
 * while the recommendation switches are read and changed through AppRequestUtils server calls. A
 * row tap goes through onClick to a change method: turning a switch on sets it directly, and
 * turning it off usually asks first in one shared CommVerticalDialog, whose confirm unchecks the
 * switch. Saving is done only in the OnCheckedChangeListeners set in initSwitch, which also update
 * the row text and dependent layouts, so other code changes a setting by setting isChecked.
 */
package com.selsano.www.mine.activity

import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivitySettingNoticeBinding
import com.selsano.www.manager.AppUserManager
import com.selsano.www.manager.NoticeManager
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.utils.AppRequestUtils
import com.fenlenia.comm.dialog.CommVerticalDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.gone
import com.fenlenia.comm.utils.visible

class SettingNoticeActivity : BaseAppCompatActivity<ActivitySettingNoticeBinding, IBaseView, UserPresenter>(),
    IBaseView, View.OnClickListener {
    /**
     * Created on first use by showCommDialog and reused for every confirmation afterwards;
     * dismissed and set back to null in onDestroyed.
     */
    private var mCommDialog: CommVerticalDialog? = null
    /**
     * Filled from AppUserManager once, during initView.
     */
    private var mIsBoy: Boolean = true

    /**
     * The inflated layout is attached to mTitleBinding.root, so the screen's content is added as a
     * child of that view rather than set on its own.
     */
    override fun getViewBinding(): ActivitySettingNoticeBinding = ActivitySettingNoticeBinding.inflate(layoutInflater, mTitleBinding.root, true)

    override fun createView(): IBaseView = this

    override fun createPresenter(): UserPresenter = UserPresenter(this)

    /**
     * Gives the ten tappable rows whose clicks are routed to onClick; when the binding is not
     * available it falls back to the base class's list.
     */
    override fun initClickViews(): Array<View>? {
        mViewBinding?.run {
            return arrayOf(viewMsgMaster,viewMsgSound,viewMsgVibrate,viewMsgTopTips,viewMsgTopDetail,viewFriendOnline, viewRecommend0, viewRecommend1, viewRecommend2, viewRecommend3)
        }
        return super.initClickViews()
    }

    override fun initView() {
        super.initView()
        setTitleName("通知设置")
        addOnClickListener(this)

        mIsBoy = AppUserManager.getInstance().isBoy()

        // initSwitch must run first: it loads saved values and then attaches the listeners, so the
        // server values that refreshRecommend sets on the recommendation switches are saved into
        // NoticeManager by those listeners.
        initSwitch()
        refreshRecommend()
    }

    /**
     * Each row tap goes to a change method that decides whether to flip the switch at once, ask in
     * the dialog, or send a request; the switches' own listeners do the saving.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.viewMsgMaster -> changeMsgSwitch()
            R.id.viewMsgSound -> changeSoundSwitch()
            R.id.viewMsgVibrate -> changeVibratorSwitch()
            R.id.viewMsgTopTips -> changeTopTipSwitch()
            R.id.viewMsgTopDetail -> changeTopDetailSwitch()
            R.id.viewFriendOnline -> changeFriendOnlineSwitch()

            R.id.viewRecommend0 -> changeRecommend0Switch()
            R.id.viewRecommend1 -> changeRecommend1Switch()
            R.id.viewRecommend2 -> changeRecommend2Switch()
            R.id.viewRecommend3 -> changeRecommend3Switch()
        }
    }

    private fun initSwitch(){
        // 消息开关
        val noticeMsg = NoticeManager.getInstance().isNoticeMsg()
        // 声音开关
        val noticeSound = NoticeManager.getInstance().isNoticeSound()
        // 震动开关
        val noticeVibrator = NoticeManager.getInstance().isNoticeVibrator()
        // 顶部浮窗开关
        val noticeTopTip = NoticeManager.getInstance().isNoticeTopTip()
        // 顶部浮窗详情开关
        val noticeTopDetail = NoticeManager.getInstance().isNoticeTopDetail()
        // 亲密好友上线
        val friendOnline = NoticeManager.getInstance().isFriendOnline()
        // Dumps every saved switch value at debug level, including the four recommendation values
        // held by NoticeManager, which this method does not apply to the switches.
        LogUtils.debug(TAG, """
            App通知开关：$noticeMsg
            声音开关：$noticeSound
            震动开关：$noticeVibrator
            顶部浮窗开关：$noticeTopTip
            顶部浮窗详情开关：$noticeTopDetail
            亲密好友上线：$friendOnline
            个性化推荐：${NoticeManager.getInstance().isNoticeRecommend0()}
            缘分推荐：${NoticeManager.getInstance().isNoticeRecommend1()}
            视频匹配：${NoticeManager.getInstance().isNoticeRecommend2()}
            缘分牵线：${NoticeManager.getInstance().isNoticeRecommend3()}
            """.trimIndent()
        )
        // isChecked is set before any listener is attached, so loading the saved values does not
        // write them back to NoticeManager or fire the dialog logic.
        mViewBinding?.switchMsgMaster?.isChecked = noticeMsg
        mViewBinding?.switchMsgSound?.isChecked = noticeSound
        mViewBinding?.switchMsgVibrate?.isChecked = noticeVibrator
        mViewBinding?.switchMsgTopTips?.isChecked = noticeTopTip
        mViewBinding?.switchMsgTopDetail?.isChecked = noticeTopDetail
        mViewBinding?.switchFriendOnline?.isChecked = friendOnline

        // The master value decides whether the sound, vibration and layout2 rows are visible; the
        // texts use the same type numbers as the listeners, 1 for the master through 6 for
        // close-friend online.
        changeAllSwitch(noticeMsg)
        changeContentText(1, noticeMsg)
        changeContentText(2, noticeSound)
        changeContentText(3, noticeVibrator)
        changeContentText(4, noticeTopTip)
        changeContentText(5, noticeTopDetail)
        changeContentText(6, friendOnline)

        // 消息开关
        mViewBinding?.switchMsgMaster?.setOnCheckedChangeListener { _, check ->
            NoticeManager.getInstance().setNoticeMsg(check)

            // Turning the master off only hides the dependent rows; the sound and vibration values
            // saved for them stay as they were.
            changeAllSwitch(check)
            changeContentText(1, check)
        }
        // 声音开关
        mViewBinding?.switchMsgSound?.setOnCheckedChangeListener { _, check ->
            NoticeManager.getInstance().setNoticeSound(check)
            changeContentText(2, check)
        }
        // 震动开关
        mViewBinding?.switchMsgVibrate?.setOnCheckedChangeListener { _, check ->
            NoticeManager.getInstance().setNoticeVibrator(check)
            changeContentText(3, check)
        }
        // 顶部浮窗开关
        mViewBinding?.switchMsgTopTips?.setOnCheckedChangeListener { _, check ->
            NoticeManager.getInstance().setNoticeTopTip(check)
            changeContentText(4, check)
        }
        // 顶部浮窗详情
        mViewBinding?.switchMsgTopDetail?.setOnCheckedChangeListener { _, check ->
            NoticeManager.getInstance().setNoticeTopDetail(check)
            changeContentText(5, check)
        }
        // 亲密好友上线
        mViewBinding?.switchFriendOnline?.setOnCheckedChangeListener {  _, check ->
            NoticeManager.getInstance().setFriendOnline(check)
            changeContentText(6, check)
        }
        // 个性化推荐
        mViewBinding?.switchRecommend0?.setOnCheckedChangeListener {  _, check ->
            NoticeManager.getInstance().setNoticeRecommend0(check)
            // The recommendation switches save through these listeners too, so any code that sets
            // them, including refreshRecommend and openRecommendAll, also writes the value into
            // NoticeManager and updates the text for types 7 to 10.
            changeContentText(7, check)
        }
        // 缘分推荐
        mViewBinding?.switchRecommend1?.setOnCheckedChangeListener {  _, check ->
            NoticeManager.getInstance().setNoticeRecommend1(check)
            changeContentText(8, check)
        }
        // 视频匹配
        mViewBinding?.switchRecommend2?.setOnCheckedChangeListener {  _, check ->
            NoticeManager.getInstance().setNoticeRecommend2(check)
            changeContentText(9, check)
        }
        // 缘分牵线
        mViewBinding?.switchRecommend3?.setOnCheckedChangeListener {  _, check ->
            NoticeManager.getInstance().setNoticeRecommend3(check)
            changeContentText(10, check)
        }
    }

    /**
     * If the master is on, ask first with type 1 before turning it off; if it is off, turn it on
     * directly, which fires the listener that saves it and shows the dependent rows.
     */
    private fun changeMsgSwitch(){
        val binding = mViewBinding ?: return
        if(binding.switchMsgMaster.isChecked){
            showCommDialog(1)
        }else{
            binding.switchMsgMaster.isChecked=true
        }
    }

    /**
     * Picks the description for a switch type: the on state shows the matching _close string and
     * the off state the _open string. Type 4 also shows the top-detail row only while the top tip
     * is on. Types outside 1 to 10 change nothing.
     */
    private fun changeContentText(type: Int, check: Boolean){
        when(type){
            1 -> mViewBinding?.contentMsgMaster?.setText(if (check) R.string.notice_master_close else R.string.notice_master_open)
            2 -> mViewBinding?.contentMsgSound?.setText(if (check) R.string.notice_sound_close else R.string.notice_sound_open)
            3 -> mViewBinding?.contentMsgVibrate?.setText(if (check) R.string.notice_vibrate_close else R.string.notice_vibrate_open)
            4 -> {
                mViewBinding?.contentMsgTopTips?.setText(if (check) R.string.notice_top_tips_close else R.string.notice_top_tips_open)
                mViewBinding?.msgTopDetailLayout?.visibility = if (check) View.VISIBLE else View.GONE
            }
            5 -> mViewBinding?.contentMsgTopDetail?.setText(if (check) R.string.notice_top_detail_close else R.string.notice_top_detail_open)
            6 -> mViewBinding?.contentFriendOnline?.setText(if (check) R.string.notice_friend_online_close else R.string.notice_friend_online_open)
            7 -> mViewBinding?.contentRecommend0?.setText(if (check) R.string.notice_recommend_close else R.string.notice_recommend_open)
            8 -> mViewBinding?.tvRecommendContent1?.setText(if (check) R.string.notice_recommend1_close else R.string.notice_recommend1_open)
            9 -> mViewBinding?.tvRecommendContent2?.setText(if (check) R.string.notice_recommend2_close else R.string.notice_recommend2_open)
            10 -> mViewBinding?.tvRecommendContent3?.setText(if (check) R.string.notice_recommend3_close else R.string.notice_recommend3_open)
        }
    }

    /**
     * Same pattern as the master row, with dialog type 2 when turning sound off.
     */
    private fun changeSoundSwitch(){
        val binding = mViewBinding ?: return
        if(binding.switchMsgSound.isChecked){
            showCommDialog(2)
        }else{
            binding.switchMsgSound.isChecked = true
        }
    }

    /**
     * Same pattern, with dialog type 3 when turning vibration off.
     */
    private fun changeVibratorSwitch(){
        val binding = mViewBinding ?: return
        if(binding.switchMsgVibrate.isChecked){
            showCommDialog(3)
        }else{
            binding.switchMsgVibrate.isChecked = true
        }
    }

    /**
     * Same pattern, with dialog type 4; confirming also hides the top-detail row.
     */
    private fun changeTopTipSwitch(){
        val binding = mViewBinding ?: return
        if(binding.switchMsgTopTips.isChecked){
            showCommDialog(4)
        }else{
            binding.switchMsgTopTips.isChecked = true
        }
    }

    /**
     * The top-detail switch flips in both directions without a confirmation dialog, so type 5 of
     * showCommDialog is not reached from here.
     */
    private fun changeTopDetailSwitch(){
        val binding = mViewBinding ?: return
        binding.switchMsgTopDetail.isChecked = !binding.switchMsgTopDetail.isChecked
    }

    /**
     * Same pattern, with dialog type 6 when turning close-friend online off.
     */
    private fun changeFriendOnlineSwitch(){
        val binding = mViewBinding ?: return
        if(binding.switchFriendOnline.isChecked){
            showCommDialog(6)
        }else{
            binding.switchFriendOnline.isChecked = true
        }
    }

    /**
     * Turning the recommendation master off asks first with type 7 and is completed by
     * openRecommendAll(false); turning it on goes straight to openRecommendAll(true), which sends
     * a request.
     */
    private fun changeRecommend0Switch(){
        val binding = mViewBinding ?: return
        if(binding.switchRecommend0.isChecked){
            showCommDialog(7)
        }else{
            // 打开推荐
            openRecommendAll(true)
        }
    }

    /**
     * Sends the opposite of the current state with state 3 and applies only the value the callback
     * reports, so the switch is not flipped locally before the request answers; no dialog is shown
     * in either direction.
     */
    private fun changeRecommend1Switch(){
        val binding = mViewBinding ?: return
        val check = binding.switchRecommend1.isChecked
        AppRequestUtils.openFateMatch(activity = this, null, open = !check, state = 3){ open ->
            mViewBinding?.switchRecommend1?.isChecked = open
        }
    }

    /**
     * Same as changeRecommend1Switch, with state 2 for switchRecommend2.
     */
    private fun changeRecommend2Switch(){
        val binding = mViewBinding ?: return
        val check = binding.switchRecommend2.isChecked
        AppRequestUtils.openFateMatch(activity = this, null, open = !check, state = 2){ open ->
            mViewBinding?.switchRecommend2?.isChecked = open
        }
    }

    /**
     * Same as changeRecommend1Switch, with state 4 for switchRecommend3.
     */
    private fun changeRecommend3Switch(){
        val binding = mViewBinding ?: return
        val check = binding.switchRecommend3.isChecked
        AppRequestUtils.openFateMatch(activity = this, null, open = !check, state = 4){ open ->
            mViewBinding?.switchRecommend3?.isChecked = open
        }
    }

    /**
     * Shows or hides the rows that depend on the message master: sound, vibration and layout2.
     */
    private fun changeAllSwitch(check: Boolean){
        val binding = mViewBinding ?: return
        if(check) {
            binding.msgSoundLayout.visibility = View.VISIBLE
            binding.msgVibrateLayout.visibility = View.VISIBLE
            binding.layout2.visibility = View.VISIBLE
        }else{
            binding.msgSoundLayout.visibility = View.GONE
            binding.msgVibrateLayout.visibility = View.GONE
            binding.layout2.visibility = View.GONE
        }
    }

    /**
     * Asks before turning a setting off. The type picks the message, for example type 3 shows
     * notice_vibrate_close; an unknown type maps to 0 and the method returns without showing
     * anything.
     */
    private fun showCommDialog(type: Int){
        val resId: Int = when (type) {
            // 通知开关
            1 -> R.string.notice_master_close
            // 声音通知
            2 -> R.string.notice_sound_close
            // 震动提醒
            3 -> R.string.notice_vibrate_close
            // 显示顶部浮窗
            4 -> R.string.notice_top_tips_close
            // 顶部浮窗详情
            5 -> R.string.notice_top_detail_close
            // 亲密好友开关
            6 -> R.string.notice_friend_online_close
            // 个性化推荐
            7 -> R.string.notice_recommend_close
            8 -> R.string.notice_recommend1_close
            9 -> R.string.notice_recommend2_close
            10 -> R.string.notice_recommend3_close

            else -> 0
        }
        if(resId ==0){
            return
        }
        // One dialog instance is shared: each call sets a new listener in place of the old one, so
        // confirm acts on the type of the latest call.
        if(mCommDialog == null){
            mCommDialog = CommVerticalDialog(this)
        }
        mCommDialog?.run {
            show()
            setTitleText("温馨提示")
            setContentText(resId)
            setOnDialogListener(object : OnDialogListener() {
                // Confirm only unchecks the matching switch; its checked-change listener then
                // saves the value and updates the text.
                override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                    when(type){
                        1 -> {
                            this@SettingNoticeActivity.mViewBinding?.switchMsgMaster?.isChecked =false
                        }
                        2 -> {
                            this@SettingNoticeActivity.mViewBinding?.switchMsgSound?.isChecked =false
                        }
                        3 -> {
                            this@SettingNoticeActivity.mViewBinding?.switchMsgVibrate?.isChecked =false
                        }
                        4 -> {
                            this@SettingNoticeActivity.mViewBinding?.switchMsgTopTips?.isChecked =false
                            // The type 4 listener hides this row as well when the switch goes off;
                            // hiding it here keeps the row gone even if the switch was already
                            // unchecked.
                            this@SettingNoticeActivity.mViewBinding?.msgTopDetailLayout?.visibility=View.GONE
                        }
                        5 -> {
                            this@SettingNoticeActivity.mViewBinding?.switchMsgTopDetail?.isChecked =false
                        }
                        6 -> {
                            this@SettingNoticeActivity.mViewBinding?.switchFriendOnline?.isChecked =false
                        }
                        7 -> {
                            // Closing the recommendation master goes through openRecommendAll,
                            // which may send a request instead of unchecking switchRecommend0
                            // directly.
                            openRecommendAll(false)
                        }
                        8 -> {
                            this@SettingNoticeActivity.mViewBinding?.switchRecommend1?.isChecked =false
                        }
                        9 -> {
                            this@SettingNoticeActivity.mViewBinding?.switchRecommend2?.isChecked =false
                        }
                        10 -> {
                            this@SettingNoticeActivity.mViewBinding?.switchRecommend3?.isChecked =false
                        }
                    }
                    // Returns whatever the base listener returns for this confirm.
                    return super.onConfirm(dialog, *strings)
                }
            })
        }
    }

    /**
     * Dismisses the shared dialog so it is not left showing after the screen is destroyed, and
     * drops the reference.
     */
    override fun onDestroyed() {
        super.onDestroyed()
        mCommDialog?.dismiss()
        mCommDialog = null
    }

    /**
     * Opens or closes all recommendations together. Closing while all three sub-switches are
     * already off only hides the sub-rows and unchecks the master locally, with no request.
     */
    fun openRecommendAll(open: Boolean){
        val binding = mViewBinding ?: return
        val recommend1Open = binding.switchRecommend1.isChecked
        val recommend2Open = binding.switchRecommend2.isChecked
        val recommend3Open = binding.switchRecommend3.isChecked

        if(!open && !recommend1Open && !recommend2Open && !recommend3Open){
            binding.recommendLayout1.gone()
            binding.recommendLayout2.gone()
            binding.recommendLayout3.gone()
            binding.switchRecommend0.isChecked =false
            return
        }

        // 请求开关
        //（type=2代表视频匹配，type=3代表缘分推荐，type=4代表缘分牵线）
        var type = 0
        // The state sent comes from the sub-switches: only 1 or 3 on gives 1, only 2 on gives 2, 2
        // together with 1 or 3 gives 0, and none on, which can only happen when opening, gives 0.
        if(recommend1Open || recommend3Open){
            type = 1
        }
        if(recommend2Open){
            if(type==1){
                type = 0
            }else{
                type = 2
            }
        }

        // The callback applies the reported state to the master and all three sub-switches, then
        // refreshRecommend asks the server again and sets each sub-switch to its own value.
        AppRequestUtils.openFateMatch(activity = this, null, open = open, state = type){ isOpen ->
            if(isOpen) {
                mViewBinding?.recommendLayout1?.visible()
                mViewBinding?.recommendLayout2?.visible()
                mViewBinding?.recommendLayout3?.visible()
            }else{
                mViewBinding?.recommendLayout1?.gone()
                mViewBinding?.recommendLayout2?.gone()
                mViewBinding?.recommendLayout3?.gone()
            }
            mViewBinding?.switchRecommend0?.isChecked = isOpen
            mViewBinding?.switchRecommend1?.isChecked = isOpen
            mViewBinding?.switchRecommend2?.isChecked = isOpen
            mViewBinding?.switchRecommend3?.isChecked = isOpen

            // 刷新推荐开关
            refreshRecommend()
        }
    }

    /**
     * Reads the three recommendation states from the server. layout4 becomes visible only once the
     * callback runs, and the master is on when any of the three is on: for false, true, false the
     * master and the sub-rows turn on with only switchRecommend2 checked.
     */
    private fun refreshRecommend(){
        AppRequestUtils.getSettingComm(
            this,
            null
        ) { open1, open2, open3 ->
            mViewBinding?.layout4?.visible()
            val isOpen = open1 || open2 || open3
            if(isOpen) {
                mViewBinding?.recommendLayout1?.visible()
                mViewBinding?.recommendLayout2?.visible()
                mViewBinding?.recommendLayout3?.visible()
            }else{
                mViewBinding?.recommendLayout1?.gone()
                mViewBinding?.recommendLayout2?.gone()
                mViewBinding?.recommendLayout3?.gone()
            }
            mViewBinding?.switchRecommend0?.isChecked = isOpen
            mViewBinding?.switchRecommend1?.isChecked = open1
            mViewBinding?.switchRecommend2?.isChecked = open2
            mViewBinding?.switchRecommend3?.isChecked = open3
        }
    }

    /**
     * The IBaseView loading and result callbacks below are left empty; the requests sent from this
     * screen use the lambda callbacks of AppRequestUtils.
     */
    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {

    }

    override fun <K : Any?> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K?
    ) {

    }

    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T?,
        errData: K?
    ) {

    }

    override fun <T : Any?, K : Any?> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
        vararg objects: Any?
    ) {

    }

    override fun <K : Any?> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K?,
        vararg objects: Any?
    ) {

    }

    companion object {
        /**
         * Log tag for the state dump written in initSwitch.
         */
        private const val TAG = "SettingNotice"
    }
}
