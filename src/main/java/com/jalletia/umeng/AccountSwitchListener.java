/*
 * Handles the reply to an account switch. A toast naming the row's platform label is always shown,
 * with a failure suffix unless the status is 200. On success it loads that platform's profile and
 * hands it to AccountLoadedCallback.
 */
package com.jalletia.umeng;

import com.jalletia.util.ToastUtil;
import com.umeng.socialize.controller.listener.SocializeListeners;

class AccountSwitchListener implements SocializeListeners.SocializeClientListener {
	final UMUserPlatformActivity.PlatformItemView owner;

	AccountSwitchListener(UMUserPlatformActivity.PlatformItemView owner) {
		this.owner = owner;
	}

	@Override
	public void a() {}

	@Override
	public void a(int st, com.umeng.socialize.bean.ar en) {
		boolean ok = st == 200;
		String hint = ok ? "" : "失败";
		ToastUtil.show(owner.getContext(),
				String.format("切换到%s帐号%s", owner.item.label, hint));

		if (ok) {
			owner.owner.requestPlatformInfo(owner.item.media,
					new AccountLoadedCallback(this));
		}
	}
}
