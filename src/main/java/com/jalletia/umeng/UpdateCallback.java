/*
 * Handles the result of an update check by status code. One status cancels any toast and shows the
 * update dialog. Two others send messages through UpdateHelper.showUpdateMessage, which shows them
 * only for manual checks, and all other codes are ignored.
 */
package com.jalletia.umeng;

import android.content.Context;

import com.jalletia.util.ToastUtil;

class UpdateCallback implements com.umeng.update.k {
	private final Context context;

	UpdateCallback(Context context) {
		this.context = context;
	}
	
	@Override
	public void a(int updateStatus, com.umeng.update.o updateInfo) {
		switch (updateStatus) {
		
		case 0:    // 有更新
			ToastUtil.cancel();
			com.umeng.update.c.a(context, updateInfo);             //弹出更新提示对话框
			break;
		case 1:     // 无更新
			UpdateHelper.showUpdateMessage(context, "当前已是最新版本");
			break;
		case 3: // 超时
			UpdateHelper.showUpdateMessage(context, "网络连接超时");
			break;
		default:
			break;
		}
		
	}

}
