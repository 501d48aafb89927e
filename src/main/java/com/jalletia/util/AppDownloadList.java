/*
 * Lists the download options for one app, gathered from several store pages. An AppDownloadBuilder
 * holds one AppDownloadData per source: either raw page HTML tagged with a SourceType, or an
 * AppMainInfo that was already parsed. setPageCallback stores the builder and reloads. requestData
 * then parses each entry with the parser its type selects and labels it with its source. parseList
 * returns those results as one final page. getItemView binds each AppMainInfo to a new or recycled
 * AppMainInfoView.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.AppMainInfoView.AppMainInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class AppDownloadList extends UrlListLoadder {
	ImageLoader defaultIcon = new ImageLoader(R.drawable.umeng_comm_not_found);
	/**
	 * Set by setPageCallback just before reload; requestData reads it, so it must be set before
	 * any load.
	 */
	AppDownloadBuilder request;

	public static class AppDownloadData implements Serializable {
		private static final long serialVersionUID = 1L;

		public enum SourceType {
			BAIDU, YINGYONGBAO, QH360, XIAOMI, OTHER,
		}

		SourceType sourceType;
		String title;
		String pageHtml;
		AppMainInfo preloadedInfo = null;

		/**
		 * A preloaded info's own sourceName takes priority over the type's label; for OTHER
		 * without a preload, the name stays empty.
		 */
		public String getSourceName() {
			String name = "";
			if (preloadedInfo != null) {
				name = preloadedInfo.sourceName;
			} else {
				switch (sourceType) {
				case BAIDU:
					name = "百度";
					break;
				case YINGYONGBAO:
					name = "应用宝";
					break;
				case QH360:
					name = "360";
					break;
				case XIAOMI:
					name = "小米";
					break;
				default:
					break;
				}
			}
			return name;
		}
	}

	public static class AppDownloadBuilder implements Serializable {
		private static final long serialVersionUID = 1L;

		ArrayList<AppDownloadData> downloads = new ArrayList<AppDownloadData>();
		String title;

		public AppDownloadBuilder(String title) {
			super();
			this.title = title;
		}

		/**
		 * Each call appends one entry carrying the builder's title and returns the builder, so
		 * calls chain, as in addDownload(BAIDU, h1).addDownload(XIAOMI, h2).
		 */
		public AppDownloadBuilder addDownload(AppDownloadData.SourceType type, String pageHtml) {
			AppDownloadData data = new AppDownloadData();
			downloads.add(data);
			data.title = title;
			data.pageHtml = pageHtml;
			data.sourceType = type;
			return this;
		}

		/**
		 * requestData returns the stored info only when the type is OTHER; every other type goes
		 * through its parser on pageHtml instead.
		 */
		public AppDownloadBuilder addPreloaded(AppDownloadData.SourceType type,
				AppMainInfo info) {
			AppDownloadData data = new AppDownloadData();
			downloads.add(data);
			data.title = title;
			data.preloadedInfo = info;
			data.sourceType = type;
			return this;
		}

	}

	@Override
	public ArrayList<Object> parseList(Object obj) {
		ArrayList<AppMainInfo> list = (ArrayList<AppMainInfo>) obj;
		// Every parse marks that no more pages follow; the passed object must be an ArrayList of AppMainInfo.
		setNoMorePages();
		// The double cast changes only the static element type; the same list object is returned.
		return (ArrayList<Object>) (Object) list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public View getItemView(int position, View view, LayoutInflater inflater) {
		AppMainInfoView itemView;
		// Reuses the recycled row when one is given; the cast relies on every row having been made
		// here.
		if (view == null) {
			itemView = new AppMainInfoView(getContext());
		} else {
			itemView = (AppMainInfoView) view;
		}

		AppMainInfo info = (AppMainInfo) getItem(position);
		itemView.bindData(defaultIcon, info);

		return itemView;
	}

	@Override
	public Object requestData(String url, int page) {
		ArrayList<AppMainInfo> infos = new ArrayList<AppMainInfo>();
		AppMainInfo info;
		for (AppDownloadData data : request.downloads) {
			try {
				// QH360 uses parseInfoPage, BAIDU parseSearchPage, XIAOMI parseXiaomiPage, and
				// YINGYONGBAO parseDetailPage without description or screenshots; OTHER falls
				// through to the preloaded info.
				switch (data.sourceType) {
				case QH360:
					info = AppMainInfo.parseInfoPage(data.pageHtml);
					break;
				case BAIDU:
					info = AppMainInfo.parseSearchPage(data.pageHtml);
					break;
				case XIAOMI:
					info = AppMainInfo.parseXiaomiPage(data.pageHtml);
					break;
				case YINGYONGBAO:
					info = AppMainInfo.parseDetailPage(data.pageHtml, false);
					break;
				default:
					info = data.preloadedInfo;
					break;
				}
			} catch (Exception e) {
				info = null;
				AppUtil.logException("app_download", e);
			}
			if (info != null) {
				// Overwrites any name the parser set. For example, a XIAOMI entry ends up with
				// sourceName 小米 and displayName 小米版本. For OTHER, the preloaded object itself is
				// changed.
				info.sourceName = data.getSourceName();
				info.displayName = info.sourceName + "版本";
				infos.add(info);
			}
		}
		return infos;
	}

	public AppDownloadList(Context context) {
		super(context);
		// Puts dp7 of space between rows.
		pageAdapter.setDividerHeight(AppUtil
				.getDimensionPixelSize2(R.dimen.dp7));
	}

	public void setPageCallback(AppDownloadBuilder request) {
		this.request = request;
		// Reloads with an empty url, since requestData reads request rather than the url.
		super.reload("");
	}
}
