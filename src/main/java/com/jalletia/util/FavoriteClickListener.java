/*
 * Toggles a ShouCangView's favorited state on click, tells its listener the new state if one is
 * set, and then shows a short toast that confirms the change.
 */
package com.jalletia.util;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener
{
    final ShouCangView favView;

    FavoriteClickListener(ShouCangView favView)
    {
        this.favView = favView;
    }

    @Override
    public void onClick(View v)
    {
        favView.setFavorited(!favView.favorited);
        if (favView.listener != null)
        {
            favView.listener.onFavoriteChanged(favView.favorited);
        }
        // This reads the state after the toggle, so the toast describes the new state.
        int resId = favView.favorited ? R.string.save_ok : R.string.unsave_ok;
        ToastUtil.showShort(favView.getContext(), AppUtil.getString2(resId));
    }
}
