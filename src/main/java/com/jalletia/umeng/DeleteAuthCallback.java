/*
 * Ends the logout chain. On status 200 it calls j.a(context, true). It then always forwards the
 * status and reply to the caller's listener, which must not be null.
 */
package com.jalletia.umeng;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners;

class DeleteAuthCallback implements SocializeListeners.SocializeClientListener {
	final LogoutCallback owner;
	
	private final Context context;
	private final SocializeListeners.SocializeClientListener listener;
	
	DeleteAuthCallback(LogoutCallback owner,
			Context context, 
			SocializeListeners.SocializeClientListener listener){
		this.owner = owner;
		this.context = context;
		this.listener = listener;
	}
	
	@Override
	public void a() {
		
	}

	@Override
	public void a(int st, com.umeng.socialize.bean.ar en) {
		if(st == 200){
			com.umeng.socialize.utils.j.a(context, true);
		}
		listener.a(st, en);
	}
}
