/*
 * Wraps an alpha-player PlayerController that runs on the system media player and is tied to a
 * lifecycle owner and one container view. The constructor forwards the player's start and end
 * events to a VideoAnimationCallback. start turns a local file path into a DataSource, and release
 * detaches the view and drops the controller; after that, start does nothing.
 */
package com.selsano.www.utils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.ss.ugc.android.alpha_player.model.Configuration;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer;

import java.io.File;

/**
 * Plays a local alpha video (a gift animation) in a container and reports its start and end.
 */
public class VideoAnimationUtils {
    private final ViewGroup mContainer;
    private PlayerController mPlayerController;

    public VideoAnimationUtils(Context context, LifecycleOwner lifecycleOwner, ViewGroup container, VideoAnimationCallback callback) {
        mContainer = container;
        mPlayerController = PlayerController.get(new Configuration(context, lifecycleOwner), new DefaultSystemPlayer());
        mPlayerController.setPlayerAction(new IPlayerAction() {
            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
            }

            @Override
            public void startAction() {
                callback.startAction();
            }

            @Override
            public void endAction() {
                callback.endAction();
            }
        });
        mPlayerController.attachAlphaView(container);
    }

    public void start(String localUrl) {
        File file = new File(localUrl);
        // The aspect-fill scale type is passed as its ordinal, and the same file and scale serve
        // both orientations, so a rotation plays the same video.
        int scale = ScaleType.ScaleAspectFill.ordinal();
        // DataSource takes a folder plus a file name, so a path such as /cache/gift/a.mp4 becomes
        // base dir /cache/gift and name a.mp4.
        DataSource dataSource = new DataSource().setBaseDir(file.getParent())
                .setPortraitPath(file.getName(), scale)
                .setLandscapePath(file.getName(), scale);
        // The null check covers calls after release. An invalid source is skipped without any
        // callback.
        if (mPlayerController != null && dataSource.isValid()) {
            mPlayerController.start(dataSource);
        }
    }

    public void release() {
        if (mPlayerController != null) {
            mPlayerController.detachAlphaView(mContainer);
            mPlayerController.release();
            // Clearing the field makes a second release, and any later start, a no-op.
            mPlayerController = null;
        }
    }

    public interface VideoAnimationCallback {
        void startAction();

        void endAction();
    }
}
