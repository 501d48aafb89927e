/*
 * One comment row that shows a posted partner entry as a read-only PartnerListView. initItemViews
 * builds the lines from the loader's attrs, so loadList must have set them before it runs.
 * bindItem parses each comment's JSON against the same attrs and fills in the values.
 */
package com.jalletia.diy;

import android.content.Context;

import com.jalletia.umeng.UMCmtAdapter;
import com.jalletia.umeng.UMCmtListLoadder;

class PartnerListItemView extends UMCmtAdapter.UMCmtItemView {
	final PartnerListAdapter owner;
	SeekPartnerListLoadder.PartnerListView view;
	PartnerListItemView(PartnerListAdapter _owner, Context context) {
		super(context);
		owner = _owner;
	}
	@Override public void initItemViews() {
		view = new SeekPartnerListLoadder.PartnerListView(
			getContext(), owner.loadder.attrs, false);
		addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
	@Override public void bindItem(UMCmtListLoadder.UMCmtItem item) {
		SeekPartnerListLoadder.PartnerListData data =
			new SeekPartnerListLoadder.PartnerListData(owner.loadder.attrs);
		data.fromJson(item.getJson());
		view.fillValues(data.items);
	}
}
