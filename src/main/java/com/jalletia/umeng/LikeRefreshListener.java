/*
 * When the two-argument a fires, ignores both its status and its response and updates the
 * UMLikeView from socialService.f() instead; the no-argument a does nothing.
 */
package com.jalletia.umeng;

import com.umeng.socialize.controller.listener.SocializeListeners;

class LikeRefreshListener implements SocializeListeners.SocializeClientListener {
	final UMLikeView likeView;

	LikeRefreshListener(UMLikeView pLikeView) {
		likeView = pLikeView;
	}

	@Override
	public void a() {

	}

	@Override
	public void a(int status, com.umeng.socialize.bean.ar response) {
		likeView.updateLikeState(likeView.socialService.f());
	}
}
