/*
 * Fetches a search results page, cuts the result records out of its text by substring matching,
 * and turns each record into a VideoInfo. requestData keeps a running item count. That count is
 * the offset for the next request and also decides when paging stops. Page 0 resets it. Tapping a
 * row opens that entry's link in WebVideoActivity.
 */
package com.jalletia.video;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.TextUtil;
import com.jalletia.video.VideoApi.VideoInfo;

import java.util.ArrayList;

public class BaiduVideoLoader extends VideoListLoader {
	/**
	 * Result count read from the first page's dispNum field. It is 0 when that field is missing or
	 * not a number, and then no items are parsed.
	 */
	int total;
	String pageUrl;
	/**
	 * Items parsed so far for the current search, sent as the pn offset. For example, with total
	 * 25 and 10 records per page the offsets are 0, 10 and 20; the third page lifts the count to
	 * 30, which stops paging.
	 */
	int loadedCount;

	public BaiduVideoLoader(Context context) {
		super(context);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VideoInfo video = (VideoInfo) getItem(position);
		WebVideoActivity.start(getContext(), video.title, video.vid);
	}

	@Override
	public Object requestData(String keyword, int page) {
		ArrayList<VideoInfo> items = new ArrayList<VideoInfo>();
		if(page == 0) {
			loadedCount = 0;
			total = 0;
		}

		// keyword is used as a complete URL; only the offset parameter is appended here.
		pageUrl = String.format("%s&pn=%d", keyword, loadedCount);
		String json = new HtmlParser(pageUrl).getDocument().html();

		if(page == 0) {
			try {
				total = Integer.valueOf(TextUtil.substringBetween(json, "\"dispNum\":\"", "\""));
			} catch(Exception e) {
				total = 0;
			}
		}
		if(total > 0) {
			// Records sit between the first isZt key and the dispNum key. Splitting on isZt yields
			// one piece per record.
			String list = TextUtil.substringBetween(json, "[{\"isZt\"", "\"dispNum\"");
			if(list != null) {
				String[] jsons = list.split("\"isZt\"");
				for(String itemJson: jsons) {
					loadedCount++;
					items.add(parseItem(itemJson));
				}
			}
		}

		if(total <= loadedCount)
			setNoMorePages();
		return items;
	}

	/**
	 * Reads fields by the text between a key and the next quote. Escaped slashes are restored,
	 * relative /link paths get the site host and a page parameter, and the title's unicode escapes
	 * are decoded.
	 */
	VideoInfo parseItem(String json) {
		VideoInfo item = new VideoInfo();
		item.vid = TextUtil.substringBetween(json, "\"url\":\"", "\"").replace("\\/", "/");
		if(item.vid.startsWith("/link"))
			item.vid = String.format("http://v.baidu.com%s&page=videoMultiNeed", item.vid);
		item.title = TextUtil.unescapeUnicode(TextUtil.substringBetween(json, "\"ti\":\"", "\""));
		item.imageUrl = TextUtil.substringBetween(json, "\"pic\":\"", "\"").replace("\\/", "/");
		item.duration = TextUtil.substringBetween(json, "\"duration\":\"", "\"");
		item.source = "baidusearch";
		return item;
	}

	@Override
	public String buildUrl(String keyword) {
		return String.format("http://v.baidu.com/v?word=%s&fr=video", TextUtil.encodeUrlGb2312(keyword));
	}

}
