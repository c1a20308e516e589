/*
 * Lets the user narrow a list by age range, height range and marriage options, then hands the
 * chosen filter back to the caller as a serialized HomeFilterBean under "key_home_filter".
 * initView reads the full bounds and any incoming filter, then init copies that filter into
 * working fields, positions both range sliders and rebuilds the marriage list. Slider listeners
 * keep the current selection fields and their labels in step. Confirm runs search for VIP users
 * and otherwise opens a recharge dialog, while cancel drops the filter and resets everything to
 * full range. A VIP recharge event over EventBus refreshes the stored user info.
 */
package com.selsano.www.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityHomeBoyFilterBinding
import com.selsano.www.dialog.RechargeVipDialog
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.home.adapter.MarriageAdapter
import com.selsano.www.home.bean.HomeFilterBean
import com.selsano.www.home.bean.MarriageBean
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.presenter.UserPresenter
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeBoyFilterActivity : BaseAppCompatActivity<ActivityHomeBoyFilterBinding, IBaseView, UserPresenter>(), IBaseView,
    View.OnClickListener {

    /**
     * Full age bounds from the first two entries of the age resource array; a selection equal to
     * both is shown and treated as no age limit.
     */
    private var mStartAge = 0
    private var mEndAge = 0
    /**
     * Full height bounds, read and used the same way as the age bounds.
     */
    private var mStartHigh = 0
    private var mEndHigh = 0
    /**
     * Current selection, written by updateAge and updateHigh and copied into the result by search.
     */
    private var mMinAge = 0
    private var mMaxAge = 0
    private var mMinHigh = 0
    private var mMaxHigh = 0
    /**
     * Set in init to the filter bean's own marriages list, so the clear and add in search change
     * that same list object.
     */
    private var mSelectMarriageList: MutableList<MarriageBean>? = null
    private var mAdapter: MarriageAdapter? = null
    private var mHomeFilterBean: HomeFilterBean? = null

    private val mUserViewModel: UserViewModel by viewModels()
    private val mMarriageList: MutableList<MarriageBean> = mutableListOf()
    /**
     * Every marriage option label from resources; setMarriageData turns each one into one
     * MarriageBean.
     */
    private var mLocalMarriageList: MutableList<String> = mutableListOf()

    override fun getViewBinding(): ActivityHomeBoyFilterBinding {
        // The screen's layout is inflated into the title layout's root and attached there.
        return ActivityHomeBoyFilterBinding.inflate(layoutInflater, mTitleBinding.root as ViewGroup, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun initClickViews(): Array<View>? {
        return arrayOf(
            mViewBinding!!.homeBoyFilterCancel,
            mViewBinding!!.homeBoyFilterConfirm
        )
    }

    override fun initView() {
        super.initView()
        setTitleName("筛选")
        addOnClickListener(this)
        EventBus.getDefault().register(this)
        val bundle = intent.extras
        if (bundle != null) {
            // A filter from the caller restores the previous choices; without one, init builds a
            // default that spans the full ranges.
            mHomeFilterBean = bundle.getSerializable("key_home_filter") as HomeFilterBean?
        }
        initRecyclerView()
        // Only indexes 0 and 1 are read, as lower and upper bound.
        val ageArray = resources.getIntArray(R.array.array_range_slider_age)
        val highArray = resources.getIntArray(R.array.array_range_slider_high)
        mStartAge = ageArray[0]
        mEndAge = ageArray[1]
        mStartHigh = highArray[0]
        mEndHigh = highArray[1]

        val marriageArray = resources.getStringArray(R.array.array_marriage)
        mLocalMarriageList.clear()
        mLocalMarriageList = listOf(*marriageArray) as MutableList<String>
        // init runs last because it needs the bounds, the marriage labels and the adapter set up
        // above.
        init()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.home_boy_filter_cancel -> {
                // With the filter cleared, init builds a fresh default, so both sliders return to
                // full range and no marriage option stays checked.
                mHomeFilterBean = null
                init()
            }
            R.id.home_boy_filter_confirm -> {
                if (AppUserManager.getInstance().isVip()) {
                    search()
                } else {
                    RechargeVipDialog(mContext as FragmentActivity, true, "高级筛选").show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Slider listeners are removed and the EventBus subscription ended so neither calls back
        // after the screen is gone.
        mViewBinding?.homeBoyFilterAgeSlider?.clearOnChangeListeners()
        mViewBinding?.homeBoyFilterHeightSlider?.clearOnChangeListeners()
        EventBus.getDefault().unregister(this)
    }

    // EventBus 接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(event: ChatMessageEvent<*>) {
        // The constant is the subject and the event's type is the branch, so the refresh runs only
        // when the type equals the VIP recharge type.
        when (ChatMessageEvent.EVENT_TYPE_RECHARGE_VIP_SUCCESS) {
            event.type -> {
                ToastUtils.debugShow("充值成功，刷新装扮")
                getSelfUserInfo()
            }
        }
    }

    private fun getSelfUserInfo() {
        mUserViewModel.getUserInfo(this, AppUserManager.getInstance().myUid, false,
            object : ResultCallBack() {
                override fun <T, K> onSuccess(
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
                    // The success data is cast straight to UserInfoBean and saved as the current
                    // user's info.
                    val userInfoBean = data as UserInfoBean
                    AppUserManager.getInstance().saveUserInfo(
                        userInfoBean
                    )
                }
            })
    }

    private fun initRecyclerView() {
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        mAdapter = MarriageAdapter()
        mViewBinding?.listRecycler?.adapter = mAdapter
    }

    /**
     * An option is checked when its label equals the text of any selected bean; with labels A, B,
     * C and a saved selection holding B, only B comes out checked.
     */
    private fun setMarriageData() {
        mMarriageList.clear()
        mLocalMarriageList.forEach { item ->
            val marriageBean = MarriageBean()
            marriageBean.text = item
            mSelectMarriageList!!.forEach { select ->
                if (item == select.text) {
                    marriageBean.isCheck = true
                }
            }
            mMarriageList.add(marriageBean)
        }
        mAdapter?.setList(mMarriageList)
    }

    private fun initRangeAge() {
        updateAge(mMinAge, mMaxAge)
        mViewBinding?.homeBoyFilterAgeSlider?.setValues(mMinAge.toFloat(), mMaxAge.toFloat())
        mViewBinding?.homeBoyFilterAgeSlider?.addOnChangeListener { slider, value, fromUser ->
            LogUtils.debug("==slider==", "$fromUser" + "==onValueChange==" + value + "==" + slider.values)
            // Both thumbs are read from slider.values rather than from the single changed value,
            // so the label always reflects the whole range.
            val start = slider.values[0]
            val end = slider.values[1]
            // Float values are truncated by toInt, so 24.9 becomes 24.
            updateAge(start.toInt(), end.toInt())
        }
    }

    private fun initRangeHigh() {
        updateHigh(mMinHigh, mMaxHigh)
        mViewBinding?.homeBoyFilterHeightSlider?.setValues(mMinHigh.toFloat(), mMaxHigh.toFloat())
        mViewBinding?.homeBoyFilterHeightSlider?.addOnChangeListener { slider, value, fromUser ->
            LogUtils.debug("==slider==", "$fromUser" + "==onValueChange==" + value + "==" + slider.values)
            val start = slider.values[0]
            val end = slider.values[1]
            updateHigh(start.toInt(), end.toInt())
        }
    }

    /**
     * Label rules, with bounds of 18 and 60 as an example: (18, 60) shows the unlimited text, (18,
     * 30) the "down" text with 30, (25, 60) the "up" text with 25, and (25, 30) the range text.
     * The fixed 18 applies only when the start sits at the lower bound: an end of 18 or less then
     * shows the start value as a single age.
     */
    private fun updateAge(startValue: Int, endValue: Int) {
        mMinAge = startValue
        mMaxAge = endValue
        mViewBinding?.homeBoyFilterAgeText?.apply {
            if (startValue == mStartAge && endValue == mEndAge) {
                this.text = "不限"
            } else if (startValue == mStartAge) {
                if (endValue <= 18) {
                    this.text = "%s岁".format(startValue)
                } else {
                    this.text = getString(R.string.boy_filter_age_down).format(endValue)
                }
            } else if (endValue == mEndAge) {
                this.text = getString(R.string.boy_filter_age_up).format(startValue)
            } else {
                this.text = getString(R.string.boy_filter_age_range).format(startValue, endValue)
            }
        }
    }

    /**
     * Same label rules as updateAge, without the single-age case.
     */
    private fun updateHigh(startValue: Int, endValue: Int) {
        mMinHigh = startValue
        mMaxHigh = endValue
        mViewBinding?.homeBoyFilterHeightText?.apply {
            if (startValue == mStartHigh && endValue == mEndHigh) {
                this.text = "不限"
            } else if (startValue == mStartHigh) {
                this.text = getString(R.string.boy_filter_height_down).format(endValue)
            } else if (endValue == mEndHigh) {
                this.text = getString(R.string.boy_filter_height_up).format(startValue)
            } else {
                this.text = getString(R.string.boy_filter_height_range).format(startValue, endValue)
            }
        }
    }

    /**
     * A null filter is first replaced by a default spanning the full bounds with an empty marriage
     * list, so the working fields always come from a bean.
     */
    private fun init() {
        if (null == mHomeFilterBean) {
            mHomeFilterBean = HomeFilterBean().apply {
                this.startAge = mStartAge
                this.endAge = mEndAge
                this.startHigh = mStartHigh
                this.endHigh = mEndHigh
                this.marriages = mutableListOf()
            }
        }
        mHomeFilterBean?.let {
            mMinAge = it.startAge
            mMaxAge = it.endAge
            mMinHigh = it.startHigh
            mMaxHigh = it.endHigh
            mSelectMarriageList = it.marriages
        }
        initRangeAge()
        initRangeHigh()
        setMarriageData()
    }

    private fun search() {
        // The selection is rebuilt from the adapter's checked items, because the adapter's beans
        // hold the latest check state.
        mSelectMarriageList?.clear()
        mAdapter?.data!!.forEach { marriageBean ->
            if (marriageBean.isCheck) {
                mSelectMarriageList?.add(marriageBean)
            }
        }
        if (null == mHomeFilterBean) {
            mHomeFilterBean = HomeFilterBean()
        }
        mHomeFilterBean?.let {
            // True only when both ranges sit at their full bounds and no marriage option is
            // checked; any one narrowed condition makes isSearch true. The infix and on Booleans
            // evaluates both sides.
            val isNoCondition = ((mMinAge == mStartAge && mMaxAge == mEndAge)
                    && (mMinHigh == mStartHigh && mMaxHigh == mEndHigh)) and
                    mSelectMarriageList?.isEmpty()!!
            it.isSearch = isNoCondition.not()
            it.startAge = mMinAge
            it.endAge = mMaxAge
            it.startHigh = mMinHigh
            it.endHigh = mMaxHigh
            it.marriages = mSelectMarriageList
        }
        // The filter goes back under the same key it was read from in initView, so the caller can
        // pass it in again to restore this state.
        val bundle = Bundle()
        bundle.putSerializable("key_home_filter", mHomeFilterBean)
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * This screen takes no action on presenter results.
     */
    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K
    ) {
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

    override fun <T, K> onSuccess(type: Int, code: String, message: String, data: T, errData: K, vararg objects: Any?) {

    }

    override fun <K> onFailed(type: Int, code: String, message: String, errData: K, vararg objects: Any?) {

    }

    /**
     * Loading state is not shown on this screen.
     */
    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {

    }
}
