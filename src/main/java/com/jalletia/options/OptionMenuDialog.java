/*
 * Builds the tool menu dialog as a grid of text items with no spacing around it. The order of the
 * item labels decides which action OptionMenuItemClickListener runs for each position, and the
 * dialog closes itself on the Menu key.
 */
package com.jalletia.options;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionMenuDialog {
	/**
	 * Map key under which each item's label is stored. SimpleAdapter uses it to bind the label
	 * into the menu_item TextView.
	 */
	static final String ITEM_NAME_KEY = "itemName";
	/**
	 * 创建工具菜单各项的适配器。
	 */
	private static SimpleAdapter createMenuAdapter(Activity activity,
			final int[] itemStringRes) {
		// Builds one single-entry map per string resource, in array order, so list positions match
		// the order of itemStringRes.
		List<Map<String, String>> itemList = new ArrayList<Map<String, String>>();
		for(int i = 0; i < itemStringRes.length; ++i) {
			Map<String,String> itemMap = new HashMap<String,String>();
			itemMap.put(ITEM_NAME_KEY, AppUtil.getString2(itemStringRes[i]));
			itemList.add(itemMap);
		}
		SimpleAdapter adapter = new SimpleAdapter(activity, 
				itemList,
				R.layout.my_option_menu_item, 
				new String[]{ITEM_NAME_KEY}, 
				new int[]{R.id.menu_item});
		return adapter;
	}

	/**
	 * 返回一个用来选择功能的工具菜单
	 */
	public static AlertDialog create2(Activity activity) {
		// The order must match the switch in OptionMenuItemClickListener: 0 is share, 1 is rate, 2
		// is about.
		final int[] itemsStringRes = {R.string.snapshot_and_share, R.string.grade, R.string.about};
		GridView optionMenu = (GridView)AppUtil.inflateView(R.layout.my_option_menu);
		optionMenu.setAdapter(createMenuAdapter(activity,itemsStringRes));
		optionMenu.setSelector(R.drawable.list_item_bg_selecotr);
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
		AlertDialog dialog = alertDialogBuilder.create();
		// Zero spacing on every side lets the grid fill the dialog.
		dialog.setView(optionMenu, 0, 0, 0, 0);
		
		dialog.setOnKeyListener(new MenuKeyDismissListener(dialog));//实现按Menu键关闭菜单
		// The dialog is passed to the item listener so that any selection closes the menu first.
		optionMenu.setOnItemClickListener(new OptionMenuItemClickListener(dialog, activity));
		return dialog;
	}
}
