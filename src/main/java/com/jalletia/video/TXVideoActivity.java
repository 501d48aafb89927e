/*
 * Resolves a video id to a playable address by asking the geturl service and taking the text of
 * the first url element in its reply.
 */
package com.jalletia.video;

import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;

public class TXVideoActivity extends VideoActivity {
	public static final String SOURCE_TX = "tx";

	@Override
	protected String resolveVideoUrl(String videoId){
		String result;
		try {
			HtmlParser parser = new HtmlParser("http://vv.video.qq.com/geturl?vid=" + videoId, true);
			Document doc = parser.getDocument();
			result = doc.select("url").first().text();
		}catch (Exception e) {
			AppUtil.logException("parse video url", e);
			result = "";
		}
		return result;
	}
}
