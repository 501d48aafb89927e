/*
 * Pages through an image list and opens each entry in YXGTopicContentActivity. loadPage fetches
 * currentUrl and turns each li of ul#daquan_list into an item with the first image source and the
 * first anchor's text and link. It builds the next URL from baseUrl and the next-page href.
 * setPageListener clears each cell's icon and centers its title.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.util.HtmlParser;
import com.jalletia.video_topic.TopicImageGridAdapter;
import com.jalletia.video_topic.VideoTopicListActivity;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class YXGTopicGridActivity extends VideoTopicListActivity
{
	
	public static class YXGTopicGridList extends TopicImageGridAdapter
	{
		/**
		 * Set once from the page-0 URL through stripLastPathSegment, and every later next-page URL
		 * is built from it.
		 */
		String baseUrl;
		String currentUrl;
		
		public YXGTopicGridList(Context context)
		{
			super(context);
		}

		@Override public void onItemClicked(int position, TopicItem item)
		{
			TopicItem clickedItem = (TopicItem) getItemAt(position);
			YXGTopicContentActivity.startTopicActivity(
					getContext(), clickedItem.title, clickedItem.content, YXGTopicContentActivity.class);
		}

		@Override
		public void setPageListener(TopicItemView holder)
		{
			holder.clearIcon();
			
			TextView tvTitle = holder.getTextView();
			tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
		}
		
		@Override public Object loadPage(String url, int page)
		{
			// A page-0 call must come first, otherwise currentUrl and baseUrl are still null when
			// the page is fetched.
			if(page == 0)
			{
				currentUrl = url;
				baseUrl = TopicListAdapter.stripLastPathSegment(url);
			}
			
			ArrayList<TopicItem> result = new ArrayList<>();
			
			Document doc = new HtmlParser(currentUrl).getDocument();
			
			for(Element item : doc.select("ul[id=daquan_list] > li"))
			{
				TopicItem topic = new TopicItem();
				result.add(topic);
				
				topic.imageUrl = TopicListAdapter.findFirstImageSrc(item);
				item = item.select("a").first();
				topic.title = item.text();
				topic.content = item.attr("href");
			}
			
			Element pager = doc.select("a:contains(下一页)").first();
			// With no usable next-page link, setReachedEnd() runs and currentUrl keeps its value.
			if(pager == null || !pager.hasAttr("href"))
			{
				setReachedEnd();
			}
			else
				currentUrl = String.format("%s/%s",
						baseUrl, pager.attr("href"));
			
			return result;
		}
		
	}

	@Override public TopicImageGridAdapter initPageFrame()
	{
		return new YXGTopicGridList(this);
	}
}
