/*
 * Works out two suppression flags from app state. ignoreComm is true in youth mode or when the
 * current top activity is one of a fixed set of picker, crop, service-message, live and call
 * screens. ignoreAuth is true in youth mode or when the application holds a beauty, live-anchor or
 * video-call activity anywhere, not just on top.
 */
package com.selsano.www.manager;

import android.app.Activity;

import com.selsano.www.app.LoveApplication;
import com.selsano.www.call.activity.AgoraCallAudioActivity;
import com.selsano.www.call.activity.AgoraCallVideoActivity;
import com.selsano.www.call.activity.MatchVideoActivity;
import com.selsano.www.call.activity.TRTCCallAudioActivity;
import com.selsano.www.call.activity.TRTCCallVideoActivity;
import com.selsano.www.live.activity.LiveAnchorActivity;
import com.selsano.www.mine.activity.BeautyActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.yalantis.ucrop.UCropActivity;

public class PageFilterManager {

    private static volatile PageFilterManager mInstance;

    public static PageFilterManager getInstance() {
        if (mInstance == null) {
            synchronized (PageFilterManager.class) {
                if (mInstance == null) {
                    mInstance = new PageFilterManager();
                }
            }
        }
        return mInstance;
    }

    public boolean ignoreComm() {
        // If there is no top activity, every instanceof test is false and only youth mode decides.
        Activity activity = LoveApplication.getInstance().getTopActivity();
        // Youth mode is checked first, so when it is on the activity tests are skipped.
        return AppUserManager.getInstance().isYouthMode()
                || activity instanceof PictureSelectorSupporterActivity
                || activity instanceof UCropActivity
                || activity instanceof ServiceMessageActivity
                || activity instanceof LiveAnchorActivity
                || activity instanceof MatchVideoActivity
                || activity instanceof AgoraCallAudioActivity
                || activity instanceof AgoraCallVideoActivity
                || activity instanceof TRTCCallAudioActivity
                || activity instanceof TRTCCallVideoActivity;
    }

    public boolean ignoreAuth() {
        // Asks the application whether it holds an activity of each class, instead of testing the
        // top activity as ignoreComm does; this list includes the beauty screen but not the
        // audio-call screens.
        return AppUserManager.getInstance().isYouthMode()
                || LoveApplication.getInstance().containsActivity(BeautyActivity.class)
                || LoveApplication.getInstance().containsActivity(LiveAnchorActivity.class)
                || LoveApplication.getInstance().containsActivity(AgoraCallVideoActivity.class)
                || LoveApplication.getInstance().containsActivity(TRTCCallVideoActivity.class);
    }
}
