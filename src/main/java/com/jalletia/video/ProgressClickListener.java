/*
 * Adds nothing to StateClickListener, so a click toggles the row's download.
 */
package com.jalletia.video;

class ProgressClickListener extends StateClickListener {
    ProgressClickListener(YKVideoCachedActivity.YKVideoCachedView view) {
        super(view);
    }
}
