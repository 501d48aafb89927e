/*
 * Choice listener that queries the hero table for rows whose camp equals the chosen label.
 */
package com.jalletia.qmqz.hero;

import com.jalletia.qmqz.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.TypeChoiceView;

class HeroTypeListener implements TypeChoiceView.ChoiceListener {
	final HeroTypeActivity activity;
	
	HeroTypeListener(HeroTypeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onChoiceSelected(int position, TypeChoiceView.ChoiceButton view,
			TypeChoiceView.ChoiceItem item) {
		String sql = String.format("select * from hero where camp = %s",
				MyDBManager.sqlQuote(item.text));
		// The first camp label gets the dp140 pixel size and every other camp gets dp292; setting
		// it before loadItems means clicks on the newly loaded items carry the matching height.
		activity.grid.setTypeId(AppUtil.getDimensionPixelSize2(
				item.text.equals("生化") ? R.dimen.dp140 : R.dimen.dp292));
		activity.grid.loadItems(sql, 2);
	}
}
