/*
 * Runs once the new account's profile is loaded. It finishes the platform page with that profile
 * and passes uif.f() to saveSocialUid. It then tells the optional static platform listener the
 * row's platform and the profile.
 */
package com.jalletia.umeng;

import com.jalletia.community.UmengLoginProvider;

class AccountLoadedCallback implements UMUserPlatformActivity.OnUserInfo {
	final AccountSwitchListener owner;

	AccountLoadedCallback(AccountSwitchListener owner) {
		this.owner = owner;
	}

	@Override
	public void onUserInfo(com.umeng.socialize.bean.ap uif) {
		owner.owner.owner.finishWithUserInfo(uif);
		UmengLoginProvider.saveSocialUid(uif.f());
		
		if(UMUserPlatformActivity.platformListener != null){
			UMUserPlatformActivity.platformListener.onResult(owner.owner.item.media, uif);
		}
	}
}
