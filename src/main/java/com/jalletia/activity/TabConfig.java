/*
 * Holds an ordered, editable list of tab descriptions, each with a title, an icon resource, a
 * target class and extra arguments. Callers build the list with add and insert, look a tab up by
 * its target with find, and drop tabs with remove.
 */
package com.jalletia.activity;

import android.os.Bundle;

import com.jalletia.umeng.XiaomiPrefs;

import java.util.ArrayList;

/**
 * Editable list of tabs with icons. As in TabBarView.TabBuilder, a tab flagged exclusive is left
 * out whenever refreshXiaomiFlag returns true.
 */
public class TabConfig
{
	public static class Tab
	{
		public String title;
		public int icon;
		public Class<?> target;
		public Bundle extras;
	}

	public static class TabList
	{
		public ArrayList<Tab> tabs = new ArrayList<Tab>();

		public Tab find(Class<?> cls)
		{
			for (Tab tab : tabs)
			{
				// Class objects compare by identity, so this finds the first tab whose target is
				// that class; null comes back when no tab matches.
				if (tab.target == cls)
					return tab;
			}
			return null;
		}

		/**
		 * pos must lie between 0 and the current size, or ArrayList.add throws. The flag is read
		 * on every call, so a skipped exclusive tab leaves every later tab one position lower than
		 * the caller may expect.
		 */
		public void insert(int pos, boolean exclusive, String title, int icon, Class<?> cls, Bundle b)
		{
			if (exclusive && XiaomiPrefs.refreshXiaomiFlag())
			{
				return;
			}
			Tab tab = new Tab();
			tab.title = title;
			tab.icon = icon;
			tab.target = cls;
			tab.extras = b;
			tabs.add(pos, tab);
		}

		public void add(boolean exclusive, String title, int icon, Class<?> cls, Bundle b)
		{
			insert(tabs.size(), exclusive, title, icon, cls, b);
		}

		public void remove(Tab tab)
		{
			tabs.remove(tab);
		}
	}
}
