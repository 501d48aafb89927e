/*
 * Equipment browser: a TypeChoiceContainer with four type choices and an image-and-text grid.
 * Choosing a type lets EquipmentTypeListener query the equipment table for that type and load the
 * grid; tapping a grid item opens EquipmentAboutActivity for that item's name. grid is assigned
 * before the listener is registered, since the listener reads activity.grid whenever a choice is
 * selected.
 */
package com.jalletia.qmqz.hero;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.qmqz.R;
import com.jalletia.qmqz.equipment.EquipmentAboutActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.TypeChoiceView;

import java.util.ArrayList;
import java.util.List;

public class EquipmentTypeActivity extends MyPageActivity {
	EquipmentGridView grid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		grid = new EquipmentGridView(this);
		// Each choice label doubles as the value matched against the type column, so these labels
		// must equal the stored type values.
		ArrayList<TypeChoiceView.ChoiceItem> items = new ArrayList<TypeChoiceView.ChoiceItem>();
		items.add(new TypeChoiceView.ChoiceItem("手雷", null));
		items.add(new TypeChoiceView.ChoiceItem("穿甲弹", null));
		items.add(new TypeChoiceView.ChoiceItem("兵刃", null));
		items.add(new TypeChoiceView.ChoiceItem("装甲", null));
		TypeChoiceContainer container = new TypeChoiceContainer(this);
		container.addItems(items, new EquipmentTypeListener(this));
		container.addItem(grid);
		
		setContentView(container);
	}
	
	public static class EquipmentGridView extends ImageTextGridView {
		public EquipmentGridView(Context context) {
			super(context);
		}
		
		public void loadItems(String sql) {
			// Always passes 2 as the row count argument and maps rows with EquipmentGridRowMapper,
			// so grid items are always ImageTextItem objects.
			super.loadItems(sql, 2, new EquipmentGridRowMapper(this));
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			ImageText.ImageTextItem item = (ImageText.ImageTextItem) getItemAtPosition(position);
			Bundle bundle = EquipmentAboutActivity.createPageArgs(item.text);
			AppUtil.startActivity2(getContext(), EquipmentAboutActivity.class, bundle);
		}
		
		@Override
		public void onItemViewCreated(ImageText item_view) {
			item_view.setIconSize(0, 0);
			item_view.setIconBackgroundResource(R.drawable.transparent);
		}
	}
}
