/*
 * Story record whose storyState turns the server status and the current user's role into a display
 * state.
 */
package com.selsano.www.dynamic.bean

import com.selsano.www.manager.AppUserManager
import com.fenlenia.comm.utils.LogUtils

class StoryBean() {
    var blessCount: Int = 0
    var contributeUserHead: String = ""
    var contributeUserName: String = ""
    var content: String = ""
    var createDate: String = ""
    var contributeUserId: Long = 0
    var status: Int = 0
    var targetUserId: Long = 0
    var targetUserHead: String = ""
    var targetUserName: String = ""
    var id: Long = 0
    var firstImage: String = ""
    var loveStatus: String = ""
    var hasBless: Boolean = false

    var firstImgHeight = 0
    var imageList = arrayListOf<String>()
    var targetShortId = 0L
    var statusText: String = ""

    var ipLocation: String? = null

    /**
     * Compares the logged-in uid with contributeUserId and targetUserId. For example, status 1
     * gives 9 for the contributor and 2 for others. Any other status, including the default 0,
     * gives 1 for either party, else 7 if hasBless, else 6.
     */
    val storyState: Int get() {
        val isContributeUser: Boolean = AppUserManager.getInstance().getMyUid() == contributeUserId
        val isTargetSelf: Boolean = AppUserManager.getInstance().getMyUid() == targetUserId
        var state = 0
        state = when (status) {
            1 -> if (isContributeUser) 9 else 2
            2 -> if (isContributeUser) 3 else 8
            3 -> 5
            4 -> if (isContributeUser) 3 else 4
            else -> {
                if (isContributeUser || isTargetSelf) 1 else if (hasBless) 7 else 6
            }
        }
        // Logs both role flags and the result on every read.
        LogUtils.e("getStoryState", isContributeUser.toString() + "\t" + isTargetSelf + "\t" + state)
        return state
    }
}
