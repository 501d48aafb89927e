/*
 * Vertical container with a MyMenu as its first child; attachMenu adds the content view below it
 * and then builds the menu, which at once reports an empty filter list to the listener.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class MyMenuContainer extends MyLinearLayout
{
	private void initViews()
	{
		setOrientation(VERTICAL);
		menu = new MyMenu(getContext());
		addView(menu, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public MyMenuContainer(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}

	public MyMenuContainer(Context context)
	{
		super(context);
		initViews();
	}

	MyMenu menu;

	public void attachMenu(View content, ArrayList<MyMenu.MenuItem> items, MyMenu.OnMenuFilterListener listener)
	{
		addView(content, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		menu.buildMenu(items, listener);
	}
}
