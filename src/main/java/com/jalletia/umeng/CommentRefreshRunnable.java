/*
 * Reloads the comment list after a successful post, when the view's queue runs it.
 */
package com.jalletia.umeng;

class CommentRefreshRunnable implements Runnable {
	final CommentPostCallback owner;
	CommentRefreshRunnable(CommentPostCallback owner){
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.owner.refresh();
	}
}
