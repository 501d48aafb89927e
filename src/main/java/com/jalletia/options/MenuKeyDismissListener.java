/*
 * Closes a dialog when the Menu key is pressed, so the same key that opened the menu also closes
 * it.
 */
package com.jalletia.options;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.view.KeyEvent;

class MenuKeyDismissListener implements OnKeyListener {
	private final AlertDialog dialog;
	MenuKeyDismissListener(AlertDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_MENU){
			dialog.dismiss();//实现按Menu键关闭菜单
        }
		// Returns false so that the key event is not consumed and default dialog key handling
		// still runs.
		return false;
	}
}
