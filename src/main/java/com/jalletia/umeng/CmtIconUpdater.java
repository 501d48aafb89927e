/*
 * Sets the comment icon's text to the value of irt.f(). The status is not checked, so the text
 * changes on any reply.
 */
package com.jalletia.umeng;

import com.umeng.socialize.controller.listener.SocializeListeners;

class CmtIconUpdater implements SocializeListeners.SocializeClientListener {
	final UMCmtIconView view;

	CmtIconUpdater(UMCmtIconView view) {
		this.view = view;
	}

	@Override
	public void a() { }

	@Override
	public void a(int st, com.umeng.socialize.bean.ar irt) {
		String count = String.valueOf(irt.f());
		view.setText(count);
	}
}
