/*
 * Comment-list adapter for SeekPartnerListLoadder whose rows are PartnerListItemView. It keeps the
 * loader so each row can read the loader's current line attributes; comment clicks are ignored.
 */
package com.jalletia.diy;

import android.content.Context;
import android.view.View;

import com.jalletia.umeng.UMCmtAdapter;
import com.jalletia.umeng.UMCmtListLoadder;

class PartnerListAdapter extends UMCmtAdapter {
	final SeekPartnerListLoadder loadder;
	PartnerListAdapter(SeekPartnerListLoadder _loadder, Context context) {
		super(context);
		loadder = _loadder;
	}
	@Override
	public void onCommentClick(View v, UMCmtListLoadder.UMCmtItem cmt) {
	}
	@Override public UMCmtAdapter.UMCmtItemView createItemView() {
		return new PartnerListItemView(this, getContext());
	}
}
