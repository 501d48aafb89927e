/*
 * First link of a callback chain. Whatever the status, it calls service.a with j.b(context), and
 * LogoutCallback takes over. The context, service and final listener are passed down unchanged so
 * that DeleteAuthCallback can reach the listener.
 */
package com.jalletia.umeng;

import android.content.Context;

import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

class LoginCallback implements SocializeListeners.SocializeClientListener {
	private final UMSocialService service;
	private final Context context;
	private final SocializeListeners.SocializeClientListener listener;

	LoginCallback(UMSocialService service,
			Context context,
			SocializeListeners.SocializeClientListener listener) {
		this.service = service;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(int st, com.umeng.socialize.bean.ar en) {
		service.a(context,
				com.umeng.socialize.utils.j.b(context),
				new LogoutCallback(this, context, service, listener));
	}
}
