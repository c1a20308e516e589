// Stand-in for ByteDance AlphaPlayer (not served by any registry): written from this app's calls; it plays nothing.
package com.ss.ugc.android.alpha_player.controller;

import android.view.ViewGroup;

import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.DataSource;

public interface IPlayerController {
    void setPlayerAction(IPlayerAction playerAction);

    void setMonitor(IMonitor monitor);

    void attachAlphaView(ViewGroup parentView);

    void detachAlphaView(ViewGroup parentView);

    void start(DataSource dataSource);

    void resume();

    void pause();

    void reset();

    void stop();

    void release();
}
