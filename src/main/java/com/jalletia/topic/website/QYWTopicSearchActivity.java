/*
 * Runs keyword searches against a site search engine and lists the hits; tapping a hit opens it in
 * QYWTopicContentActivity. initPageFrame supplies the adapter. For each page number, the adapter
 * builds the query URL, parses the result anchors into TopicItems, and uses the total page count
 * from the first page to decide when paging stops.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.AppUtil;
import com.jalletia.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;

public class QYWTopicSearchActivity extends TopicSearchActivity {

	public static class QYWSearchAdapter extends SearchResultList{

		String searchUrl ; 
		/**
		 * Stays -1 until page 0 reports a count, and also when that count cannot be parsed.
		 */
		int totalPage = -1;
		
		public QYWSearchAdapter(Context context) {
			super(context);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos,long id) {
			final TopicItem item = (TopicItem)getItem(pos);
			
			QYWTopicContentActivity.startTopicActivity(getContext(),
					item.title,
					item.url,
					QYWTopicContentActivity.class);
		}

		@Override
		public Object requestData(final String url0, final int page) {
			// The page number goes straight into the p parameter, starting from 0.
			searchUrl = String.format("%s&p=%d",url0,page);
			
			final List<TopicItem> res = new ArrayList<TopicItem>();
			HtmlParser hp = new HtmlParser(searchUrl);
			Document doc = hp.getDocument();
			
            org.jsoup.select.Elements results = doc.select("a.result") ;
			
			int k, total=results.size();
			for( k = 0;k < total ; k ++) {
				TopicItem result = parseResult(results.get(k));
				if( result != null){
					res.add(result);
				}
			}
			
			// 解析页数
			if(page == 0){
				try {
					String info = TextUtil.findBetween(doc.html(), "totalPage = ",";");
					totalPage = Integer.parseInt(info);
				}catch(Exception e){
					totalPage = -1;
					AppUtil.logInfo("解析页数失败");
				}
			}
			
			// With totalPage 3, pages 0 and 1 keep paging, and page 2 gives 3 <= 3, which stops. A
			// failed parse (-1) stops after the first page.
			if(totalPage <= page + 1 ){
				setNoMorePages();
			}
			
			return res;
		}
		
		TopicItem parseResult(org.jsoup.nodes.Element rd){
			TopicItem item = new TopicItem();
			
			org.jsoup.nodes.Element linkEle = rd;
			item.url = linkEle.attr("href").trim();
			
			org.jsoup.nodes.Element titleDiv = rd.select("div.result-title").first();
			// When a keyword is set, only hits whose URL contains it are kept; the rest return
			// null and requestData skips them.
			if(TextUtil.isBlank(getKeyword())
					|| item.url.contains(getKeyword())){
				item.title = titleDiv.text().replace("- 切游网", "");
			}
			else{
				item = null;	
			}
			
			if( item == null) return item;
			
			try{
				org.jsoup.nodes.Element abstractDiv = rd.select("div.result-abstract").first();
				item.brief = abstractDiv.text();
				
				org.jsoup.nodes.Element foorDiv = rd.select("div.result-foot").first();
				String other = foorDiv.text();
				// The date is the footer text up to its first space. A missing abstract also
				// leaves the date unset, because both reads share one try block.
				item.date = TextUtil.substringBefore(other," ");
				
			}catch(Exception e){
			}
			
			return item;
		}
		
		@Override
		public String buildSearchUrl(String query){
			return String.format("http://so.qieyou.com/cse/search?q=%s&click=1&entry=1&s=1638599602254054151&nsid=&area=1",
					TextUtil.encodeUrlUtf8(query));
		}
	}
	
	@Override
	public SearchResultList initPageFrame(){
		return new QYWSearchAdapter(this);
	}

}
