/*
 * Starts authorization for the tapped row's platform, and PlatformAuthListener handles the
 * outcome. A row with no bound item ignores the tap.
 */
package com.jalletia.umeng;

import android.view.View;

class AccountItemClick implements View.OnClickListener {
	final UMUserPlatformActivity.PlatformItemView owner;

	AccountItemClick(UMUserPlatformActivity.PlatformItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.item != null) {
			owner.owner.socialService.a(owner.getContext(), 
					owner.item.media,
					new PlatformAuthListener(this));
		}
	}
}
