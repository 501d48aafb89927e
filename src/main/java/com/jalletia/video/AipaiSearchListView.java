/*
 * Loads Aipai search result pages and turns each list entry into a VideoInfo. Paging is stateful:
 * page 0 starts from the given address, and each later request fetches the next-page link saved by
 * the previous one, so pages must be requested in order. Tapping a result opens APVideoActivity
 * with the entry's link as its id.
 */
package com.jalletia.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.TextUtil;
import com.jalletia.video.VideoApi.VideoInfo;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class AipaiSearchListView extends VideoListLoader {
	
	public static final String SOURCE_AIPAI = "aipai";

	public AipaiSearchListView(Context context) {
		super(context);
	}
	@SuppressLint("DefaultLocale")
	@Override
	protected String buildUrl(String keyword) {
		keyword = TextUtil.encodeUrlUtf8(keyword);
		String url = String.format("http://so.aipai.com/search_key-%s_type-card_sort-relat_wn-2.html", keyword);
		return url;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		VideoInfo video = (VideoInfo)getItem(position);
		APVideoActivity.startVideo(getContext(), APVideoActivity.class, video.vid);
	}
	
	String nextPageUrl;
	@Override
	public Object requestData(String url, int page) {
		ArrayList<VideoInfo> videos = new ArrayList<VideoApi.VideoInfo>();
		if(page == 0){
			// Only the first page uses the passed url; later pages ignore it.
			nextPageUrl = url;
		}
		
		HtmlParser parser = new HtmlParser(nextPageUrl);
		Document doc = parser.getDocument();
		Element list = doc.select("div.mod_svlist").first();
		if (list != null) {
			for (Iterator iterator = list.select("li").iterator(); iterator.hasNext();) {
				Element item = (Element) iterator.next();
				videos.add(parseItem(item));
			}
		}
		
		// parse next page link
		Element link = doc.select("a:contains(下一页)").first();
		if(link != null && link.hasAttr("href")){
			nextPageUrl = link.attr("href");
		}else{
			// A next link without an href, or no next link at all, marks the list as finished.
			this.setNoMorePages();
		}
		
		return videos;
	}
	VideoInfo parseItem(Element item){
		VideoInfo video = new VideoInfo();
		Element link = item.select("h5 > a").first();
		// vid holds the item's href, which APVideoActivity later fetches. The title link and image
		// are read unguarded; only the duration lookup below is caught, which leaves duration
		// unset when it is absent.
		video.vid = link.attr("href");
		video.title = link.text();
		
		Element pic = item.select("img").first();
		video.imageUrl = pic.attr("src");
		
		video.source = SOURCE_AIPAI;
		
		Element info = item.select("p.info").first();
		try {
			video.duration = info.select("em:contains(-)").first().text();
		} catch (Exception e) {
		}
		
		return video;
	}
}
