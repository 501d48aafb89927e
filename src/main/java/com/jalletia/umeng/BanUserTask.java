/*
 * Sends a ban request for one user on a background thread and then shows a toast naming that user.
 * doInBackground and onPostExecute only delegate to banInBackground and onBanned, so a subclass
 * can override those two. The response is not read.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.os.AsyncTask;

import com.jalletia.util.AppUtil;
import com.jalletia.util.HttpUtil;
import com.jalletia.util.ToastUtil;

class BanUserTask extends AsyncTask<Void, Void, Void> {
	private final Context context;
	private final String userName;
	private final String userUid;

	BanUserTask(Context context, String userName, String userUid) {
		this.context = context;
		this.userName = userName;
		this.userUid = userUid;
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		return banInBackground(arg0);
	}

	@Override
	protected void onPostExecute(Void result) {
		onBanned(result);
	}

	protected void onBanned(Void result) {
		super.onPostExecute(result);
		ToastUtil.show(context, "kill " + userName);
	}

	protected Void banInBackground(Void... arg0) {
		// The two %s slots take, in order, the app key read under UMENG_APPKEY and userUid.
		String banUrl = "http://api.umsns.com/users/update/%s/%s/?ban=1&jsoncallback=jQuery17103933047065511346_1421669012371&_=1421669123307";
		HttpUtil.post(String.format(banUrl, AppUtil.getStringValue("UMENG_APPKEY"),
				userUid), null);
		return null;
	}	
}
