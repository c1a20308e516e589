package com.selsano.www.message.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.SimpleUserInfoBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityMsgChatBinding
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.adapter.MsgChatAdapter
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.utils.TimeUtils
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils2
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MsgChatActivity : BaseAppCompatActivity<ActivityMsgChatBinding, IBaseView, MsgPresenter>(),
    IBaseView, View.OnClickListener {
    companion object {
        const val CODE_VIP_OPEN_BAG = "code_vip_open_bag"
        const val CODE_VIP_OPEN_BAG_TIME = "code_vip_open_bag_time"
        private const val PAGE_SIZE = 20
    }

    internal var mAdapter: MsgChatAdapter? = null
    private var mHasMore: Boolean = false
    private var mLastId: Int = 0
    private var mLastTime: Long = 0
    internal var mPage: Int = 0
    internal var mUserId: Long = 0
    private var mUserInfo: UserInfoBean.UserBean? = null
    private var rightVipInfo: UserInfoBean.VipInfoBean? = null

    private fun setSelfVipInfo(userInfoBean: SimpleUserInfoBean) {
        // vip相关信息
        rightVipInfo = userInfoBean.vipInfo
        val videoTag = userInfoBean.videoTag
        val giftTag = userInfoBean.giftGuideTag
        mAdapter?.setRightVipInfo(rightVipInfo)
        scrollToBottom()

        // 展示vip开包
        if (rightVipInfo?.isVip!! && AppUserManager.getInstance().isMan) {
            // 打开充值入口
            val openTime = MMKVUtils.decodeTimeToUid(
                AppUserManager.getInstance().myUid,
                CODE_VIP_OPEN_BAG_TIME
            )
            // The first open on a new day forces the badge visible, saves the flag as true and
            // stamps the time. Later opens that day honour the saved flag, which defaults to true.
            if (!TimeUtils.isToday(openTime)) {
                // 若不是当天 强制打开入口
                mViewBinding?.msgGiftBadge?.visibility = View.VISIBLE
                MMKVUtils.encodeToUid(
                    AppUserManager.getInstance().myUid,
                    CODE_VIP_OPEN_BAG,
                    true
                )
                MMKVUtils.encodeTimeToUid(
                    AppUserManager.getInstance().myUid,
                    CODE_VIP_OPEN_BAG_TIME,
                    System.currentTimeMillis()
                )
            } else {
                // 当天已记录 按保存的标记显示或隐藏入口
                val flag =
                    MMKVUtils.decodeBooleanToUid(
                        AppUserManager.getInstance().myUid,
                        CODE_VIP_OPEN_BAG,
                        true
                    )
                mViewBinding?.msgGiftBadge?.visibility = if (flag) View.VISIBLE else View.INVISIBLE
            }
        }

        // 增加免费聊天入口
        if (!videoTag.isNullOrBlank()) {
            // A URL ending in "svga" is played as an SVGA animation; anything else is loaded as a
            // plain image.
            if (videoTag.endsWith("svga")) {
                initVideoSvga(videoTag)
            } else {
                GlideUtils2.loadImage(
                    this@MsgChatActivity,
                    mViewBinding?.msgChatVideoFree,
                    videoTag
                )
            }
            // The entry appears only after 5 s, and only if the activity has not been destroyed by
            // then.
            lifecycleScope.launch {
                delay(5000)
                if (AppUtils.isDestroy(this@MsgChatActivity))
                    return@launch
                mViewBinding?.msgChatVideoFree?.visibility = View.VISIBLE
            }
        } else {
            // With no video tag, the entry stays INVISIBLE, so it still keeps its layout space.
            mViewBinding?.msgChatVideoFree?.visibility = View.INVISIBLE
        }

        // 增加免费礼物入口
        val tag = mViewBinding?.ivGiftTag?.tag
        val flag = tag as? String
        // The tag is set to "1" once the gift entry has been shown, so later calls skip reloading
        // it.
        if (!giftTag.isNullOrBlank() && flag == null) {
            if (giftTag.endsWith("svga")) {
                initGiftSvga(giftTag)
            } else {
                GlideUtils2.loadImage(this@MsgChatActivity, mViewBinding?.ivGiftTag, giftTag)
            }
            lifecycleScope.launch {
                delay(5000)
                if (AppUtils.isDestroy(this@MsgChatActivity))
                    return@launch
                mViewBinding?.ivGiftTag?.visibility = View.VISIBLE
                mViewBinding?.ivGiftTag?.tag = "1"
            }
        }

        // vip用户隐藏充值提示
        if (rightVipInfo?.isVip == true) {
            mViewBinding?.llRechargeVip?.visibility = View.GONE
        }

        if (userInfoBean.isShowVideoGuide && AppUserManager.getInstance().isBoy) {
            showGuideCommDialog()
        }
    }

    /** 礼物svga初始化 */
    private fun initGiftSvga(giftTag: String) {
        //动画解析
        try {
            val parser = SVGAParser.shareParser()
            parser.decodeFromURL(
                URL(giftTag),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        mViewBinding?.ivGiftTag?.setVideoItem(videoItem)
                        mViewBinding?.ivGiftTag?.startAnimation()
                    }

                    // Parse failures are ignored, and the view stays without an animation.
                    override fun onError() {}
                },
                null
            )
        } catch (e: MalformedURLException) {
            // A malformed URL is only logged. The entry still becomes visible after the delay,
            // just without an animation.
            e.printStackTrace()
        }
    }

    /** 视频svga初始化 */
    private fun initVideoSvga(videoTag: String) {
        //动画解析
        try {
            val parser = SVGAParser.shareParser()
            parser.decodeFromURL(
                URL(videoTag),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        mViewBinding?.msgChatVideoFree?.setVideoItem(videoItem)
                        mViewBinding?.msgChatVideoFree?.startAnimation()
                    }

                    override fun onError() {}
                },
                null
            )
        } catch (e: MalformedURLException) {
            // Same as the gift entry: a bad URL is only logged, and the view is still shown later.
            e.printStackTrace()
        }
    }

    private fun handleUnknownIn(isScrollToBottom: Boolean) {
        RoomTool2.instance().queryChatSizeBySelf(lifecycleScope, mUserId, 1) {
            mViewBinding?.chatGreetView?.selfMsgCount(it)
        }
        // Unknown incoming messages are processed first, and the history is then fetched again.
        RoomTool2.instance()
            .handleUnknownIn(mUserId) {
                // 处理完成后重新拉取聊天记录
                getData(isScrollToBottom)
            }
    }

    private fun getData(isScrollToBottom: Boolean) {
        RoomTool2.instance()
            .queryChatByUid(
                mUserId, mPage, mLastId, mLastTime
            ) { id, time, it ->
                mLastId = id // 记录上次拉取的最后一条数据id
                mLastTime = time // 记录上次拉取的最后一条数据时间
                // A full page (20 or more rows) means older messages may remain; a shorter page
                // ends paging.
                mHasMore = it.size >= PAGE_SIZE
                val msgChatInList = MsgChatTool.getMsgChatIn(it, false)
                // Only the first page goes through handleMsgChat; older pages are just prepended.
                if (mPage == 0) {
                    handleMsgChat(msgChatInList)
                }
                // Fetched rows are older than those already shown, so they are inserted at the top
                // of the list.
                mAdapter?.addData(0, msgChatInList)
                if (isScrollToBottom) {
                    scrollToBottom()
                }
                addReportTips()
            }
        // This runs right after the query is issued, without waiting for the callback.
        updateTalkSelect()

    }


    private fun addReportTips() {
        // The tip is added only while loading the first page, never for older pages.
        if (mPage == 0) {
            // 每天只添加一次举报提示
            if (!TimeUtils.isToday(
                    MMKVUtils.decodeLongToUid(
                        AppUserManager.getInstance().myUid,
                        String.format("mmkv_chat_add_report_tips_%s", mUserId)
                    )
                )
            ) {
                LogUtils2.d("addReportTips", "举报提示：添加")
                // The key holds the partner uid and is stored under the own uid, so the tip
                // appears at most once per day for each pair. The time is saved before the insert,
                // so a failed insert is not retried that day.
                MMKVUtils.encodeToUid(
                    AppUserManager.getInstance().myUid,
                    String.format("mmkv_chat_add_report_tips_%s", mUserId),
                    System.currentTimeMillis()
                )
                val msgChatBean = MsgChatBean()
                // The current millis serves as a local id, which stays unique only as long as no
                // two tips are created in the same millisecond.
                msgChatBean.localMsgId = System.currentTimeMillis()
                msgChatBean.msgTime = System.currentTimeMillis()
                msgChatBean.payLoadType = "USER_TIPS"
                msgChatBean.content =
                    "严禁涉黄、诈骗等违法行为，如有发现，请及时<a href='friendto://report?tid=$mUserId&name=${mUserInfo?.name}&head=${mUserInfo?.head}'>举报</a>"
                msgChatBean.uid = mUserId.toLong()
                // The row is inserted at index 0, and the list gets the item only when the insert
                // reports success.
                RoomTool2.instance().insertChat(0, msgChatBean) { b, item ->
                    if (b) {
                        this.addItem(item)
                    }
                }
            } else {
                LogUtils2.d("addReportTips", "举报提示：今日已添加")
            }
        }
    }
}
