/*
 * Abstract editor screen. onCreate builds a vertical layout with a scroll area that takes all
 * spare height and a publish button below it, whose clicks go to ShareClickListener. Subclasses
 * put their form in the scroll area with addToContent, implement onSubmit, and finish with
 * submitResult, which returns the data as the activity result and closes the screen.
 * ShareCreateView is a ready-made title and description form for that area.
 */
package com.jalletia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.util.AppUtil;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.impl.CommunityFactory;

public abstract class MyUMCmtShareCreateActivity extends MyDoubleKeyBackActivity
{

	ScrollView contentScroll;
    CommunitySDK communitySdk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        communitySdk = CommunityFactory.getCommSDK(this);

        // The prompt is set but back handling is switched off right after, so it only takes effect
        // if a subclass calls setKeyBackEnabled(true).
        setExitPrompt("再按一次退出编辑");
		setKeyBackEnabled(false);
		MyLinearLayout ll = new MyLinearLayout(this);
		setContentView(ll);

		// Height 0 with weight 1 makes the scroll area take all the height left over after the
		// button.
		LinearLayout.LayoutParams ll1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0);
		ll1.weight = 1;
        
		contentScroll = new ScrollView(this);
        contentScroll.setFillViewport(true);
		ll.addView(contentScroll, ll1);

		BtnAdd ba = new BtnAdd(this);
		ba.setLabel("发布");
		ba.setOnClickListener(new ShareClickListener(this));
		ll.addView(ba);
	}

	public void addToContent(View view) {
		// A ScrollView holds a single child, so this can succeed only once.
		contentScroll.addView(view);
	}
	public void submitResult(UMCmtListLoadder.UMCmtData result) {
		Bundle bundle = new Bundle();
        // Stored as a Serializable under the activity_data string resource key.
        bundle.putSerializable(AppUtil.getString2(R.string.activity_data), result);
        AppUtil.setResultWithExtras(this, RESULT_OK, bundle);
        // finish also unregisters the overlay holder through MyActivity.
        finish();
	}
	
	public abstract void onSubmit();
	/**
	 * 创建页面
	 */
	public static class ShareCreateView extends MyLinearLayout {
		
		public EditText titleInput;
		public EditText infoInput;

		public ShareCreateView(Context context) {
			super(context);
			setOrientation(VERTICAL);
			setBackgroundResource(R.drawable.white_border_gray);

			inflateLayout(R.layout.umcmt_share_create_view);
			titleInput = (EditText)findViewById(R.id.title);
			titleInput.setHint("命名...");

			infoInput = (EditText)findViewById(R.id.info);
			infoInput.setHint("用法解析...");
		}
		public void setTitleText(String text) {
			titleInput.setText(text);
		}
		public String getTitleText()
		{
			return titleInput.getText().toString();
		}
		public void setTitleHint(String text) {
			titleInput.setHint(text);
		}
		public void setInfoText(String text) {
			infoInput.setText(text);
		}
		public void setInfoHint(String text) {
			infoInput.setHint(text);
		}
		public String getInfoText()
		{
			return infoInput.getText().toString();
		}
		
		public void addFormView(View view) {
			LinearLayout.LayoutParams ll1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			
			// Inserts before the last two existing children: with 4 children the view goes in at
			// index 2, and the old children at 2 and 3 move to 3 and 4.
			addView(view, getChildCount() - 2, ll1);
		}
		public void addFormView(int layoutRes) {
			addFormView(AppUtil.inflateView(layoutRes));
		}
		public void setInfoHeight(int height) {
			// Replaces the info field's layout params outright, leaving only MATCH_PARENT width
			// and the given pixel height.
			LinearLayout.LayoutParams ll1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					height);
			infoInput.setLayoutParams(ll1);			
		}
	}
}
