/*
 * Choice listener that loads the equipment grid with every row whose type equals the chosen label,
 * sorted by sub_type ascending, through EquipmentGridView.loadItems.
 */
package com.jalletia.qmqz.hero;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.TypeChoiceView;

class EquipmentTypeListener implements TypeChoiceView.ChoiceListener {
	final EquipmentTypeActivity activity;
	
	EquipmentTypeListener(EquipmentTypeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onChoiceSelected(int position, TypeChoiceView.ChoiceButton view,
			TypeChoiceView.ChoiceItem item) {
		String sql = String.format("select * from equipment where type = %s order by sub_type asc",
				MyDBManager.sqlQuote(item.text));
		activity.grid.loadItems(sql);
	}
}
