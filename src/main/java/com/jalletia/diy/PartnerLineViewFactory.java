/*
 * Builds one PartnerEditLine per SeekPartnerLineAttr for a PartnerListView, passing on the view's
 * editable flag and the line's copy flag. It sets the row title to the attr key and the input type
 * from the attr; values are filled in later.
 */
package com.jalletia.diy;

import android.view.View;

import com.jalletia.util.MyLinearLayout;

class PartnerLineViewFactory implements MyLinearLayout.ItemViewFactory {
	final SeekPartnerListLoadder.PartnerListView listView;
	private final boolean editable;
	PartnerLineViewFactory(SeekPartnerListLoadder.PartnerListView _lstV, boolean _edit) {
		listView = _lstV;
		editable = _edit;
	}
	@Override
	public View createView(Object item) {
		SeekPartnerListLoadder.SeekPartnerLineAttr attr = (SeekPartnerListLoadder.SeekPartnerLineAttr)item;
		PartnerEditLine ln = new PartnerEditLine(listView.getContext(), editable, attr.copyable);
		ln.setTitle(attr.key);
		ln.setValueType(attr.type);
		return ln;
	}
}
