/*
 * Builds one row per item for MyLinearLayout. Each row is a PlatformItemView inner instance of the
 * activity that owns the list, bound to its item. Every item must be a PlatformItem, or the cast
 * throws.
 */
package com.jalletia.umeng;

import android.view.View;

import com.jalletia.util.MyLinearLayout;

class AccountViewFactory implements MyLinearLayout.ItemViewFactory {
	final UMUserPlatformActivity.PlatformListView owner;

	AccountViewFactory(UMUserPlatformActivity.PlatformListView owner) {
		this.owner = owner;
	}
	
	@Override
	public View createView(Object item) {
		UMUserPlatformActivity.PlatformItemView userAddView = owner.owner.new PlatformItemView(
				owner.getContext());
		userAddView.bindItem((UMUserPlatformActivity.PlatformItem) item);
		return userAddView;
	}
}
