/*
 * Holds and shows one app's store listing. AppMainInfo is a serializable record filled by four
 * jsoup scrapers, one for each store's page layout. Each scraper selects fixed CSS classes and
 * reads text or attributes. Every string field starts empty, so a field a parser skips shows as
 * blank. AppMainInfoView inflates a row with an icon, a title, a version text and a download
 * button. bindData copies an AppMainInfo into that row and wires the button.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.topic.TopicListAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AppMainInfoView extends MyLinearLayout {

	public static class AppMainInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public String sourceName = "";
		public String displayName = "";
		public String size = "";
		public String version = "";
		public String updateTime = "";
		public String iconUrl = "";
		public String downloadUrl = "";
		public String description = "";
		public ArrayList<String> screenshotUrls = new ArrayList<String>();

		/**
		 * In all four parsers, a selector that matches nothing makes first() return null and the
		 * next call throws, so callers must catch. The flag adds the long description and the
		 * screenshots.
		 */
		public static AppMainInfo parseDetailPage(String pageHtml,
				boolean isForDetailPage) {
			AppMainInfo info = new AppMainInfo();
			HtmlParser parser = new HtmlParser(pageHtml);
			Document doc = parser.getDocument();
			info.displayName = doc.select("div.det-name-int").first().text();
			info.iconUrl = TopicListAdapter.findFirstImageSrc(doc.select("div.det-icon").first());
			info.size = doc.select("div.det-size").first().text();
			Elements infos = doc.select("div.det-othinfo-data");
			// The first det-othinfo-data block gives the version; the second carries the publish
			// time in seconds as data-apkPublishTime.
			info.version = infos.get(0).text();
			// Seconds are multiplied by 1000 to get milliseconds; for example, 1500000000 becomes
			// 1500000000000 before formatting.
			info.updateTime = AppUtil.formatRelativeTime(
					Long.parseLong(infos.get(1).attr(
							"data-apkPublishTime")) * 1000L);
			info.downloadUrl = doc.select("a.det-down-btn").first().attr(
					"data-apkUrl");
			if (isForDetailPage) {
				// line breaks are masked so they survive the text extraction
				info.description = Jsoup
						.parse(doc.select("div.det-app-data-info")
								.first().outerHtml()
								.replace("<br />", "hhhhh").replace("<br>", "hhhhh")
								.replace("</br>", "hhhhh")).text().replace("hhhhh", "\n");
				// Each box adds the data-src of its first img, in document order; a box with no
				// img throws inside the try and is skipped.
				Elements imgs = doc.select("div.pic-img-box");
				for (Element imgBox : imgs) {
					try {
						imgBox = imgBox.select("img").first();
						info.screenshotUrls.add(imgBox.attr("data-src"));
					} catch (Exception e) {
					}
				}
			}
			return info;
		}

		/**
		 * Passes true as HtmlParser's second argument; displayName and updateTime stay empty.
		 */
		public static AppMainInfo parseSearchPage(String pageHtml) {
			AppMainInfo info = new AppMainInfo();
			HtmlParser parser = new HtmlParser(pageHtml, true);
			Document doc = parser.getDocument();
			info.iconUrl = TopicListAdapter.findFirstImageSrc(doc.select("div.app-pic")
					.first());
			info.size = doc.select("span.size").first().text();
			info.version = doc.select("span.version").first()
					.text();
			// Takes the first link inside the download area that opens in a new tab.
			info.downloadUrl = doc.select("div.area-download > a[target=_blank]")
					.first().attr("href");
			return info;
		}

		/**
		 * Finds the size, version and update lines by the text they contain inside the first
		 * ul.app-ver, and keeps each li's whole text, label included.
		 */
		public static AppMainInfo parseInfoPage(String pageHtml) {
			AppMainInfo info = new AppMainInfo();
			HtmlParser parser = new HtmlParser(pageHtml);
			Document doc = parser.getDocument();
			info.iconUrl = TopicListAdapter.findFirstImageSrc(doc.select("div.icon").first());
			Element verList = doc.select("ul.app-ver").first();
			info.size = verList.select("li:contains(大小)").first().text();
			info.version = verList.select("li:contains(版本)").first()
					.text();
			info.updateTime = verList.select("li:contains(更新)").first()
					.text();
			info.downloadUrl = doc.select("div.hsd-btn-con > a").first().attr("href");
			return info;
		}

		public static AppMainInfo parseXiaomiPage(String pageHtml) {
			AppMainInfo info = new AppMainInfo();
			HtmlParser parser = new HtmlParser(pageHtml);
			Document doc = parser.getDocument();
			info.iconUrl = TopicListAdapter.findFirstImageSrc(doc.select("div.app-info").first());
			Element verList = doc.select("div.details > ul").first();
			// Here the label and its value are sibling elements, so each value is read from the
			// element right after the matching li.
			info.size = verList.select("li:contains(大小)").first().nextElementSibling().text();
			info.version = "版本：" + verList.select("li:contains(版本)").first().nextElementSibling().text();
			info.updateTime = verList.select("li:contains(更新)").first().nextElementSibling().text();
			// Prepends a fixed host to the link's href, so the href must be a path.
			info.downloadUrl = "http://app.mi.com"
					+ doc.select("div.app-info-down > a[href]").first()
							.attr("href");
			return info;
		}
	}

	ImageView icon;
	ImageView downloadButton;
	TextView versionInfo;
	TextView title;

	/**
	 * Both constructors call this, so the child views exist before bindData or hideDownloadButton
	 * runs.
	 */
	private void initViews() {
		inflateLayout(R.layout.app_download_list_item);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundResource(R.drawable.white_border_gray);
		icon = (ImageView) findViewById(R.id.icon);
		downloadButton = (ImageView) findViewById(R.id.download);
		title = (TextView) findViewById(R.id.title);
		versionInfo = (TextView) findViewById(R.id.version_info);
	}

	public void hideDownloadButton() {
		AppUtil.toggleGone(downloadButton, true);
	}

	public AppMainInfoView(Context context) {
		super(context);
		initViews();
	}

	public AppMainInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * The version text stacks three lines, for example "12 MB\n1.2\ntoday". The button gets a
	 * fresh listener on each bind, so a recycled row acts on its latest info.
	 */
	public void bindData(ImageLoader imageLoader, AppMainInfo info) {
		imageLoader.display(icon, info.iconUrl);
		title.setText(info.displayName);
		versionInfo.setText(String.format("%s\n%s\n%s", info.size,
				info.version, info.updateTime));
		downloadButton.setOnClickListener(new AppInfoClickListener(this, info));
	}
}
