package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicList;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;

public class SSJJTopicSearchActivity extends TopicSearchActivity {

	public static class SSJJSearchAdapter extends SearchAdapter{
		String searchUrl;
		public SSJJSearchAdapter(Context context) {
			super(context);
			setPagingEnabled(true);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos,
				long id) {
			final TopicList.Item item = (TopicList.Item)getItemAt(pos);
			
			SSJJTopicContentActivity.launch(getContext(),
					item.title,
					item.url,
					SSJJTopicContentActivity.class);
		}

		@Override
		public Object loadPage(final String url0, final int page) {
			// Page 0 resets to the base URL; later pages use the URL prepared by the previous
			// call, so pages must load in order.
			if(page == 0){
				searchUrl = url0;
			}
			
			final List<TopicList.Item> res = new ArrayList<TopicList.Item>();
			
			HtmlParser hp = new HtmlParser(searchUrl);
			Document doc = hp.getDocument();
			
			// 读取结果
            org.jsoup.e.c results = doc.f("div.sbox > dl") ;
			
			int k, total=results.size();
			for( k = 0;k < total ; k ++) {
				TopicList.Item result = parseResult(results.b(k));
				if( result != null){
					res.add(result);
				}
			}
			
			// 读取下一页链接
			org.jsoup.e.c nextLinks = doc.f("div.page > a");
			// Three or fewer pager links means a single page of results.
			if(nextLinks.size() > 3){
				// The last and first pager links are removed, leaving only the numbered page links
				// to search.
				nextLinks.c(nextLinks.size() - 1);
				nextLinks.c(0);
				
				org.jsoup.nodes.f currentPage = nextLinks.p("a.CurrentPage").k();
				// No sibling after the current page link means this was the last page.
				if(currentPage.y() == null ){
					setNoMorePages();
				}
				else{
					// Site pages start at 1, so the next zero-based page is page + 1, i.e. p =
					// page + 2.
					searchUrl  = String.format("%s&p=%d",url0,page + 2);
				}
			}
			else{
				setNoMorePages();
			}
			return res;
		}
		
		TopicList.Item parseResult(org.jsoup.nodes.f rd){
			TopicList.Item item = new TopicList.Item();
			
			org.jsoup.nodes.f linkEle = rd.f("a").k();
			item.url = linkEle.H("href");
			if(StringUtil.isEmpty(getUrlFilter())
					|| item.url.contains(getUrlFilter())){
				item.title = linkEle.E();
			}
			else{
				item = null;	
			}
			
			// Filtered-out links return null and are skipped by the caller.
			if(item == null) return item;
			
			// Summary and date are optional; missing nodes leave the fields unset.
			try{
				org.jsoup.nodes.f gameIntroTag = rd.f("p").k();
				item.summary = gameIntroTag.E();
				
				org.jsoup.nodes.f dateSpan = rd.f("span:contains(日期)").k();
				item.info = dateSpan.E();
			}catch(Exception e){
			
			}
			
			return item;
		}
		
		@Override
		public String buildSearchUrl(String query){
			return String.format("http://so3.5054399.com/search.php?c=mobile&q=%s",
					StringUtil.urlEncode(query));
		}
	}
	
	@Override
	public SearchAdapter createSearchAdapter() {
		return new SSJJSearchAdapter(this);
	}
}
