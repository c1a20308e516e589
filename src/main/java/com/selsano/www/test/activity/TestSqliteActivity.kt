/*
 * A debug screen whose buttons drive the database helper singleton DBOpenUtils. initView registers
 * this activity as the click listener and opens the helper with the context, the string
 * "test_chat1" and the number 1. onDestroy tears the helper down, so helper calls are only made
 * between those two points. onClick maps each button id to a private handler. btn1, btn2, btn4,
 * btn5 and btn11 call the helper's insert, size, query, inserts and deleteAll; btn5 takes its
 * count from the edit field. The presenter callbacks have no bodies.
 */
package com.selsano.www.test.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityTestSqliteBinding
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.test.DBOpenUtils
import com.fenlenia.comm.listener.IBaseView

class TestSqliteActivity :
    BaseAppCompatActivity<ActivityTestSqliteBinding, IBaseView, UserPresenter>(), IBaseView,
    View.OnClickListener {

    companion object {
        fun openActivity(activity: Activity) {
            activity.startActivity(Intent(activity, TestSqliteActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivityTestSqliteBinding {
        // Passing mTitleBinding.root with attachToRoot true makes this layout a child of the base
        // class's title layout rather than a standalone root.
        return ActivityTestSqliteBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView = this

    override fun createPresenter(): UserPresenter = UserPresenter(this)

    override fun initClickViews(): Array<View?> {
        // Each !! throws NullPointerException if mViewBinding is still null when the base class
        // asks for the click views.
        return arrayOf(
            mViewBinding?.btn1!!,
            mViewBinding?.btn2!!,
            mViewBinding?.btn3!!,
            mViewBinding?.btn4!!,
            mViewBinding?.btn5!!,
            mViewBinding?.btn6!!,
            mViewBinding?.btn7!!,
            mViewBinding?.btn8!!,
            mViewBinding?.btn9!!,
            mViewBinding?.btn10!!,
            mViewBinding?.btn11!!,
            mViewBinding?.btn12!!,
            mViewBinding?.btn13!!,
            mViewBinding?.btn14!!,
            mViewBinding?.btn15!!,
            mViewBinding?.btn16!!,
            mViewBinding?.btn17!!,
            mViewBinding?.btn18!!,
            mViewBinding?.btn19!!,
            mViewBinding?.btn20!!,
        )
    }

    override fun initView() {
        super.initView()
        setTitleName("Sqlite")
        // Clicks on the registered views arrive in onClick below.
        addOnClickListener(this)
        // The helper is opened here and destroyed in onDestroy, and every button handler relies on
        // it being open.
        DBOpenUtils.instance().init(this, "test_chat1", 1)
    }

    override fun onClick(v: View) {
        // An id that is not listed falls through the when and does nothing.
        when (v.id) {
            R.id.btn1 -> {
                btn1()
            }

            R.id.btn2 -> {
                btn2()
            }

            R.id.btn3 -> {
                btn3()
            }

            R.id.btn4 -> {
                btn4()
            }

            R.id.btn5 -> {
                btn5()
            }

            R.id.btn6 -> {
                btn6()
            }

            R.id.btn7 -> {
                btn7()
            }

            R.id.btn8 -> {
                btn8()
            }

            R.id.btn9 -> {
                btn9()
            }

            R.id.btn10 -> {
                btn10()
            }

            R.id.btn11 -> {
                btn11()
            }

            R.id.btn12 -> {
                btn12()
            }

            R.id.btn13 -> {
                btn13()
            }

            R.id.btn14 -> {
                btn14()
            }

            R.id.btn15 -> {
                btn15()
            }

            R.id.btn16 -> {
                btn16()
            }

            R.id.btn17 -> {
                btn17()
            }

            R.id.btn18 -> {
                btn18()
            }

            R.id.btn19 -> {
                btn19()
            }

            R.id.btn20 -> {
                btn20()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper is released after the base teardown.
        DBOpenUtils.instance().destroy()
    }

    /**
     * These IBaseView callbacks have no bodies, so results from UserPresenter change nothing on
     * screen.
     */
    override fun <T, K> onSuccess(
        type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?
    ) {

    }

    override fun showLoading(loading: Boolean) {
    }

    override fun hideLoading() {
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

    override fun <K> onFailed(
        type: Int, code: String?, message: String?, errData: K, vararg objects: Any?
    ) {
    }

    /**
     * Reads the edit field as an Int. A null binding or text gives 0 through the elvis. Text that
     * toInt rejects, such as "", "12a" or "99999999999", throws NumberFormatException, which is
     * caught so that 0 is returned. For example, "250" gives 250.
     */
    private fun getCount(): Int {
        try {
            return mViewBinding?.edit?.text?.toString()?.toInt() ?: 0

        } catch (e: Exception) {
        }
        return 0
    }

    private fun btn1() {
        DBOpenUtils.instance().insert()
    }

    private fun btn2() {
        DBOpenUtils.instance().size()
    }

    private fun btn3() {

    }

    private fun btn4() {
        DBOpenUtils.instance().query()
    }

    private fun btn5() {
        // The count is 0 whenever the field is empty or not a valid Int.
        DBOpenUtils.instance().inserts(getCount())
    }

    private fun btn6() {

    }

    private fun btn7() {

    }

    private fun btn8() {

    }

    private fun btn9() {

    }

    private fun btn10() {

    }

    private fun btn11() {
        DBOpenUtils.instance().deleteAll()
    }

    private fun btn12() {

    }

    private fun btn13() {

    }

    private fun btn14() {

    }

    private fun btn15() {

    }

    private fun btn16() {

    }

    private fun btn17() {

    }

    private fun btn18() {

    }

    private fun btn19() {

    }

    private fun btn20() {

    }

}
