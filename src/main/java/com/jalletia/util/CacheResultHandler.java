/*
 * Receives CacheClearThread's result message and calls the callback's onDone only on success (what
 * == 1). Failures and a null callback produce no call.
 */
package com.jalletia.util;

import android.os.Handler;
import android.os.Message;

class CacheResultHandler extends Handler {
private final MyCacheManager.ClearCallback callback;
CacheResultHandler(MyCacheManager.ClearCallback clearCallback) {
	callback = clearCallback;
}
	@Override
	public void handleMessage(Message msg) {

		if (msg.what == 1 && callback != null)
			callback.onDone();
	}
}
