/*
 * Pages through an article list and opens each article in SSJJTopicContentActivity. requestData
 * fetches the page in currentUrl and maps each li of the first div.main ul.listTxt through
 * parseItem. It then moves currentUrl to the next-page link, or ends paging. parseItem builds the
 * link from BASE_URL and fills title, image, brief and an optional date.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SSJJTopicListActivity extends TopicListActivity
{

	public static class SSJJTopicList extends TopicListAdapter
	{

		public static final String BASE_URL = "http://news.4399.com";
		String currentUrl;

		public SSJJTopicList(Context context)
		{
			super(context);

			updateWidth(3, 2);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id)
		{
			TopicItem item = (TopicItem) getItem(position);
			Bundle args = SSJJTopicContentActivity.createPageArgs(item.title);
			args.putString(AppUtil.getString2(R.string.url), item.content);
			AppUtil.startActivity2(getContext(), SSJJTopicContentActivity.class, args);
		}

		@Override
		public Object requestData(String url, int page)
		{
			// Page 0 stores the url argument, and later pages read currentUrl, which stays null
			// until a page-0 call has run.
			if (page == 0)
			{
				currentUrl = url;
			}

			Document doc = new HtmlParser(currentUrl).getDocument();
			// A page without div.main ul.listTxt makes first() return null, and this line throws.
			Elements items = doc.select("div.main ul.listTxt")
					.first().select("li");
			int size = items.size();
			TopicItem topic;
			ArrayList<TopicItem> datas = new ArrayList<>();

			for (int i = 0; i < size; ++i)
			{
				Element el = items.get(i);
				topic = parseItem(el);
				datas.add(topic);
			}

			Element pager = doc.select("a:contains(下一页)").first();
			if (pager == null || !pager.hasAttr("href"))
				setNoMorePages();
			else
			{
				// The href is appended to this call's url argument, not to currentUrl. A url
				// ending in list/ plus href 2.html gives list/2.html.
				currentUrl = url + pager.attr("href");
			}

			return datas;
		}

		TopicItem parseItem(Element el)
		{
			TopicItem topic = new TopicItem();

			// The anchor, the img and a div.wz_info are required. A missing one throws, and get(0)
			// throws on an empty selection. Only the date is optional, because its failure is
			// caught.
			Element a = el.select("div.top_t > a").first();
			topic.content = BASE_URL + a.attr("href");
			topic.title = a.text();

			Element img = el.select("img").first();
			topic.imageUrl = img.attr("src");
			topic.brief = el.select("div.wz_info").get(0).text();

			try
			{
				Element span = el.select("span").first();
				topic.date = span.text();
			}
			catch (Exception e)
			{
			}

			return topic;
		}

	};

	@Override
	public TopicListAdapter initPageFrame()
	{
		return new SSJJTopicList(this);
	}

}
