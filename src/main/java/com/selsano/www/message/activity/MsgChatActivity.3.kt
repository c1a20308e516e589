package com.selsano.www.message.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.GreetGiftBean
import com.selsano.www.bean.SimpleUserInfoBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityMsgChatBinding
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.adapter.ChatGreetAdapter
import com.selsano.www.message.bean.SpecialTipsBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.mine.activity.GreetActivity
import com.selsano.www.mt.im.IMClient
import com.selsano.www.utils.AnimatorUtils
import com.selsano.www.utils.TimeUtils
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.KeyboardHeightUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.LogUtils2
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import com.fenlenia.comm.utils.gone
import com.fenlenia.comm.utils.visible
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PermissionUtils
import com.fenlenia.pictureselector.utils.PictureSelectorUtils
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MsgChatActivity 
	: BaseAppCompatActivity<ActivityMsgChatBinding, IBaseView, MsgPresenter>(), IBaseView, View.OnClickListener {
	
	/**
	 * 键盘遮挡辅助类
	 */
	private lateinit var mKeyboardHeightUtils: KeyboardHeightUtils
	
	/**
	 * 权限工具
	 */
	private var mPermissionUtils: PermissionUtils? = null
	
	private val PERMISSION_TWO = 2
	private val PERMISSION_THREE = 3
	private val PERMISSION_FIVE = 5
	
	private val PERMISSION_SIX = 6
	
	/**
	 * 照片选择
	 */
	private var mPictureSelectorUtils: PictureSelectorUtils? = null
	
	/**
	 * 暂停
	 */
	private var mOnPause = false
	
	/**
	 * 自动输入
	 */
	private val simple: MutableList<String> = ArrayList()
	
	private var autoInputTimer: Timer? = null
	
	private var mCardType: String? = null
	
	internal var mUserId: Long = 0L
	
	/**
	 * 对方的用户信息
	 */
	private var mUserInfo: UserInfoBean.UserBean? = null
	
	private var mMyHeadUrl: String? = null
	
	private var mUserInfoLoading = true
	
	//=======================================================================
	//==                             键盘
	//=======================================================================
	
	private fun initKeyboard() {
		mKeyboardHeightUtils = KeyboardHeightUtils(this) { height ->
			LogUtils.debug("==keyboard==", "KeyboardHeight：$height")
			if (height >= 400) {
				mViewBinding?.userInfoCardView?.let { gone(it) }
			} else {
				mViewBinding?.userInfoCardView?.let { visible(it) }
				mViewBinding?.msgChatEdit?.clearFocus()
				mViewBinding?.listRecycler?.post {
					scrollToBottom()
				}
			}
		}
	}
	
	//=======================================================================
	//==                             权限
	//=======================================================================
	
	private fun initPermission() {
		mPermissionUtils = PermissionUtils.Builder()
			.activity(this)
			.listener(object : OnPermissionListener() {
				override fun onAgree(
					action: Int,
					result: Map<String, Boolean>,
					allPermission: List<String>,
					permissions: List<String>
				) {
					super.onAgree(action, result, allPermission, permissions)
					when (action) {
						PERMISSION_TWO -> {
							LoveApplication.getInstance().otherUserBean = mUserInfo
							if (AppUserManager.getInstance().isMan) {
								getPresenter().callBoyDial(mUserId, true, mCardType)
							} else {
								getPresenter().callGirlDial(mUserId, true, mCardType)
							}
							mCardType = ""
						}
						PERMISSION_THREE -> {
							mViewBinding?.msgChatVideoFree?.visibility = View.INVISIBLE
							LoveApplication.getInstance().otherUserBean = mUserInfo
							if (AppUserManager.getInstance().isMan) {
								getPresenter().callBoyDial(mUserId, false, mCardType)
							} else {
								getPresenter().callGirlDial(mUserId, false, mCardType)
							}
							mCardType = ""
						}
						PERMISSION_SIX -> {
							mPictureSelectorUtils?.openCamera(false)
						}
						PERMISSION_FIVE -> {
							selectPic(100)
						}
						else -> {}
					}
				}
			}).build()
	}
	
	//=======================================================================
	//==                          ChatGreetView
	//=======================================================================
	
	private fun initChatGreetView() {
		
		mViewBinding?.chatGreetView?.init(this, getMUserViewModel(), getMGreetViewModel(), { adapter, view, position ->
			if (AntiShake.check(view.id)) return@init
			if (adapter is ChatGreetAdapter) {
				val item = adapter.getData()[position] as SpecialTipsBean
				val type = when(item.type) {
					1 -> "语音招呼"
					2 -> "有专属招呼"
					3 -> "没有专属招呼"
					4 -> "没有快捷回复"
					5 -> "功能入口"
					else -> "文本招呼"
				}
				if (LogUtils2.mEnabled) {
					val logMsg = "click => $type"
					if (logMsg.isNotBlank()) {
						// 日志过长时按 3000 字符分段输出
						if (logMsg.length > 3000) {
							var start = 0
							while (start < logMsg.length) {
								val end = start + 3000
								if (end < logMsg.length) {
									Log.d("ChatGreetView$start", logMsg.substring(start, end))
								} else {
									Log.d("ChatGreetView$start", logMsg.substring(start))
								}
								start = end
							}
						} else {
							Log.d("ChatGreetView", logMsg)
						}
					}
				}
				when(item.type) {
					1 -> sendMsgAudio(item.audio, item.seconds, System.currentTimeMillis(), true, true)
					2 -> mViewBinding?.chatGreetView?.randomGreet()
					3 -> {
						mViewBinding?.chatGreetView?.updateGreetTipsVisibility(true, View.INVISIBLE)
						val exclusiveGuideTimestamp = MMKVUtils.decodeTimeToUid(AppUserManager.getInstance().myUid, "mmkv_exclusive_guide_time")
						if (TimeUtils.isToday(exclusiveGuideTimestamp)) {
							val bundle = Bundle()
							bundle.putInt("key_tab_index", 0)
							startActivity(GreetActivity::class.java, bundle)
						} else {
							showExclusiveGuideDialog()
						}
					}
					4 -> {
						if (AppUserManager.getInstance().isBoy) {
							showQuickReplyDialogMale()
						} else {
							showQuickReplyDialogFemale()
						}
					}
					5 -> PageRouter.jump(this, item.deeplink, mUserId)
					else -> sendMsgText(item.text, System.currentTimeMillis(), false, true)
				}
			}
		}, {
			sendMsg(it)
		}) {
			showQuickReplyPop(1)
		}
		
		mViewBinding?.chatGreetView?.setUserId(mUserId)
	}
	
	//=========================================================================
	//==                          招呼动画
	//=========================================================================
	
	private fun showGreetAnim(intent: Intent?) {
		val greetGiftBean = intent?.getSerializableExtra("key_gift_info") as GreetGiftBean?
		if (greetGiftBean != null) {
			val flow = flow {
				emit(greetGiftBean)
			}
			CoroutineScope(Dispatchers.Main).launch {
				flow.collect { }
			}
		}
	}
	
	//==================================================================================
	//==                                未读消息
	//==================================================================================
	
	private fun hasUnread() {
		RoomTool2.instance().queryAllUnreadNotSystem(mUserId) {
			if (AppUtils.isDestroy(this)) return@queryAllUnreadNotSystem
			if (mViewBinding?.ivNext?.visibility == View.GONE && it > 0) { // 从隐藏到展示
				mViewBinding?.ivNext?.visibility = View.VISIBLE
				mViewBinding?.ivNext?.translationX?.let { xTrans ->
					if (xTrans != 0f) return@queryAllUnreadNotSystem
					val translationX = floatArrayOf(xTrans, xTrans - SizeUtils.dp2px(84f))
					AnimatorUtils.init("TAG_NEW_MESSAGE", mViewBinding?.ivNext, "translationX", 500, values = *translationX)
					AnimatorUtils.start("TAG_NEW_MESSAGE")
				}
			} else {
				mViewBinding?.ivNext?.visibility = if (it > 0) View.VISIBLE else View.GONE
			}
		}
	}
	
	//=======================================================================
	//==                             自动输入
	//=======================================================================
	
	internal fun autoInput() {
		if (autoInputTimer == null) {
			autoInputTimer = Timer()
			simple.clear()
			simple.add("新")
			simple.add("人")
			simple.add("报")
			simple.add("道")
			simple.add("，")
			simple.add("很")
			simple.add("高")
			simple.add("兴")
			simple.add("认")
			simple.add("识")
			simple.add("你")
		}
		autoInputTimer?.schedule(object : TimerTask() {
			override fun run() {
				mViewBinding?.msgChatSend?.post {
					if (simple.size > 0) {
						val currentText = mViewBinding?.msgChatEdit?.text
						val nextChar = simple.get(0)
						val sum = "${currentText}${nextChar}"
						mViewBinding?.msgChatEdit?.setText(sum)
						mViewBinding?.msgChatEdit?.setSelection(sum.length)
						simple.removeAt(0)
					} else {
						autoInputTimer?.cancel()
						mViewBinding?.msgChatSend?.performClick()
					}
				}
			}
		}, 0, 150)
	}
	
	//==================================================================================
	//==                                消息处理
	//==================================================================================
	
	override fun onResume() {
		super.onResume()
		LogUtils.debug("==MsgChatActivity==", "onResume")
		mOnPause = false
		LoveApplication.getInstance().chatTid = mUserId
		IMClient.reconnect(this)
		// 更新自己的头像

		val currentHead = MMKVUtils.decodeUserString("mmkv_head")
		if (mMyHeadUrl != currentHead) {
			mMyHeadUrl = currentHead
			GlideUtils2.loadImage(this, mViewBinding?.msgChatTitleRightHead as ImageView?, mMyHeadUrl, options = GlideUtils2.OptionRecSmall())
		}
		// 更新对方信息
		mUserInfo?.let {
			getPresenter().getUserInfo(mUserInfoLoading, it.userId, false)
			mUserInfoLoading = false
			getPresenter().getIntimacyInfo(it.userId, true)
		}
		// 获取最新信息
		getSelfOtherInfo()
		// 获取守护信息
		getGuardInfo()
		// 未读消息
		hasUnread()
	}
	
	private fun getSelfUserInfo() {
		getMUserViewModel().getUserInfo(
			this,
			AppUserManager.getInstance().myUid,
			false,
			object : ResultCallBack() {}
		)
	}
	
	/* 获取并保存自己的最新信息 */
	private fun getSelfOtherInfo() {
		getMUserViewModel().getOtherInfo(this, mUserId, "CHAT", object : ResultCallBack() {
			override fun <T : Any?, K : Any?> onSuccess(
				requestCode: Int,
				requestType: Int,
				position: Int,
				code: String,
				message: String,
				data: T?,
				errData: K?
			) {
				super.onSuccess(requestCode, requestType, position, code, message, data, errData)
				if (data is SimpleUserInfoBean) {
					AppUserManager.getInstance().saveUserInfo(data)
					setSelfVipInfo(data)
				}
			}
		})
	}
}
