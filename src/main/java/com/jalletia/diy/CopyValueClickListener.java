/*
 * Copies a PartnerEditLine's current value to the clipboard on click, with a message that names
 * the line's title.
 */
package com.jalletia.diy;

import android.view.View;

import com.jalletia.util.AppUtil;

class CopyValueClickListener implements View.OnClickListener {
	final PartnerEditLine line;
	CopyValueClickListener(PartnerEditLine _target) {
		line = _target;
	}
	@Override
	public void onClick(View v) {
		AppUtil.copyToClipboard(line.getValue(), line.getTitle()+"已复制到剪贴板");
	}
}
