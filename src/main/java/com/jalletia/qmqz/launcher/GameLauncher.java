/*
 * Builds a clickable action bar item from a context, a fixed package name, an activity class name
 * and a label.
 */
package com.jalletia.qmqz.launcher;

import android.content.Context;

import com.jalletia.util.ActionBarItem;

public class GameLauncher {
	public static ActionBarItem createActionBarItem(Context context) {
		return ActionBarItem.createClickable(
				context,
				"com.crisisfire.android.uc",
				"com.crisisfire.android.uc.UnityPlayerNativeActivity",
				"全民枪战");
	}
}
