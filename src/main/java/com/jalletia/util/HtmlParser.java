/*
 * Loads HTML from a URL, from text named by a string resource, or from an HTTP helper, and parses
 * it into a Jsoup Document kept in one field that getDocument returns. The two URL-reading
 * constructors catch their failures, leaving the field null or an empty document instead of
 * throwing. The static helpers work on any Element without touching the field: they read a child's
 * text, attribute or inner HTML, or strip an element's siblings.
 */
package com.jalletia.util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class HtmlParser {

	static final int TIMEOUT_MS = 30000;
	private Document document;

	/**
	 * 从网络读取数据，数据读完后返回。
	 * @param url 超链接
	 * @param encoding 编码，如utf-8
	 */
	public static Document fetchDocument(String url, String encoding) {
		// This stays null if any step in the try fails, because every exception is swallowed, so
		// callers get null instead of an error.
		Document doc = null;
		URL urlConn;
		BufferedInputStream bis;

		try {
			urlConn = new URL(url);
			URLConnection conn = urlConn.openConnection();

			// 设置浏览器
			conn.setRequestProperty("user-agent",
					"Mozilla/4.0(compatible;MSIE 6.0;Windows NT 5.1;SV1)");
			InputStream is = conn.getInputStream();
			bis = new BufferedInputStream(is);
			// 500 is only the starting capacity; the buffer grows as each byte is appended.
			ByteArrayBuffer baf = new ByteArrayBuffer(500);
			// 读取网页内容
			int current;
			while ((current = bis.read()) != -1) {
				baf.append((byte) current);
			}
			// Decoding runs only after the whole body is read, so a multi-byte character is never
			// split.
			String html = EncodingUtils.getString(baf.toByteArray(), encoding);
			doc = Jsoup.parse(html);
		} catch (Exception e) {
		}		
		return doc;
	}
	
	public HtmlParser(String url) {
		while (true) {
			try {
				// retries until the request does not time out
				document = Jsoup.connect(url).timeout(TIMEOUT_MS).get();
				return;
			} catch (SocketTimeoutException e) {
				continue;
			} catch(Exception e) {
				// Any failure other than a timeout is printed and leaves document null.
				e.printStackTrace();
				return;
			}
		}
	}
    
    public HtmlParser(int stringId) {
        // Parses the text that TextUtil.readTextFile returns for the string obtained from stringId
        // through AppUtil.getString2.
        document = Jsoup.parse(TextUtil.readTextFile(AppUtil.getString2(stringId)));
    }
	
	public HtmlParser(String url, String charset) {
		StringBuilder stringBuilder = new StringBuilder("");
		try {
			URL urlUrl = new URL(url);
			BufferedReader reader;
			reader = new BufferedReader(new InputStreamReader(
					urlUrl.openStream(), charset));
			// A newline is added back after each line because readLine strips line terminators.
			String s;
			while ((s = reader.readLine()) != null)
				stringBuilder.append(s + "\n");
		} catch (Exception e) {
			e.printStackTrace();//String might become empty
		}
		String html = stringBuilder.toString();
		document = Jsoup.parse(html);
	}
	
	public HtmlParser(String authenticUrl, boolean IsGetOrPost) {
		// true sends a GET and false a POST, and both pass null as the second argument.
		document = Jsoup.parse(IsGetOrPost ?HttpUtil.get(authenticUrl, null) :HttpUtil.post(authenticUrl, null));
	}
    
    public Document getDocument() {
        return document;
    }
	
	public enum ChildInfoType {
		CHILD_TEXT, CHILD_ATTR, CHILD_HTML
	}
	
	public static String getChildText(Element element, String childQueryStr, ChildInfoType infoType) throws Exception {
		// The empty attrKey matters only for CHILD_ATTR.
		return getChildText(element, childQueryStr, infoType, "");
	}
	
	public static String getChildText(Element element, String childQueryStr, ChildInfoType infoType, String attrKey) throws Exception {
		try {
			// Only the first match is read. If nothing matches, found is null, the dereference
			// below throws, and the catch logs the query and rethrows.
			Element found = element.select(childQueryStr).first();
			String s;
			switch (infoType) {
			case CHILD_ATTR:
				s = found.attr(attrKey);
				break;
			case CHILD_HTML:
				s = found.html();
				break;
			default:
				s = found.text();
				break;
			}
			return s;
		} catch(Exception e) {
			AppUtil.logError(String.format("parse child err : info type = %s, selectKey = %s, attr = %s", infoType, childQueryStr, attrKey));
			throw e;
		}
	}
	
	/**
	 * 移除element及其之后的所有兄弟。
	 * 要移除之前的兄弟需要调用removeWithPreviousSiblings()
	 * @param element
	 */
	public static void removeWithNextSiblings(Element element) {
		removeNextSiblings(element);
		element.remove();
	}
	
	/**
	 * 移除element之后的所有兄弟。
	 * @param element
	 */
	public static void removeNextSiblings(Element element) {
		Element sibling = element.nextElementSibling();
		while (sibling != null) {
			Element tmp = sibling.nextElementSibling();//要提前将以下移动到下一个兄弟，否则就无法使得元素出现在null的尴尬情形
			sibling.remove();
			sibling = tmp;
		}
	}
	
	public static void removePreviousSiblings(Element element) {
		Element sibling = element.previousElementSibling();
		while (sibling != null) {
			// The previous sibling is fetched before removal, because a removed element no longer
			// links to its former siblings.
			Element tmp = sibling.previousElementSibling();
			sibling.remove();
			sibling = tmp;
		}
	}
	
	/**
	 * 移除element和所有之前兄弟。
	 * @param element
	 */
	public static void removeWithPreviousSiblings(Element element) {
		removePreviousSiblings(element);
		element.remove();
	}
}
