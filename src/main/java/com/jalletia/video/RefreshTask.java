/*
 * Calls the cached view's refresh. Posted through the view, it runs on the view's UI thread.
 */
package com.jalletia.video;

class RefreshTask implements Runnable {
    final YKVideoCachedActivity.YKVideoCachedView view;

    RefreshTask(YKVideoCachedActivity.YKVideoCachedView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.refresh();
    }
}
