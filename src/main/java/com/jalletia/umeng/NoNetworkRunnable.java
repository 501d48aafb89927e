/*
 * Resets the comment loader's status and shows the no-network toast. As a Runnable it can be
 * posted to the view's queue.
 */
package com.jalletia.umeng;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

class NoNetworkRunnable implements Runnable {
	final UMCmtListLoadder owner;
	
	NoNetworkRunnable(UMCmtListLoadder owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.updateStatus();
		ToastUtil.show(owner.getContext(),
				AppUtil.getString2(R.string.no_network));
	}
}
