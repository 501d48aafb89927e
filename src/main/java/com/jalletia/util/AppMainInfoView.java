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
		 * Parses a full app page; the id-free selectors throw if the expected elements are absent.
		 */
		public static AppMainInfo parseDetailPage(String pageHtml,
				boolean isForDetailPage) {
			AppMainInfo info = new AppMainInfo();
			HtmlParser parser = new HtmlParser(pageHtml);
			Document doc = parser.getDocument();
			info.displayName = doc.f("div.det-name-int").k().E();
			info.iconUrl = TopicListAdapter.findFirstImageSrc(doc.f("div.det-icon").k());
			info.size = doc.f("div.det-size").k().E();
			Elements infos = doc.f("div.det-othinfo-data");
			info.version = infos.b(0).E();
			info.updateTime = AppUtil.formatRelativeTime(
					Long.parseLong(infos.b(1).H(
							"data-apkPublishTime")) * 1000L);
			info.downloadUrl = doc.f("a.det-down-btn").k().H(
					"data-apkUrl");
			// Description and screenshots are only extracted for the detail screen; list rows skip
			// that work.
			if (isForDetailPage) {
				// line breaks are masked so they survive the text extraction
				info.description = Jsoup
						.a(doc.f("div.det-app-data-info")
								.k().g()
								.replace("<br />", "hhhhh")
								.replace("</br>", "hhhhh")).E().replace("hhhhh", "\n");
				Elements imgs = doc.f("div.pic-img-box");
				for (Element imgBox : imgs) {
					// A box without an img is skipped rather than failing the whole parse.
					try {
						imgBox = imgBox.f("img").k();
						info.screenshotUrls.add(imgBox.H("data-src"));
					} catch (Exception e) {
					}
				}
			}
			return info;
		}

		public static AppMainInfo parseSearchPage(String pageHtml) {
			AppMainInfo info = new AppMainInfo();
			// This parser is built with an extra flag the other parsers leave out.
			HtmlParser parser = new HtmlParser(pageHtml, true);
			Document doc = parser.getDocument();
			info.iconUrl = TopicListAdapter.findFirstImageSrc(doc.f("div.app-pic")
					.k());
			info.size = doc.f("span.size").k().E();
			info.version = doc.f("span.version").k()
					.E();
			info.downloadUrl = doc.f("div.area-download > a[target=_blank]")
					.k().H("href");
			return info;
		}

		public static AppMainInfo parseInfoPage(String pageHtml) {
			AppMainInfo info = new AppMainInfo();
			HtmlParser parser = new HtmlParser(pageHtml);
			Document doc = parser.getDocument();
			info.iconUrl = TopicListAdapter.findFirstImageSrc(doc.f("div.icon").k());
			Element verList = doc.f("ul.app-ver").k();
			// Rows are found by their visible label text, so a change in the site's wording breaks
			// the match.
			info.size = verList.f("li:contains(大小)").k().E();
			info.version = verList.f("li:contains(版本)").k()
					.E();
			info.updateTime = verList.f("li:contains(更新)").k()
					.E();
			info.downloadUrl = doc.f("div.hsd-btn-con > a").k().H("href");
			return info;
		}

		public static AppMainInfo parseXiaomiPage(String pageHtml) {
			AppMainInfo info = new AppMainInfo();
			HtmlParser parser = new HtmlParser(pageHtml);
			Document doc = parser.getDocument();
			info.iconUrl = TopicListAdapter.findFirstImageSrc(doc.f("div.app-info").k());
			Element verList = doc.f("div.details > ul").k();
			// Value is read from the element next to the label, not from the label item itself.
			info.size = verList.f("li:contains(大小)").k().y().E();
			info.version = "版本：" + verList.f("li:contains(版本)").k().y().E();
			info.updateTime = verList.f("li:contains(更新)").k().y().E();
			// The download link is site-relative, so the host is prepended.
			info.downloadUrl = "http://app.mi.com"
					+ doc.f("div.app-info-down > a[href]").k()
							.H("href");
			return info;
		}
	}

	ImageView icon;
	ImageView downloadButton;
	TextView versionInfo;
	TextView title;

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

	/**
	 * Hides the download icon; used where the row should not offer its own download.
	 */
	public void onUnselected() {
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

	public void bindData(ImageLoader imageLoader, AppMainInfo info) {
		imageLoader.display(icon, info.iconUrl);
		title.setText(info.displayName);
		// Shows size, version and update time on three lines; empty fields leave blank lines.
		versionInfo.setText(String.format("%s\n%s\n%s", info.size,
				info.version, info.updateTime));
		downloadButton.setOnClickListener(new AppInfoClickListener(this, info));
	}
}
