/*
 * Shows a grid of video links taken from one listing page. onCreate reads the url extra, hands it
 * to the inner grid loader, and sets that loader as the content view. loadPage turns each li of
 * ul.split-list into an icon-text item whose data is a full link, and marks the end after parsing.
 * Clicking an item opens DYSPJCWYVideoTopicContentActivity with the item text as title and the
 * link as URL.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.grid_view.IconTextGridView.IconTextGridItem;
import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.IconText;
import com.jalletia.util.R;
import com.jalletia.util.UrlGriwLoadder;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class DYSPJCWYVideoTopicListActivity extends MyPageActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(AppUtil.getString2(R.string.url));
		VideoGridLoader loder = new VideoGridLoader(this);
		loder.reload(url);
		setContentView(loder);
	}
	
	class VideoGridLoader extends UrlGriwLoadder {
		/**
		 * Column count chosen from the first item rendered. -1 means not chosen yet, so the choice
		 * is made once per loader and is not revisited for later items.
		 */
		int columns2 = -1;

		public VideoGridLoader(Context context) {
			super(context);
		}

		@Override
		public View getItemView(int index, View contentView,
				LayoutInflater inflater) {
			IconText itemView = null;
			// A recycled IconText is reused as is. Only new views get the icon, the vertical
			// centring and the padding, which is dp7 left and right and twice that at top and
			// bottom.
			if (contentView == null) {
				itemView = new IconText(getContext());
				itemView.setGravity(Gravity.CENTER_VERTICAL);
				itemView.setIconBackground(R.drawable.video);
				itemView.setPadding(AppUtil.getDimensionPixelSize2(R.dimen.dp7), AppUtil.getDimensionPixelSize2(R.dimen.dp7) * 2,
						AppUtil.getDimensionPixelSize2(R.dimen.dp7), AppUtil.getDimensionPixelSize2(R.dimen.dp7) * 2);
			} else {
				itemView = (IconText) contentView;
			}
			IconTextGridItem item = (IconTextGridItem) getItemAt(index);
			itemView.setText(item.text);
			// 按第一项文字长度决定列数
			if (columns2 < 0) {
				columns2 = 3;
				// Example: a 6-character label is longer than 4 but not longer than 7, so it gives
				// 2 columns. 8 or more characters give 1 column, and 4 or fewer keep 3.
				if (item.text.length() > 7) {
					columns2 = 1;
				} else if (item.text.length() > 4) {
					columns2 = 2;
				}
				setNumColumns(columns2);
			}
			return itemView;
		}

		@Override
		public void handleItemClick(AdapterView<?> adapterView, View view,
				int position, long id) {
			IconTextGridItem item = (IconTextGridItem) getItemAt(position);
			
			// The cast matches loadPage, which stores the absolute link string in item.data.
			DYSPJCWYVideoTopicContentActivity.startTopicActivity(getContext(), item.text, (String) item.data, DYSPJCWYVideoTopicContentActivity.class);
		}

		@Override
		public Object loadPage(String content, int page) {
			ArrayList<IconTextGridItem> results = new ArrayList<IconTextGridItem>();
			HtmlParser parser = new HtmlParser(content);
			Document doc = parser.getDocument();
			// Each li must contain an a element. Its text becomes the label and its href the
			// target.
			for (Element child : doc.select("ul.split-list > li")) {
				IconTextGridItem item = new IconTextGridItem();
				results.add(item);
		        Element link = child.select("a").first();
		        item.text = link.text();
		        item.iconId = R.drawable.video;
		        // The href is appended to the fixed site root to form the URL the content activity
		        // opens.
		        item.data = "http://video.1kejian.com" + link.attr("href");
			}
			// The end is marked right after the first parse whatever the page argument is, so the
			// listing is treated as one page.
			setReachedEnd();
			return results;
		}
	}

}
