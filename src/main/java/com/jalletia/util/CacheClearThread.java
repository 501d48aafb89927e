/*
 * Clears one cache type on its own thread, then reports the outcome to a Handler. The message's
 * what is 1 on success and -1 if clearCache throws.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

class CacheClearThread extends Thread {

	private final Context context;
	private final MyCacheManager.CacheType cacheType;
	private final Handler handler;
	CacheClearThread(Context c, MyCacheManager.CacheType ct, Handler h) {
		context = c;
		cacheType = ct;
		handler = h;
	}

	@Override
	public void run() {

		Message msg = new Message();
		try {
			MyCacheManager.clearCache(context, cacheType);
			
			msg.what = 1;
		} catch (Exception e) {
			AppUtil.logException(CallerInfo.callerInfo(), e);
			msg.what = -1;
		}
		handler.sendMessage(msg);
	}
}
