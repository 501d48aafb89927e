/*
 * Starts playback once the asynchronous prepare begun in AudioPlayer.play has finished.
 */
package com.jalletia.util;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
final AudioPlayer owner;
PlayerPreparedListener(AudioPlayer instance) {owner = instance;}
@Override
public void onPrepared(MediaPlayer mp) {
	owner.player.start();
}
}
