/*
 * Activity group that wraps its content in a MyPage frame the same way MyPageActivity does, but
 * applies nav bar, action and title calls directly to the page, so they must follow
 * setContentView; each setContentView inflates a fresh frame.
 */
package com.jalletia.activity;

import android.view.View;

import com.jalletia.util.ActionBarItem;
import com.jalletia.util.MyPage;
import com.jalletia.util.R;

public class MyPageActivityGroup extends MyActivityGroup
{
	MyPage page = null;
	
	private void initPage()
	{
		super.setContentView(R.layout.frame_page);
		page = (MyPage) super.findViewById(R.id.frame_page);

		page.backButton.setOnClickListener(new GroupFinishClickListener(this));
	}
	
	public void hideNavBar()
	{
		page.showBack();
	}

	public void enableAction()
	{
		page.setSettingsClickListener(new GroupAboutClickListener(this));
	}		
	
	public void setHeaderText(String text)
	{
		page.setTitle(text);
	}
	
	@Override
	public void setContentView(int layoutResID)
	{
		initPage();
		page.inflateContent(layoutResID);
	}
	@Override
	protected void onResume()
	{
		// page stays null until content is set, hence the check.
		if (page != null) {
			page.refreshAd();
		}
		super.onResume();
	}
	@Override
	public void setContentView(View view)
	{
		initPage();
		page.addContent(view);
	}	

	public void addActionItem(ActionBarItem item)
	{
		page.addActionItem(item);
	}

}
