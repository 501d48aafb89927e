/*
 * Fetches one URL for a UrlLoadder. fetchData runs in the background and records the outcome in
 * parseState. onPostExecute then reads that state on the UI thread to show a toast and set the
 * data status.
 */
package com.jalletia.util;

import android.os.AsyncTask;

import java.util.concurrent.TimeoutException;

class UrlLoadTask extends AsyncTask<Void, Void, Object> {
	final UrlLoadder loader;

	UrlLoadTask(UrlLoadder loader) {
		this.loader = loader;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return fetchData(params);
	}

	protected Object fetchData(Void... params) {
		try {
			// 本页面不需要网络连接就能访问，或者已经连接了网络
			if (!loader.refreshable || NetworkUtil.isNetworkAvailable()) {
				loader.parseState = UrlLoadder.LoadParseState.PARSE_OK;
				return loader.dataSource.fetch(loader.url);
			} else {
				loader.parseState = UrlLoadder.LoadParseState.PARSE_NO_NETWORK;
			}
		} catch (TimeoutException e) {
			loader.parseState = UrlLoadder.LoadParseState.PARSE_TIMEOUT;
		} catch (Exception e) {
			loader.parseState = UrlLoadder.LoadParseState.PARSE_ERROR;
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

		// Unlike the paged loader, any result that fails validate, including the null returned
		// after a failure, sets the empty status.
		if (loader.dataSource.validate(result)) {
			loader.updateStatus(UrlLoadder.DataStatus.DATA_STATUS_NORMAL);
		} else {
			loader.updateStatus(UrlLoadder.DataStatus.DATA_STATUS_EMPTY);
		}
	}
}
