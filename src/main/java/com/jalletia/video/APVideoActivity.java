/*
 * Resolves a playable address by fetching the page named by videoId and reading two fields out of
 * its flashvars block.
 */
package com.jalletia.video;

import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.TextUtil;

import org.jsoup.nodes.Document;

public class APVideoActivity extends VideoActivity {

	@Override
	protected String resolveVideoUrl(String videoId){
		String result;
		try {
			HtmlParser parser = new HtmlParser(videoId, true);
			Document doc = parser.getDocument();
			
			String str = doc.html();
			String texts = TextUtil.substringBetween(str, "flashvars:", "}");
			str = TextUtil.decodeUrlUtf8(texts);
			String baseUrl = TextUtil.substringBetween(str, "\"baseURL\":\"", "\"");
			// Escaped slashes are unescaped, so a\/b\/ becomes a/b/.
			baseUrl = baseUrl.replace("\\/", "/");
			String fileName = TextUtil.substringBetween(str, "\"flvFileName\":\"", "\"");
			result = baseUrl + fileName;
		}catch (Exception e) {
			AppUtil.logException("parse video url", e);
			// Any failure, such as a missing field, is logged and yields an empty address.
			result = "";
		}
		return result;
	}
	

}
