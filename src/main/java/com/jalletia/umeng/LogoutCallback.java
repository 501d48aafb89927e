/*
 * Second link of the chain. A status other than 200 stops the chain with an error toast, so the
 * final listener never hears back. Status 200 calls service.e with a DeleteAuthCallback that
 * carries the same context and listener.
 */
package com.jalletia.umeng;

import android.content.Context;

import com.jalletia.util.ToastUtil;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

class LogoutCallback implements SocializeListeners.SocializeClientListener {
	final LoginCallback owner;

	private final Context context;
	private final UMSocialService service;
	private final SocializeListeners.SocializeClientListener listener;

	LogoutCallback(LoginCallback owner, Context context,
			UMSocialService service,
			SocializeListeners.SocializeClientListener listener) {
		this.owner = owner;
		this.context = context;
		this.service = service;
		this.listener = listener;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(int st, com.umeng.socialize.bean.ar en) {
		if(st != 200){
			ToastUtil.show(context, String.format("登出出错：解除授权失败"));
		} else {
			service.e(context, new DeleteAuthCallback(this, context, listener));
		}
	}
}
