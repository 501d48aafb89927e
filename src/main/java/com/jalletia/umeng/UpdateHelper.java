/*
 * Starts update checks in three modes that share static state. Each entry point records its mode
 * and registers a new UpdateCallback bound to the caller's context before running its library
 * calls. manualUpdate reports either that there is no network or that a check is running.
 * showUpdateMessage shows toasts only in manual mode, so messages from auto and silent checks stay
 * hidden.
 */
package com.jalletia.umeng;

import android.content.Context;

import com.jalletia.util.AppUtil;
import com.jalletia.util.NetworkUtil;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

public class UpdateHelper {

	
	/**
	 * 自动更新模式
	 */
	public static void autoUpdate(Context context, boolean isAutoUpdate)
	{
		// startUpdate runs first, so the mode and callback are in place before the library calls
		// that follow.
		startUpdate(context, UpdateType.UPDATE_TYPE_AUTO);
		com.umeng.update.c.c(isAutoUpdate);
		com.umeng.update.c.c(context);
	}

	enum UpdateType{
		UPDATE_TYPE_AUTO,
		UPDATE_TYPE_MANUAL,
		UPDATE_TYPE_SILENT
	};
	
	/**
	 * Each start registers a callback with its own context, in place of the last one; updateType
	 * decides whether messages get shown.
	 */
	static boolean checkStarted = false;
	static UpdateType updateType;
	
	private static void startUpdate(Context context, UpdateType type){
		updateType = type;
		checkStarted = true;
		com.umeng.update.c.a(new UpdateCallback(context));
	}
	
	public static void manualUpdate(Context context){
		startUpdate(context, UpdateType.UPDATE_TYPE_MANUAL);
		// With no network, only the message is shown and no check request is made.
		if(!NetworkUtil.isNetworkAvailable()){
			showUpdateResource(context, R.string.no_network);
			
		}else{
			showUpdateMessage(context, "正在检测最新版本...");
			com.umeng.update.c.b(context);
		}
	}

	public static void silentUpdate(Context context){
		startUpdate(context, UpdateType.UPDATE_TYPE_SILENT);
		com.umeng.update.c.b(context);
	}
	
	static void showUpdateMessage(Context context, String message){
		// Auto and silent modes drop the message, and so does the state before any start, when
		// updateType is still null.
		if(updateType == UpdateType.UPDATE_TYPE_MANUAL){
			ToastUtil.showShort(context, message);
		}
	}
	
	private static void showUpdateResource(Context context, int resId){
		showUpdateMessage(context, AppUtil.getString2(resId));
	}
}
