/*
 * Handles the reply to the guest row's login-user fetch. On status 200 it finishes the platform
 * page with a null user. Any other status does nothing.
 */
package com.jalletia.umeng;

import com.umeng.socialize.controller.listener.SocializeListeners;

class AccountAddListener implements SocializeListeners.SocializeClientListener {
	final AccountAddClick owner;

	AccountAddListener(AccountAddClick owner) {
		this.owner = owner;
	}

	@Override
	public void a(int st, com.umeng.socialize.bean.ar en) {
		boolean ok = st == 200;
		if (ok) {
			owner.holder.owner.finishWithUserInfo(null);
		}
	}

	@Override
	public void a() {}
}
