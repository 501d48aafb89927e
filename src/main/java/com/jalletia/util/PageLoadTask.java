/*
 * Loads one page for a UrlPageLoadder. fetchData runs in the background and records the outcome in
 * the loader's parseState. onPostExecute then reads that state on the UI thread to choose a toast
 * and the data status.
 */
package com.jalletia.util;

import android.os.AsyncTask;

import java.util.concurrent.TimeoutException;

class PageLoadTask extends AsyncTask<Void, Void, Object> {
	final UrlPageLoadder loader;

	PageLoadTask(UrlPageLoadder loader) {
		this.loader = loader;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return fetchData(params);
	}

	protected Object fetchData(Void... params) {
		try {
			// 已经连接了网络、或者本页面不需要网络连接就能访问
			if (loader.pageEnabled || NetworkUtil.isNetworkAvailable()) {
				loader.parseState = UrlPageLoadder.PageParseState.PARSE_OK;
				return loader.dataSource.fetch(loader.url, loader.pageIndex);
			} else {
				loader.parseState = UrlPageLoadder.PageParseState.PARSE_NO_NETWORK;
			}
		} catch (TimeoutException e) {
			loader.parseState = UrlPageLoadder.PageParseState.PARSE_TIMEOUT;
		} catch (Exception e) {
			loader.parseState = UrlPageLoadder.PageParseState.PARSE_ERROR;
			AppUtil.logException("error_url=" + loader.url, e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		String msg = null;
		switch (loader.parseState) {
		case PARSE_ERROR:
			msg = AppUtil.getString2(R.string.parse_error);
			break;
		case PARSE_TIMEOUT:
			msg = "下载超时，请重试!";
			break;
		case PARSE_NO_NETWORK:
			msg = AppUtil.getString2(R.string.no_network);
			break;
		default:
			break;
		}

		if (msg != null) {
			ToastUtil.show(loader.getContext(), msg);
		}

		// Only a failed first page (pageIndex 0 or below) sets the empty status; an invalid result
		// for a later page still sets normal.
		if (!loader.dataSource.validate(result) && loader.pageIndex <= 0) {
			loader.updateStatus(UrlPageLoadder.DataStatus.DATA_STATUS_EMPTY);
		} else {
			loader.updateStatus(UrlPageLoadder.DataStatus.DATA_STATUS_NORMAL);
		}
	}
}
