/*
 * Puts the loaded profile's c() value into the platform row's name view.
 */
package com.jalletia.umeng;

class NameBinder implements UMUserPlatformActivity.OnUserInfo {
	final UMUserPlatformActivity.PlatformItemView owner;

	NameBinder(UMUserPlatformActivity.PlatformItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onUserInfo(com.umeng.socialize.bean.ap uinfo) {
		owner.nameView.setText(uinfo.c());
	}
}
