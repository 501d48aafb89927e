/*
 * Detail page for one hero record. onCreate reads an icon height from the intent, loads the hero
 * by page title through HeroInfo.loadByName and HeroCursorFiller, binds it into a HeroView sized
 * to that height, and shows it in a scrolling view with comments keyed by the hero's name and
 * cache key. HeroView shows fixed labelled lines for attr, useTime, get and camp, plus a titled,
 * paragraph-indented bg text.
 */
package com.jalletia.qmqz.hero;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.ChatKeys;
import com.jalletia.qmqz.R;
import com.jalletia.title_container.TitleText;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.TextUtil;

import java.io.Serializable;

public class HeroAboutActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The height comes from HeroGridView.onItemClick, which stores the pixel size chosen by
		// HeroTypeListener under the same key; 100 is used when the extra is absent.
		int iconHeight = getIntent().getIntExtra(AppUtil.getString2(R.string.activity_data), 100);
		HeroInfo info = HeroInfo.loadByName(getPageTitle());
		
		HeroView heroView = new HeroView(this, iconHeight);
		heroView.bindInfo(info);
		showScrollCommentView(heroView, new ChatKeys.ChatKey(info.name, info.cacheKey()));
	}

	public static class HeroInfo implements Serializable {
		private static final long serialVersionUID = 1L;
    	public String name;
    	public String camp;
    	public String attr;
    	public String useTime;
    	public String get;
    	public String bg;
    	public String title;
    	public int icon;
    	
    	public String cacheKey() {
    		return "hero_" + name;
    	}
    	
    	public static HeroInfo loadByName(String hero_name) {
    		final HeroInfo info = new HeroInfo();
    		String sql = String.format("select * from hero where name = %s",
    				MyDBManager.sqlQuote(hero_name));
			// Each row passed to HeroCursorFiller overwrites the fields; with no match the strings
			// stay null and icon stays 0.
			MyDBManager.queryForEach(sql, new HeroCursorFiller(info));
			return info;
    	}
    }
    
    public static class HeroView extends MyLinearLayout {
    	TextView getText;
    	TextView useTimeView;
    	TextView campView;
    	TextView attrView;
    	TitleText bgTitle;
    	ImageView iconView;
    	
    	public HeroView(Context context, int iconHeight) {
			super(context);
			inflateLayout(R.layout.hero_info_view);
			
			getText = (TextView) findViewById(R.id.get);
			useTimeView = (TextView) findViewById(R.id.use_time);
			campView = (TextView) findViewById(R.id.camp);
			attrView = (TextView) findViewById(R.id.attr);
			bgTitle = (TitleText) findViewById(R.id.bg);
			bgTitle.setTitle("人物背景");
			iconView = (ImageView) findViewById(R.id.icon);
			// The icon width is fixed to the dp210 dimension while its height follows the caller,
			// for example the dp140 pixel size for the first camp and dp292 for the others.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AppUtil.getDimensionPixelSize2(R.dimen.dp210), 
					iconHeight);
			iconView.setLayoutParams(lp);
		}
    	
    	public void bindInfo(HeroInfo hero_info) {
    		iconView.setBackgroundResource(hero_info.icon);
    		attrView.setText("属性　:　" + hero_info.attr);
    		useTimeView.setText("时限　:　" + hero_info.useTime);
    		getText.setText("获取　:　" + hero_info.get);
    		campView.setText("阵营　:　" + hero_info.camp);
    		bgTitle.setText(TextUtil.indentParagraphs(hero_info.bg));
    	}
    }
}
