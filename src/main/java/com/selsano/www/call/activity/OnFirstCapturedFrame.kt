/*
 * Hides the local cover image after the first captured frame, only while the local camera is open.
 */
package com.selsano.www.call.activity

import com.fenlenia.comm.utils.invisible

internal fun handleFirstCapturedFrame(activity: BaseCallAgoraActivity<*>) {
    //本地摄像头开启时，首帧采集后隐藏本地封面图
    if (activity.mLocalOpenCamera) {
        activity.mVideoBinding?.ivLocalCover?.invisible()
    }
}
