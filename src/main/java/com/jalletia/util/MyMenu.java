/*
 * Horizontal filter bar: each MenuItem (title, column key, option values) becomes a MenuItemView
 * cell made by MenuItemFactory, and a cell with a chosen value yields a key/value StringPair.
 * buildWhereClause turns a list of such pairs into an SQL where clause of substring matches.
 * buildMenu marks the all-items cell as selected and reports an empty filter list once, so the
 * first load is unfiltered.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalletia.util.AppUtil.StringPair;

import java.util.ArrayList;

public class MyMenu extends MyLinearLayout
{
	public static abstract interface OnMenuFilterListener
	{
		public abstract void onMenuFilter(TextView item, ArrayList<StringPair> results);
	}

	public MyMenu(Context context)
	{
		super(context);
	}

	public MyMenu(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public static class MenuItem
	{
		public String title;
		public String key;
		boolean multiSelect = false;
		/**
		 * getValues returns this list itself, so callers adding to it change the menu's options.
		 */
		ArrayList<String> values = new ArrayList<String>();

		public MenuItem(String _title, String _key)
		{
			this(_title, _key, false);
		}

		public MenuItem(String _title, String _key, boolean ms)
		{
			title = _title;
			key = _key;
			multiSelect = ms;
		}

		public void addValue(String v)
		{
			values.add(v);
		}

		/**
		 * The parameter shadows the field, hence this.values.
		 */
		public void addValues(String...values)
		{
			for (String v : values)
			{
				this.values.add(v);
			}
		}

		public ArrayList<String> getValues()
		{
			return values;
		}
	}

	ArrayList<MenuItemView> items = new ArrayList<MenuItemView>();
	MenuItemView allItem;

	public abstract class MenuItemView extends TextView
	{
		MenuItem item;
		/**
		 * Selected option for this cell; null means no filter, and getFilter then returns null.
		 */
		String value;

		PopupWindow popup;
		TextView label;

		public MenuItemView(Context ctx)
		{
			super(ctx);
			setSingleLine(true);
			setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			int spacing = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
			setPadding(spacing, spacing, spacing, spacing);
			this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            setGravity(Gravity.CENTER);
			this.setTextColor(AppUtil.getColor2(R.color.font_biao_ti2));
			this.setBackgroundResource(R.drawable.s_btn_menu_item_click_selector);
		}

		public abstract void onPanelSelected(TextView label);

		public StringPair getFilter()
		{
			if (value == null)
			{
				return null;
			}
			StringPair sp = new StringPair();
			sp.first = item.key;
			sp.second = value;
			return sp;
		}

		public void reset()
		{
			value = null;
			showDefault(item.title);
		}

		/**
		 * bind must run before getFilter or reset, both of which read item.
		 */
		public void bind(MenuItem mi)
		{
			item = mi;
			showDefault(mi.title);
			this.setOnClickListener(new MenuOpenListener(this));
		}

		void showSelected(String sel)
		{
			this.setText(sel);
			this.setTextColor(AppUtil.getColor2(R.color.red));
		}

		void showDefault(String str)
		{
			this.setText(str);
			this.setTextColor(AppUtil.getColor2(R.color.brown));
		}
		
		void highlight(TextView label)
		{
			label.setTextColor(AppUtil.getColor2(R.color.red));
			label.setBackgroundResource(R.drawable.btn_pressed_bg_black);
		}
		
		void unhighlight(TextView label)
		{
			label.setTextColor(AppUtil.getColor2(R.color.black));
			label.setBackgroundResource(R.drawable.option_bg_normal);
		}
	}

	public void buildMenu(ArrayList<MenuItem> items, OnMenuFilterListener filterListener)
	{
		addItemsWithOrientation(HORIZONTAL, items, new MenuItemFactory(this, filterListener));
		// allItem must be set while the cells are built, as it is dereferenced right after; the
		// listener then gets a null item and no filters.
		allItem.showSelected("全部");
		filterListener.onMenuFilter(null, new ArrayList<StringPair>());
	}

	/**
	 * An empty list gives an empty string, so callers can append the result unconditionally.
	 * Example: pairs (name, tea) and (city, x) give ` where name like "%tea%" and city like
	 * "%x%"`, each value placed between the percent signs as is.
	 */
	public static String buildWhereClause(ArrayList<StringPair> filters)
	{
		String where = "";
		int num = filters.size();
		if (num == 0)
		{
			return where;
		}
		for (int i = 0; i < num; ++i)
		{
			StringPair sp = filters.get(i);
			where += String.format(" %s %s like \"%%%s%%\"", (i == 0) ? "where" : "and", sp.first, sp.second);
		}
		return where;
	}
}
