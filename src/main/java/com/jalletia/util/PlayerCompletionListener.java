/*
 * Stops the AudioPlayer when its MediaPlayer reaches the end of the file.
 */
package com.jalletia.util;

import android.media.MediaPlayer;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
final AudioPlayer owner;
PlayerCompletionListener(AudioPlayer instance) {owner = instance;}
@Override
public void onCompletion(MediaPlayer mp) {
	owner.stop();
}
}
