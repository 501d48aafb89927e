/*
 * Passes the response of the two-argument a straight to UMLikeView.updateLikeState and ignores the
 * status code; the no-argument a does nothing.
 */
package com.jalletia.umeng;

import com.umeng.socialize.controller.listener.SocializeListeners;

class LikeCountListener implements SocializeListeners.SocializeClientListener {
    final UMLikeView likeView;

    LikeCountListener(UMLikeView pLikeView) {
        likeView = pLikeView;
    }

    @Override
    public void a(int status, com.umeng.socialize.bean.ar response) {
        likeView.updateLikeState(response);
    }

    @Override
    public void a() {

    }
}
