/*
 * Grid loader that searches a remote site by keyword for gift packs and shows each result as a
 * chest icon with its title; tapping a result opens its link in MyWebViewActivity. loadPage
 * scrapes one HTML page per call and returns ImageTextItem objects, which getItemView renders. It
 * reads the total page count from the first page and signals the end once the last page is loaded.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyWebViewActivity;
import com.jalletia.util.R;
import com.jalletia.util.TextUtil;
import com.jalletia.util.UrlGriwLoadder;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

@SuppressWarnings("unchecked")
public class GiftListLoader extends UrlGriwLoadder {

	public GiftListLoader(Context context) {
		super(context);
	}

	int itemHeight = AppUtil.getDimensionPixelSize2(R.dimen.dp50);

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		ImageText imageTextView;
		// Recycled views already carry the colour, background and height set here, so only the
		// item is rebound.
		if (convertView == null) {
			imageTextView = new ImageText(getContext());
			imageTextView.setTextColor(AppUtil.getColor2(R.color.font_zheng_wen2));
			imageTextView.setBackgroundResource(R.drawable.white_border_gray);
			imageTextView.setTextLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight);
		} else {
			imageTextView = (ImageText) convertView;
		}

		imageTextView.setItem((ImageText.ImageTextItem) getItemAt(position));
		return imageTextView;
	}

	@Override
	public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
		ImageText.ImageTextItem item = (ImageText.ImageTextItem) getItemAt(position);
		// tag holds the absolute gift URL built in loadPage.
		MyWebViewActivity.start(getContext(), item.text, (String) item.tag);
	}

	/**
	 * Total page count read from the first page; later pages reuse it.
	 */
	int totalPages;

	@Override
	public Object loadPage(String url, int pageIndex) {
		// The url argument is the search keyword; it is URL-encoded, and the zero-based pageIndex
		// becomes a one-based page number, e.g. pageIndex 0 requests page=1.
		url = String.format("http://iwan.baidu.com/Mobilegame/searchGift?searchquery=%s&page=%d", TextUtil.encodeUrlUtf8(url), pageIndex + 1);
		ArrayList<Object> giftList = new ArrayList<Object>();

		Document doc = new HtmlParser(url).getDocument();

		for (Element element : doc.select("ul.receive-list").first().select("li")) {
			ImageText.ImageTextItem item = new ImageText.ImageTextItem();
			giftList.add(item);

			item.imageResId = R.drawable.chest;
			item.text = element.select("p.title").first().text();

			String href = element.select("a").first().attr("href");
			item.tag = "http://iwan.baidu.com" + href;
		}
		
		// Only the first page is parsed for the count; if the text between totalPage:' and ' is
		// missing or not a number, one page is assumed.
		if (pageIndex == 0) {
			try {
	            totalPages = Integer.valueOf(TextUtil.substringBetween(doc.html(), "totalPage:'", "'"));
            } catch (Exception e) {
	            totalPages = 1;
            }
		}

		// E.g. with totalPages 3, pageIndex 2 (page 3) marks the end, while pageIndex 0 and 1 do
		// not.
		if (totalPages <= pageIndex + 1) {
			// 已到最后一页
			setReachedEnd();
		}

		return giftList;
	}
}
