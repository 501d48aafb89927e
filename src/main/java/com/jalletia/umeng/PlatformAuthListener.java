/*
 * Handles platform authorization for one row. A bundle with a non-empty uid marks the row as
 * logged in and then switches to that account. An empty uid, or the error callback, shows a retry
 * toast. The two single-platform callbacks do nothing.
 */
package com.jalletia.umeng;

import android.os.Bundle;
import android.text.TextUtils;

import com.jalletia.util.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

class PlatformAuthListener implements SocializeListeners.UMAuthListener {
	final AccountItemClick owner;

	PlatformAuthListener(AccountItemClick owner) {
		this.owner = owner;
	}

	@Override
	public void b(SHARE_MEDIA arg0) {
	}

	@Override
	public void a(SHARE_MEDIA arg0) {
	}

	@Override
	public void a(Bundle info, SHARE_MEDIA arg1) {
		String uid = info.getString("uid");
		if (!TextUtils.isEmpty(uid)) {
			// The login state is updated before switchAccount runs.
			owner.owner.updateLoginState(true);
			owner.owner.switchAccount();
		} else {
			ToastUtil.show(owner.owner.getContext(), "登录出错：授权失败，请重试");
		}
	}

	@Override
	public void a(com.umeng.socialize.b.a arg0, SHARE_MEDIA arg1) {
		ToastUtil.show(owner.owner.getContext(), "登录失败：授权出错，请重试");
	}
}
