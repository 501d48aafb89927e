/*
 * Passes a fetched user to the platform activity's panel, skipping results that have no user or no
 * inner c record; the status is ignored and the no-argument callback does nothing.
 */
package com.jalletia.umeng;

import com.umeng.socialize.controller.listener.SocializeListeners;

class UserFetchCallback implements SocializeListeners.FetchUserListener{
	final UMUserPlatformActivity activity;
	
	UserFetchCallback(UMUserPlatformActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
	
	}

	@Override
	public void a(int status, com.umeng.socialize.bean.as userInfo) {
		if(userInfo!=null && userInfo.c!=null){
			activity.showUserInfo(userInfo.c);
		}	
	}
	
}
