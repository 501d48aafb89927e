/*
 * Builds the app-wide player configuration once at process start and keeps it in a static field
 * for other code to read.
 */
package com.jalletia.activity;

import android.app.Application;

import com.youku.player.YoukuPlayerBaseConfiguration;

public class MyApplication extends Application {
	/** 基本的播放器配置 **/
	public static YoukuPlayerBaseConfiguration playerConfig;
	
	@Override
	public void onCreate() {
		super.onCreate();
		playerConfig = new AppPlayerConfiguration(this, this);
	}
}
