/*
 * Builds the About screen as a vertical stack of option groups in a container. These are the
 * display settings group, feedback and rating, version info, an optional app list, and an optional
 * ad notice. Each clickable item gets its own listener class.
 */
package com.jalletia.options;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.advertise.GdtAd;
import com.jalletia.options.OptionsPages.OptionItemView;
import com.jalletia.util.AppListFactory;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.jalletia.util.TextUtil;

public class OptionsAboutActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calls hideOptionsMenu right after super.onCreate, before the content view is set.
		hideOptionsMenu();
		setContentView(R.layout.options_container);
		setHeaderText(AppUtil.getString2(R.string.about));
		
		LinearLayout container = (LinearLayout)findViewById(R.id.options_container);
		// Reuses the same settings group that DisplaySettings builds, so the About page also
		// offers screen, theme and cache options.
		container.addView(DisplaySettings.createSettingsGroup(this), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		OptionsGroup others = new OptionsGroup(this);
		others.addTitle(R.string.feedback);
		OptionItemView feedback = new OptionItemView(this, "意见反馈", "分享您的意见，让软件更易用、实用");
		others.addItem(feedback);
		feedback.setOnClickListener(new FeedbackClickListener(this));
		OptionItemView grade = new OptionItemView(this, AppUtil.getString2(R.string.grade), "您的支持是我们最大的惊喜");
		others.addItem(grade);
		grade.setOnClickListener(new GradeClickListener(this));
		container.addView(others, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		OptionsGroup versionInfo = new OptionsGroup(this);
		versionInfo.addTitle("版本信息");
		// The title shows the current version info, and clicking it asks UpdateHelper for a manual
		// update check.
		OptionItemView updateView = new OptionItemView(this, AppUtil.getVersionInfo(this), "点击获取最新版本");
		versionInfo.addItem(updateView);
		updateView.setOnClickListener(new UpdateClickListener(this));
		OptionItemView versionHistory = new OptionItemView(this, "版本更新记录", null);
		versionHistory.setOnClickListener(new VersionHistoryClickListener(this));
		container.addView(versionInfo, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		AppListFactory.AppListGroup appListGroup = AppListFactory.createView(this);
		// AppListFactory.createView can return null, and then no app list section is added.
		if(appListGroup != null) {
			container.addView(appListGroup, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		
		OptionsGroup adNotice = createAdNoticeGroup(this);
		if (adNotice != null) {
			container.addView(adNotice, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
	}
	
	/**
	 * Returns a group holding an apology notice about ads, or null when no ad type is set or
	 * banner ads are disabled. Callers must check for null before adding it.
	 */
	public static OptionsGroup createAdNoticeGroup(Context context) {
		OptionsGroup adNotice = null;
		if (GdtAd.getAdType() != null && GdtAd.GdtBannerAd.isBannerEnabled()) {
			adNotice = new OptionsGroup(context);
			adNotice.addTitle("致亲爱的用户：");
			OptionItemView adView = new OptionItemView(context, TextUtil.indentParagraphs("软件有广告，向大家致以歉意！" +
					"我们深知加入广告的不好...\n" +
					"但，团队不断改进的唯一收入来源，就是广告。我们承诺软件不会加入积分，或是广告推送等流氓圈钱的行为，" +
					"只求资金足够支撑团队对软件的不断改进。\n希望大家多多体谅，多多支持！"), null);
			// Uses addView rather than addItem, so the long paragraph is not held to the fixed
			// item height.
			adNotice.addView(adView);
		}
		return adNotice;
	}
}
