/*
 * Album search screen built from two nested types. AlbumSearchView wraps an input box whose
 * confirm goes to ZhuanJiSearchClickListener. Its search puts the stored keyword in front of the
 * text and asks AlbumListLoader to load the playlist search URL. requestData parses each album
 * box, drops albums linked as encrypted or updated too long ago, and follows the next-page link
 * through nextUrl. Tapping an album hands its title and URL to VideoTopicRouter.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;
import com.jalletia.util.TextUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class SKZhuanJiListActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(AppUtil.getString2(R.string.url));
		String keyword = getIntent().getStringExtra(AppUtil.getString2(R.string.type));
		// The url extra is passed to search as the search text, so the launched query is the type
		// extra and the url extra joined by a space.
		AlbumSearchView searchView = new AlbumSearchView(this, true);
		searchView.setKeyword(keyword);
		searchView.search(url);
		setContentView(searchView);
	}
	
	public static class AlbumListLoader extends TopicListAdapter {
        public static final String BASE_URL = "http://www.soku.com";
        
        /**
         * Values used as the orderby parameter of the playlist URL. In this file searchPlaylist is
         * only called with ORDER_DEFAULT.
         */
        public static final int ORDER_THIRD = 3;
        public static final int ORDER_SECOND = 2;
        public static final int ORDER_DEFAULT = 1;
        
		String nextUrl;
		public AlbumListLoader(Context context) {
			super(context);
		}

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long id) {
			TopicItem item = (TopicItem) getItem(position);
			VideoTopicRouter.openVideoTopic(getContext(), item.title, item.content);
		}

		@Override
		public Object requestData(String content, int page) {
			// Page 0 starts from the URL given to reload. Later pages fetch the next link saved by
			// the previous call.
			if (page == 0) {
				nextUrl = content;
			}
			ArrayList<TopicItem> results = new ArrayList<TopicItem>();
	        Document doc = new HtmlParser(nextUrl).getDocument();
	        for (Element child : doc.select("div.sk_result > div.album_box")) {
	        	// Albums with any link whose title contains 加密 (encrypted) are skipped before
	        	// anything else is read.
	        	if (child.select("a[title*=加密]").first() != null) {
	        		continue;
	        	}
	        	TopicItem item = new TopicItem();
		        
				Element user_info = child.select("div.user_info").first();
		        // dateText is the text of the first p containing 更新：, with that label removed.
		        // Each album box must contain this p and a div.user_info.
		        String dateText = user_info.select("p:contains(更新：)").first().text().replace("更新：", "");
		        String timeText = TopicContentActivity.removeFromText(dateText, "年前");
		        // 跳过两年以上未更新的专辑
		        try {
		        	// Example: if the remaining text parses to 3, which is above 2, the album is
		        	// skipped; 2 or 1 keeps it. Text that does not parse throws, the exception is
		        	// swallowed, and the album is kept.
		        	int time = Integer.parseInt(timeText);
		        	if (time > 2) {
		        		continue;
		        	}
		        } catch (Exception e) {}
				Element vid = user_info.select("p:contains(视频数)").first();
				// The date field shows the update text and the video-count text separated by two
				// spaces.
				item.date = dateText + "  " + vid.text();
				
				Element link = child.select("div.album_tit > a").first();
		        item.title = link.text();
		        item.content = link.attr("href");
		        // Relative album links are made absolute with BASE_URL, and links already starting
		        // with http are kept.
		        if (!item.content.startsWith("http")) {
		        	item.content = BASE_URL + item.content;
		        }
		        
		        item.imageUrl = findFirstImageSrc(child);
		        results.add(item);
			}
			Element link = doc.select("a:contains(下一页)").first();
			// Unlike the grid loaders, paging goes on past a page whose albums were all filtered
			// out, as long as a next link with an href exists.
			if (link != null && link.hasAttr("href")) {
				nextUrl = BASE_URL + link.attr("href");
			} else {
				setNoMorePages();
			}
	        return results;
		}

		public void searchPlaylist(String text, int pageType) {
			reload(buildPlaylistUrl(text, pageType));
		}

		public static String buildPlaylistUrl(String text, int pageType) {
			// Example: text abc with ORDER_DEFAULT puts the encoded abc after q_ and sets
			// orderby=1. The site parameter is always 14.
			return String.format("http://www.soku.com/search_playlist/q_%s?site=14&orderby=%d"
					, TextUtil.encodeUrlUtf8(text), pageType);
		}
	}

	public static class AlbumSearchView extends MyEditText.EditTextContainer {
		String keyword;
		AlbumListLoader loader;
		
		public AlbumSearchView(Context context, boolean showBack) {
			super(context);
			loader = new AlbumListLoader(getContext());
			String hint = "搜索视频专辑";
			// The hint, the loader and the confirm listener are handed together to
			// showWithConfirm.
			showWithConfirm(hint, loader, new ZhuanJiSearchClickListener(this));
		}

		public void setKeyword(String keyword) {
			this.keyword = keyword;
		}

		public void loadWithKeyword(String keyword, String text) {
			// Example: keyword A and text B search for A B, while a blank keyword searches B
			// alone. The order is always ORDER_DEFAULT.
			if (!TextUtil.isBlank(keyword)) {
				text = String.format("%s %s", keyword, text);
			}
			loader.searchPlaylist(text, AlbumListLoader.ORDER_DEFAULT);
		}
		
		public void search(String text) {
			loadWithKeyword(keyword, text);
		}

	}
}
