/*
 * Searches a game site and lists matching entries, opening a tapped one in
 * SSJJTopicContentActivity. Paging follows the site's own pager. Each call parses the results at
 * searchUrl, then reads the pager links to decide whether another page exists and which URL to
 * fetch next.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;

public class SSJJTopicSearchActivity extends TopicSearchActivity {

	public static class SSJJSearchAdapter extends SearchResultList{
		String searchUrl;
		public SSJJSearchAdapter(Context context) {
			super(context);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos,
				long id) {
			final TopicItem item = (TopicItem)getItem(pos);
			
			SSJJTopicContentActivity.startTopicActivity(getContext(),
					item.title,
					item.url,
					SSJJTopicContentActivity.class);
		}

		@Override
		public Object requestData(final String url0, final int page) {
			// Only the first request resets searchUrl. Later pages use the URL stored by the
			// previous call, so requests must come in page order.
			if(page == 0){
				searchUrl = url0;
			}
			
			final List<TopicItem> res = new ArrayList<TopicItem>();
			
			HtmlParser hp = new HtmlParser(searchUrl);
			Document doc = hp.getDocument();
			
			// 读取结果
            org.jsoup.select.Elements results = doc.select("div.sbox > dl") ;
			
			int k, total=results.size();
			for( k = 0;k < total ; k ++) {
				TopicItem result = parseResult(results.get(k));
				if( result != null){
					res.add(result);
				}
			}
			
			// 读取下一页链接
			org.jsoup.select.Elements nextLinks = doc.select("div.page > a");
			// Three or fewer pager links means there is no page list, so paging stops. Otherwise
			// the first and last links are dropped from the list, and the current-page link is
			// looked up among the rest.
			if(nextLinks.size() > 3){
				nextLinks.remove(nextLinks.size() - 1);
				nextLinks.remove(0);
				
				org.jsoup.nodes.Element currentPage = nextLinks.select("a.CurrentPage").first();
				if(currentPage.nextElementSibling() == null ){
					setNoMorePages();
				}
				else{
					// page starts at 0, while the p parameter built here starts at page + 2. So
					// after loading page 0, the next fetch uses p=2.
					searchUrl  = String.format("%s&p=%d",url0,page + 2);
				}
			}
			else{
				setNoMorePages();
			}
			return res;
		}
		
		TopicItem parseResult(org.jsoup.nodes.Element rd){
			TopicItem item = new TopicItem();
			
			org.jsoup.nodes.Element linkEle = rd.select("a").first();
			item.url = linkEle.attr("href");
			// A non-blank keyword must appear in the link URL; otherwise the entry is dropped.
			if(TextUtil.isBlank(getKeyword())
					|| item.url.contains(getKeyword())){
				item.title = linkEle.text();
			}
			else{
				item = null;	
			}
			
			if(item == null) return item;
			
			try{
				// Brief and date are optional. A missing paragraph skips the date read too, since
				// both are in one try block.
				org.jsoup.nodes.Element gameIntroTag = rd.select("p").first();
				item.brief = gameIntroTag.text();
				
				org.jsoup.nodes.Element dateSpan = rd.select("span:contains(日期)").first();
				item.date = dateSpan.text();
			}catch(Exception e){
			
			}
			
			return item;
		}
		
		@Override
		public String buildSearchUrl(String query){
			return String.format("http://so3.5054399.com/search.php?c=mobile&q=%s",
					TextUtil.encodeUrlUtf8(query));
		}
	}
	
	@Override
	public SearchResultList initPageFrame() {
		return new SSJJSearchAdapter(this);
	}
}
