/*
 * Handles keyboard messages for a KeyboardController; each message's obj is the target view, what
 * 1 shows the soft keyboard and what 2 hides it.
 */
package com.jalletia.util;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SoftInputHandler extends Handler{

	final KeyboardController host;
	
	SoftInputHandler(KeyboardController host){
		this.host = host;
	}
	
	@Override
	public void handleMessage(Message msg) {
		final View view = (View)msg.obj;
		// what为1时显示软键盘，为2时隐藏软键盘
		if(msg.what == 1){
			KeyboardController keyboardController = host;
            boolean pendingSuccess = keyboardController.inputMethodManager.showSoftInput(view, 0);
            // A refused show is retried every 50 ms, adding 50 to pendingCount until it reaches
            // 3000; starting from 0, that is 60 retries, about 3 seconds. Message.obtain(msg)
            // copies what and obj.
            if( !pendingSuccess && keyboardController.pendingCount < 3000 ) {
            	keyboardController.pendingCount += 50;
            	Message newMsg = Message.obtain(msg);
            	keyboardController.handler.sendMessageDelayed(newMsg, 50);
            } else {
                // After a success or the last retry, the count is reset and focus is requested
                // only while hasPending is still false.
                if( !keyboardController.hasPending ) {
                	keyboardController.pendingCount = 0;
                    view.requestFocus();
                    keyboardController.hasPending = true;
                }
            }
            return;
		}
		if(msg.what == 2){
			host.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
}
