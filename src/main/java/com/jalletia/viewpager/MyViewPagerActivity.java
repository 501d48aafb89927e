/*
 * Activity that shows a MyPageViewPager over a list passed in the launching intent, with an
 * optional banner ad beneath it. start and startWithFlags wrap the list and start index in a
 * ViewPagerData under the activity_data key. onCreate reads it back, hands it to the subclass's
 * createPager, and makes the pager's back button finish the activity.
 */
package com.jalletia.viewpager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalletia.activity.MyFragmentActivity;
import com.jalletia.advertise.GdtAd;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class MyViewPagerActivity extends MyFragmentActivity {
	GdtAd.GdtBannerAd adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires extras holding a ViewPagerData under this key, as startWithFlags stores it;
		// launched without them, onCreate fails with an exception.
		ViewPagerData data = (ViewPagerData) this.getIntent().getExtras().getSerializable(AppUtil.getString2(R.string.activity_data));

		MyPageViewPager myPager = this.createPager(this.getSupportFragmentManager(), data.items, data.position);
	    myPager.setNextClickListener(new ActivityFinishClickListener(this));

	    MyLinearLayout container = new MyLinearLayout(this);
	    // Height 0 with weight 1 lets the pager take all the height the banner leaves.
	    container.addView(myPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
	    adView = GdtAd.GdtBannerAd.create(this);
	    // When create returns null, no banner is added and the pager fills the screen.
	    if (adView!=null) container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    this.setContentView(container);	
	}
	
	@Override
	protected void onResume() {
		if (adView!=null) adView.updateVisibility();
		super.onResume();
	}

	public static class ViewPagerData implements Serializable {
		private static final long serialVersionUID = 1L;

		public ArrayList<? extends Serializable> items;
		public int position;
		
		public ViewPagerData(ArrayList<? extends Serializable> items, int position) {
		    this.items = items;
		    this.position = position;
		}
	}

	public static void start(Context context, Class<?> cls, ViewPagerData data){
		// The default launch clears any activities above an existing instance of cls.
		MyViewPagerActivity.startWithFlags(context, cls, data, Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	public static void startWithFlags(Context context, Class<?> cls, ViewPagerData data, int flags){
		Bundle extras = new Bundle();
		extras.putSerializable(AppUtil.getString2(R.string.activity_data), data);		
		AppUtil.startActivityWithFlags(context, cls, extras, flags);	}
	
	public abstract MyPageViewPager createPager(FragmentManager fragmentManager,
			ArrayList<? extends Serializable> items, int position);

	public static ArrayList<String> toStringList(ArrayList<? extends Serializable> items){
		ArrayList<String> result = new ArrayList<String>();
		// The cast holds only if every item is a String; the first non-String item throws
		// ClassCastException.
		for(String item : (ArrayList<String>)items)
			result.add(item);
		return result;
	}	
}
