/*
 * Screen for writing a new partner entry. onCreate reads the PartnerFormData from the intent
 * extras and shows its lines as an editable PartnerListView inside a padded layout. On submit it
 * gathers title–value pairs from the rows. It then either toasts the first required key left blank
 * or passes the data to submitResult.
 */
package com.jalletia.diy;

import android.os.Bundle;
import android.view.KeyEvent;

import com.jalletia.activity.MyUMCmtShareCreateActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

import java.util.ArrayList;

public class SeekPartnerCreateActivity extends MyUMCmtShareCreateActivity {
	SeekPartnerListLoadder.PartnerListView listView;
	ArrayList<SeekPartnerListLoadder.SeekPartnerLineAttr> partnerList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getIntent().getExtras();
		SeekPartnerListActivity.PartnerFormData data = (SeekPartnerListActivity.PartnerFormData)args.
			getSerializable(AppUtil.getString2(R.string.activity_data));
		partnerList = data.getItems();
		listView = new SeekPartnerListLoadder.PartnerListView(this, partnerList, true);
		listView.setBackgroundResource(R.drawable.white_border_gray);
		int margin = AppUtil.getDimensionPixelSize2(R.dimen.normal_margin);
		MyLinearLayout lay = new MyLinearLayout(this);
		lay.setPadding(margin, margin, margin, margin);
		lay.addView(listView);
		addToContent(lay);
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Refreshed on every key event, so the back-key setting matches the list's modified state
		// at the moment the key arrives.
		setKeyBackEnabled(listView.isModified());
		return super.dispatchKeyEvent(event);
	}
	@Override
	public void onSubmit() {
		SeekPartnerListLoadder.PartnerListData data = listView.collectData();
		String firstMissing = data.getFirstMissingKey();
		if(firstMissing != null) {
			ToastUtil.show(this, firstMissing+"未填写");
		} else {
			submitResult(data);
		}
	}
}
