/*
 * Runnable that opens the server picker; it is posted with a delay when no server was saved.
 */
package com.jalletia.diy;

class ServerSelectTask implements Runnable {
	final SeekPartnerListActivity activity;
	ServerSelectTask(SeekPartnerListActivity _target) {
		activity = _target;
	}
	@Override
	public void run() {
		activity.showServerPicker();
	}
}
