/*
 * Turns the picker's search text into a query over weapon names and their name_py column, and
 * reloads the result grid with it.
 */
package com.jalletia.qmqz.weapon;

import com.jalletia.qmqz.weapon.WeaponPickerView.WeaponGridView;
import com.jalletia.util.MyEditText;

class WeaponSearchTextListener implements MyEditText.TextResultListener {
	final WeaponCompareView compareView;
	private final WeaponGridView resultList;

	WeaponSearchTextListener(WeaponCompareView weaponCompareView,
			WeaponGridView gridView2) {
		super();
		compareView = weaponCompareView;
		resultList = gridView2;
	}

	@Override
	public void onResult(String text) {
		// double quotes are doubled so the input stays inside the string literal
		String escaped = text == null ? null : text.replace("\"", "\"\"");
		// %% prints a literal %, so typing ak gives like "%ak%" on both columns and matches ak
		// anywhere in the value.
		String sql = String
				.format("select * from weapon where name like \"%%%s%%\" or name_py like \"%%%s%%\"",
						escaped, escaped);
		resultList.loadItems(sql);
	}
}
