/*
 * Loads one list page into image grid items and opens the matching article on click. loadPage
 * reads every li of the daquan_list list. It takes a thumbnail through extractThumbnail and the
 * title and link from the entry's first anchor, then marks the grid as ended. onItemClicked passes
 * the title through createPageArgs, adds the link under the url key and starts
 * SSJJTopicContentActivity. setPageListener clears each cell's icon and centers its title.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;
import com.jalletia.util.TextUtil;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.video_topic.TopicImageGridAdapter;
import com.jalletia.video_topic.VideoTopicListActivity;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SSJJTopicGridActivity extends VideoTopicListActivity
{
	public static class SSJJTopicGridList extends TopicImageGridAdapter
	{
		public static final String BASE_URL = "http://news.4399.com";

		String currentUrl;

		public SSJJTopicGridList(Context context)
		{
			super(context);
		}
		
		/**
		 * 从li标签中提取缩略图的url地址
		 */
		static String extractThumbnail(Element item)
		{
			// The shared image lookup runs first. Only a blank result falls back to the lz_src
			// attribute of the first img that has one, and with no such img the first result is
			// returned unchanged.
			String imgUrl = TopicListAdapter.findFirstImageSrc(item);
			if(TextUtil.isBlank(imgUrl))
			{
				Element img = item.select("img[lz_src]").first();
				if(img != null) //可能还是不成功..
					imgUrl = img.attr("lz_src");
			}
			return imgUrl;
		}
		
		@Override public void onItemClicked(int position, TopicItem item)
		{
			// The item is looked up again by position, and the item argument is not used.
			TopicItem clickedItem = (TopicItem) getItemAt(position);
			Bundle args = SSJJTopicContentActivity.createPageArgs(clickedItem.title);
			args.putString(AppUtil.getString2(R.string.url), clickedItem.content);
			AppUtil.startActivity2(getContext(), SSJJTopicContentActivity.class, args);
		}

		/**
		 * Only one page is read. url is used directly, page is ignored, currentUrl is never set,
		 * and setReachedEnd() runs after every call.
		 */
		@Override public Object loadPage(String url, int page)
		{
			ArrayList<TopicItem> result = new ArrayList<>();
			
			Document doc = new HtmlParser(url).getDocument();
			
			/* 获取到所有列表项 */
			Elements items = doc.select("ul[id=daquan_list] > li");
			for(Element item : items)
			{
				TopicItem topic = new TopicItem();
				result.add(topic);
				
				/* 提取缩略图,标题和超链接 */
				topic.imageUrl = extractThumbnail(item);
				
				// The loop variable is replaced by the entry's first anchor only after the
				// thumbnail search has seen the whole li. An li without an anchor throws here,
				// after its item has already been added to the list.
				item = item.select("a").first();
				topic.title = item.text();
				topic.content = item.attr("href");
			}
			
			setReachedEnd();
			return result;
		}

		@Override public void setPageListener(TopicItemView holder)
		{
			holder.clearIcon();
			
			TextView tvTitle = holder.getTextView();
			tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
		}

	}

	@Override public TopicImageGridAdapter initPageFrame()
	{
		return new SSJJTopicGridList(this);
	}
	
	

}
