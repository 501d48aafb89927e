/*
 * Links the player library's callbacks to YKVideoPlayerActivity. On successful initialization it
 * adds plugins, stores the player on the activity, and only then starts playback. Going full
 * screen hides the activity's header, and going back to small screen shows it.
 */
package com.jalletia.video;

import android.app.Activity;

import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayer;

/**
 * Hands the ready player to the activity and starts playback; full screen hides the header.
 */
class YKPlayerManager extends YoukuBasePlayerManager {
    final YKVideoPlayerActivity owner;

    YKPlayerManager(YKVideoPlayerActivity owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onInitializationSuccess(YoukuPlayer player) {
        // Plugins are added and owner.player is set before startPlayback runs.
        addPlugins();
        owner.player = player;
        owner.startPlayback();
    }

    /**
     * setPadHorizontalLayout is overridden to do nothing.
     */
    @Override
    public void setPadHorizontalLayout() {
    }

    @Override
    public void onFullscreenListener() {
        owner.setHeaderVisible(false);
    }

    @Override
    public void onSmallscreenListener() {
        owner.setHeaderVisible(true);
    }
}
