/*
 * Wraps one MediaPlayer for file playback and adds two static helpers. share hands a subject, text
 * and path to a RequestTask and starts it. setRingtone registers an audio file in the media store
 * and makes it a system default. Playback is asynchronous: play stops and resets the player, sets
 * the data source and calls prepareAsync. PlayerPreparedListener then starts playback once the
 * player is ready, and PlayerCompletionListener stops it at the end of the file.
 */
package com.jalletia.util;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.jalletia.net.RequestTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayer {

	/**
	 * Shared with PlayerPreparedListener, which starts playback through this field.
	 */
	MediaPlayer player = null;

	public AudioPlayer() {
		player = new MediaPlayer();
	}

	public static void share(Context context, String subject, String text,
			String path, RequestTask.RequestCallback cb) {
		RequestTask.RequestParams params = new RequestTask.RequestParams();
		params.setPath(path);
		params.setText(text);
		params.setSubject(subject);

		new RequestTask(context, params, cb).start();
	}

	public static void setRingtone(Context context, int type, String path) {
		String msg = "";

		File mediaFile = new File(path);

		boolean is_ringtone = false;
		boolean is_notification = false;
		boolean is_alarm = false;
		boolean is_music = false;

		// Each known type sets exactly one flag and its toast text, and TYPE_ALL marks the row
		// only as music. Any other type leaves all four flags false and the message empty.
		switch (type) {
		case RingtoneManager.TYPE_ALL:
			msg = "设置全部铃声成功！";
			is_music = true;
			is_ringtone = is_notification = is_alarm = false;
			break;
		case RingtoneManager.TYPE_ALARM:
			msg = "设置闹钟铃声！";
			is_alarm = true;
			is_ringtone = is_notification = is_music = false;
			break;
		case RingtoneManager.TYPE_NOTIFICATION:
			msg = "设置通知铃声成功！";
			is_notification = true;
			is_ringtone = is_music = is_alarm = false;
			break;
		case RingtoneManager.TYPE_RINGTONE:
			msg = "设置来电铃声成功！";
			is_ringtone = true;
			is_notification = is_music = is_alarm = false;
			break;
		}

		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, mediaFile.getName());
		values.put(MediaStore.MediaColumns.TITLE, mediaFile.getName());
		// The MIME type comes from the text after the last dot. With no dot, lastIndexOf gives -1,
		// so the whole path is looked up.
		values.put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton()
				.getMimeTypeFromExtension(path.substring(path.lastIndexOf('.') + 1)));
		values.put(MediaStore.Audio.Media.IS_RINGTONE, is_ringtone);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, is_notification);
		values.put(MediaStore.Audio.Media.IS_ALARM, is_alarm);
		values.put(MediaStore.Audio.Media.IS_MUSIC, is_music);
		Uri insertUri = MediaStore.Audio.Media.getContentUriForPath(mediaFile
				.getAbsolutePath());

		// A null URI means the row was not created, so no bytes are copied and no default is set.
		Uri uri = context.getContentResolver().insert(insertUri, values);
		if (uri == null) {
			AppUtil.logWarn(path + " not inserted");
			return;
		}
		// The media store names the file itself; the row gets this file's bytes.
		try {
			FileUtils.pipe(new FileInputStream(mediaFile), context.getContentResolver().openOutputStream(uri));
		} catch (IOException e) {
			AppUtil.logException(CallerInfo.callerInfo(), e);
		}
		// Runs even when the byte copy failed, because the IOException above is only logged; the
		// toast is shown either way.
		RingtoneManager.setActualDefaultRingtoneUri(context, type, uri);

		ToastUtil.show(context, msg);
	}

	public boolean play(String fileName) {
		boolean result = true;
		// Returns false only for a missing file. An IOException from setDataSource is logged and
		// the method still returns true.
		if (!FileUtils.fileExists(fileName)) {
			AppUtil.logWarn(fileName + " not exist");
			result = false;
		} else {
			AppUtil.logWarn("play " + fileName);
			// Stopping before reset ends any playback in progress, so only one file plays at a
			// time.
			stop();
			try {
				player.reset();
				player.setDataSource(fileName);
				// Returns at once; playback begins only when PlayerPreparedListener.onPrepared
				// calls start.
				player.prepareAsync();
				player.setOnPreparedListener(new PlayerPreparedListener(this));
			} catch (IOException e) {
				AppUtil.logException(CallerInfo.callerInfo(), e);
			}
			player.setOnCompletionListener(new PlayerCompletionListener(this));

		}
		return result;

	}

	public void stop() {
		player.stop();
	}

	public void pause() {
		player.pause();
	}

	public void resume() {
		player.start();
	}

	/**
	 * After release the MediaPlayer cannot be reused, so no other method may be called on this
	 * instance afterward.
	 */
	public void release() {
		player.stop();
		player.release();
	}

}
