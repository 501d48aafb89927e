/*
 * Takes the logout result for the user center view. It hides the loading indicator every time, and
 * only on status 200 does it call bind(null) on the content view.
 */
package com.jalletia.community;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.LoginListener;

class LoginCompleteListener implements LoginListener {
	final LoginToggleClickListener owner;

	LoginCompleteListener(LoginToggleClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(int statusCode, CommUser user) {
		owner.owner.loaderView.showLoadingComplete();
		if (statusCode == 200) {
			owner.owner.bind(null);
		}
	}
}
