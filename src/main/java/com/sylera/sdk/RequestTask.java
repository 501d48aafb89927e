/*
 * Wraps one HTTP request as a Callable that returns the raw response bytes.
 */
package com.sylera.sdk;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 请求任务
 */
final class RequestTask implements Callable<byte[]> {

	private String url;
	private Map<String, Object> params;
	private Map<String, String> headers;

	@Override
	public final byte[] call() throws Exception {
		// Null params selects GET; any non-null map, even an empty one, is sent as a POST.
		return params == null ? FTPComm.doGet(url, headers) : FTPComm.doPost(url, headers, params);
	}

	public RequestTask(String url, Map<String, String> headers, Map<String, Object> params) {
		this.url = url;
		this.params = params;
		this.headers = headers;
	}
}
