/*
 * Toggles the TextOpener on click, but only when it has no expandChecker or that checker's
 * isExpanded returns true.
 */
package com.jalletia.util;

import android.view.View;

class OpenerClickListener implements View.OnClickListener{
	
	final TextOpener opener;
	
	OpenerClickListener(TextOpener opener){
		this.opener = opener;
	}

	@Override
	public void onClick(View v) {
		//如果没有expandChecker或者它验证通过，则切换展开状态
		if(opener.expandChecker == null || opener.expandChecker.isExpanded()){
			opener.toggle();
		}
	}
	
}
