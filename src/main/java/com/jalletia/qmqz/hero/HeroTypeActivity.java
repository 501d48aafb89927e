/*
 * Hero browser: a TypeChoiceContainer holding an image-and-text grid and three camp choices, plus
 * an action bar item from GameLauncher. Picking a camp makes HeroTypeListener set the grid's icon
 * height and load that camp's heroes; tapping a hero opens HeroAboutActivity with the name and
 * that height. grid is assigned before addItems registers the listener, which writes to
 * activity.grid on each choice.
 */
package com.jalletia.qmqz.hero;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.qmqz.R;
import com.jalletia.qmqz.launcher.GameLauncher;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.TypeChoiceView;

import java.util.ArrayList;
import java.util.List;

public class HeroTypeActivity extends MyPageActivity {
	HeroGridView grid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		TypeChoiceContainer container = new TypeChoiceContainer(this);
		setContentView(container);
		
		grid = new HeroGridView(this);
		container.addItem(grid);
		ArrayList<TypeChoiceView.ChoiceItem> items = new ArrayList<TypeChoiceView.ChoiceItem>();
		// These labels are matched directly against the camp column, and the first one also picks
		// the shorter icon height in HeroTypeListener.
		items.add(new TypeChoiceView.ChoiceItem("生化", null));
		items.add(new TypeChoiceView.ChoiceItem("联盟", null));
		items.add(new TypeChoiceView.ChoiceItem("叛军", null));
		container.addItems(items, new HeroTypeListener(this));
		
		addActionItem(GameLauncher.createActionBarItem(this));
	}
	
	public static class HeroGridView extends ImageTextGridView {
		// icon height in pixels, passed on to the detail page
		int typeId;
		
		public HeroGridView(Context context) {
			super(context);
		}
		
		public void setTypeId(int typeId) {
			this.typeId = typeId;
		}
		
		public void loadItems(String sql, int rowCountPerPage) {
			super.loadItems(sql, rowCountPerPage, new HeroGridRowMapper(this));
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			ImageText.ImageTextItem item = (ImageText.ImageTextItem) getItemAtPosition(position);
			Bundle bundle = HeroAboutActivity.createPageArgs(item.text);
			// typeId is set by HeroTypeListener before each load, so the value sent is the height
			// for the camp whose heroes are currently shown.
			bundle.putInt(AppUtil.getString2(R.string.activity_data), typeId);
			AppUtil.startActivity2(getContext(), HeroAboutActivity.class, bundle);
		}
		
		@Override
		public void onItemViewCreated(ImageText item_view) {
			item_view.setIconSize(0, 0);
			item_view.setIconBackgroundColor(AppUtil.getColor2(R.color.transparent));
		}
	}
}
