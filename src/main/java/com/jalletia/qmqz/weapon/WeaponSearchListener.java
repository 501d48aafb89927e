package com.jalletia.qmqz.weapon;

import com.jalletia.util.MyEditText;

class WeaponSearchListener implements MyEditText.TextResultListener {

    final WeaponPickerView picker;

    WeaponSearchListener(WeaponPickerView view) {
        picker = view;
    }

    @Override
    public void onResult(String name) {
        // The pattern is quoted with double quotes, so embedded ones are doubled
        String escaped = name == null ? null : name.replace("\"", "\"\"");
        // Matches the input anywhere in either the name or the pinyin-initial column.
        String sql = String.format("select * from weapon where name like \"%%%s%%\" or name_py like \"%%%s%%\"", escaped, escaped);
        picker.weaponGridView.loadItems(sql);
    }
}
