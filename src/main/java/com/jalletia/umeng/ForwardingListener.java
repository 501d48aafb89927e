/*
 * Forwards only the reply event to the wrapped listener and drops the start event. A null listener
 * turns it into a no-op.
 */
package com.jalletia.umeng;

import com.umeng.socialize.controller.listener.SocializeListeners;

class ForwardingListener implements SocializeListeners.SocializeClientListener{
	private final SocializeListeners.SocializeClientListener listener;
	ForwardingListener(SocializeListeners.SocializeClientListener listener){
		this.listener = listener;
	}
	@Override
	public void a() {
		
	}
	@Override
	public void a(int st, com.umeng.socialize.bean.ar en) {
		if(listener != null){
			listener.a(st, en);
		}
	}
}
