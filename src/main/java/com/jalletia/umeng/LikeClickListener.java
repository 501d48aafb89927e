/*
 * Acts on a click only while the UMLikeView is marked liked. Offline, it shows the no-network
 * toast and stops; online, it asks the view to reload its like state.
 */
package com.jalletia.umeng;

import android.view.View;

import com.jalletia.util.NetworkUtil;

class LikeClickListener implements View.OnClickListener {
    final UMLikeView likeView;

    LikeClickListener(UMLikeView pLikeView) {
        likeView = pLikeView;
    }

    @Override
    public void onClick(View v) {
        if (likeView.liked) {
            if (!NetworkUtil.isNetworkAvailable()) {
                NetworkUtil.showNoNetworkToast();
                return;
            }
            likeView.reloadLikeState();
        }
    }
}
