/*
 * Search bar with filter menus for time and sort order, plus any menus the caller adds. It builds
 * a search URL from the fixed keyword, the typed words and the chosen filters, and reloads its
 * result list with it. The filter and confirm listeners write the filter fields and the typed
 * text, then call search.
 */
package com.jalletia.video;

import android.content.Context;

import com.jalletia.util.MyEditText;
import com.jalletia.util.MyMenu;
import com.jalletia.util.MyMenuContainer;
import com.jalletia.util.TextUtil;

import java.util.ArrayList;

public class VideoSearchBar extends MyEditText.EditTextContainer {
	String keyword;
	AipaiSearchListView loader;
	String sortType = "sort-new";
	String timeFilter = "";
	String inputWord = "";
	String explainedWord = "";

	public VideoSearchBar(Context context, String keyword, ArrayList<MyMenu.MenuItem> menuItems) {
		super(context);
		this.keyword = keyword;
		loader = new AipaiSearchListView(getContext());
		
		ArrayList<MyMenu.MenuItem> items = new ArrayList<MyMenu.MenuItem>();
		// The first menu slot is null, and the caller's menus come after time and type.
		items.add(null);
		MyMenu.MenuItem timeItem = new MyMenu.MenuItem("时间", "time");
		timeItem.addValue("24小时");
		timeItem.addValue("本周");
		timeItem.addValue("本月");
		// The null value is the menu's entry for no filter; SearchFilterListener maps it to the
		// default.
		timeItem.addValue((String)null);
		items.add(timeItem);
		MyMenu.MenuItem typeItem = new MyMenu.MenuItem("类型", "type");
		typeItem.addValue("最匹配");
		typeItem.addValue("最热");
		typeItem.addValue("精品");
		typeItem.addValue((String)null);
		items.add(typeItem);
		if(menuItems != null)
			items.addAll(menuItems);

		MyMenuContainer layout = new MyMenuContainer(getContext());
		layout.attachMenu(loader, items, new SearchFilterListener(this));
		showWithConfirm("视频搜索", layout, new SearchBarListener(this));
	}
	
	public void search() {
		// The typed word and the extra word are each prefixed with an ideographic space, and only
		// when non-empty. The whole phrase is UTF-8 encoded, followed by the sort segment and, if
		// set, the time filter wrapped in underscores. For example, keyword A with typed word B
		// and a day limit gives A, then the ideographic space, then B, with
		// sort-new_timeLimit-day_.
		String url = String.format("http://so.aipai.com/search_key-%s_type-card_%s%s_wn-2.html", TextUtil.encodeUrlUtf8(String.format("%s%s%s", keyword, inputWord.equals("")? "" : ("　"+inputWord), explainedWord.equals("")? "" : ("　"+explainedWord))), sortType, timeFilter.equals("")? "" : String.format("_%s_", timeFilter));
		loader.reload(url);
	}
}
