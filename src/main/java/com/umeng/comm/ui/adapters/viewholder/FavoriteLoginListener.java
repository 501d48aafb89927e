/*
 * Click handler that, once the login check passes, toggles a feed's favorite state through its
 * holder. Items in the favorites category are unfavorited and all others are favorited.
 */
package com.umeng.comm.ui.adapters.viewholder;

import android.view.View;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;

/**
 * 登录成功后的回调，根据当前分类执行收藏相关操作
 */
class FavoriteLoginListener extends Listeners.LoginOnViewClickListener {
	final FeedItemHolder owner;

	FavoriteLoginListener(FeedItemHolder owner) {
		this.owner = owner;
	}

	@Override
	protected void doAfterLogin(View view) {
		FeedItem.CATEGORY currentCategory = owner.feedItem.category;
		if (currentCategory == FeedItem.CATEGORY.FAVORITES) {
			owner.cancelFavorite();
		} else {
			owner.addFavorite();
		}
	}
}
