package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicList;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.ScreenUtil;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;

public class QYWTopicSearchActivity extends TopicSearchActivity {

	public static class QYWSearchAdapter extends SearchAdapter{

		String searchUrl ; 
		/**
		 * -1 means unknown; with that value paging stops after the first page.
		 */
		int totalPage = -1;
		
		public QYWSearchAdapter(Context context) {
			super(context);
			setPagingEnabled(true);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos,long id) {
			final TopicList.Item item = (TopicList.Item)getItemAt(pos);
			
			QYWTopicContentActivity.launch(getContext(),
					item.title,
					item.url,
					QYWTopicContentActivity.class);
		}

		@Override
		public Object loadPage(final String url0, final int page) {
			// Pages are zero-based and passed straight as p, e.g. page 2 requests "&p=2".
			searchUrl = String.format("%s&p=%d",url0,page);
			
			final List<TopicList.Item> res = new ArrayList<TopicList.Item>();
			HtmlParser hp = new HtmlParser(searchUrl);
			Document doc = hp.getDocument();
			
            org.jsoup.e.c results = doc.f("a.result") ;
			
			int k, total=results.size();
			for( k = 0;k < total ; k ++) {
				TopicList.Item result = parseResult(results.b(k));
				if( result != null){
					res.add(result);
				}
			}
			
			// 解析页数
			if(page == 0){
				try {
					String info = StringUtil.between(doc.L(), "totalPage = ",";");
					totalPage = Integer.parseInt(info);
				}catch(Exception e){
					totalPage = -1;
					ScreenUtil.log("解析页数失败");
				}
			}
			
			// With totalPage 3, page 2 is the last one (3 <= 2 + 1) and paging stops there.
			if(totalPage <= page + 1 ){
				setNoMorePages();
			}
			
			return res;
		}
		
		/**
		 * Returns null when a URL filter is set and the link does not contain it.
		 */
		TopicList.Item parseResult(org.jsoup.nodes.f rd){
			TopicList.Item item = new TopicList.Item();
			
			org.jsoup.nodes.f linkEle = rd;
			item.url = linkEle.H("href").trim();
			
			org.jsoup.nodes.f titleDiv = rd.f("div.result-title").k();
			if(StringUtil.isEmpty(getUrlFilter())
					|| item.url.contains(getUrlFilter())){
				// The site name suffix is stripped from the title.
				item.title = StringUtil.remove(titleDiv.E(),"- 切游网");
			}
			else{
				item = null;	
			}
			
			if( item == null) return item;
			
			// Summary and info are optional; a missing block leaves them unset instead of dropping
			// the item.
			try{
				org.jsoup.nodes.f abstractDiv = rd.f("div.result-abstract").k();
				item.summary = abstractDiv.E();
				
				org.jsoup.nodes.f foorDiv = rd.f("div.result-foot").k();
				String other = foorDiv.E();
				// Info keeps only the text before the first space of the footer.
				item.info = StringUtil.substringBefore(other," ");
				
			}catch(Exception e){
			}
			
			return item;
		}
		
		@Override
		public String buildSearchUrl(String query){
			return String.format("http://so.qieyou.com/cse/search?q=%s&click=1&entry=1&s=1638599602254054151&nsid=&area=1",
					StringUtil.urlEncode(query));
		}
	}
	
	@Override
	public SearchAdapter createSearchAdapter(){
		return new QYWSearchAdapter(this);
	}

}
