/*
 * Turns the selected filter menu pairs into the search bar's sort, time and extra-word settings,
 * then searches again.
 */
package com.jalletia.video;

import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyMenu;

import java.util.ArrayList;

class SearchFilterListener implements MyMenu.OnMenuFilterListener {
	final VideoSearchBar owner;
	
	SearchFilterListener(VideoSearchBar owner) {
		this.owner = owner;
	}

	@Override
	public void onMenuFilter(TextView title, ArrayList<AppUtil.StringPair> list) {
		// All three settings are reset first, so a filter left unselected returns to its default.
		// Values that match no branch, such as the null menu entry, also keep the defaults.
		owner.timeFilter = "";
		owner.explainedWord = "";
		owner.sortType = "sort-new";
		for(AppUtil.StringPair pair: list) {
			if(pair.first.equals("time")) {
				if(pair.second.equals("24小时"))
					owner.timeFilter = "timeLimit-day";
				else if(pair.second.equals("本周"))
					owner.timeFilter = "timeLimit-week";
				else if(pair.second.equals("本月"))
					owner.timeFilter = "timeLimit-month";
			} else if(pair.first.equals("type")) {
				if(pair.second.equals("最匹配"))
					owner.sortType = "sort-relat";
				else if(pair.second.equals("最热"))
					owner.sortType = "sort-click";
				else if(pair.second.equals("精品"))
					owner.sortType = "sort-recom";
			} else if(pair.first.equals("explained")) {
				// The explained value is used as given and later appended to the search words.
				owner.explainedWord = pair.second;
			}
		}
		owner.search();
	}

}
