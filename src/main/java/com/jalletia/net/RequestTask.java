/*
 * Downloads one URL to a file on a background thread and reports each stage to a RequestCallback
 * on the main thread. onStarted fires before the work begins. Then come onConnect, onResponse with
 * the status and length, onStart with the length, onProgress after each chunk, and finally
 * onComplete with the result. doInBackground encodes each stage as publishProgress(code, a, b),
 * and onProgressUpdate decodes it.
 */
package com.jalletia.net;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file by HTTP GET: the subject is the URL, the text the folder and the path the file
 * written. Every callback runs on the main thread.
 */
public class RequestTask extends AsyncTask<Void, Integer, Boolean> {
	public interface RequestCallback {
		void onStart(int length);

		void onProgress(int current, int length);

		void onStarted();

		void onConnect();

		void onResponse(int statusCode, int length);

		void onComplete(boolean success);
	}

	public static class RequestParams {
		String subject, text, path;

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setPath(String path) {
			this.path = path;
		}
	}

	/**
	 * These codes go in the first progress value. Any code not matched in onProgressUpdate, which
	 * in practice means PROGRESS, is routed to onProgress.
	 */
	static final int CONNECT = 0, RESPONSE = 1, START = 2, PROGRESS = 3;
	final RequestParams params;
	final RequestCallback callback;

	/**
	 * context is not stored.
	 */
	public RequestTask(Context context, RequestParams params, RequestCallback callback) {
		this.params = params;
		this.callback = callback;
	}

	public void start() {
		execute();
	}

	@Override
	protected void onPreExecute() {
		callback.onStarted();
	}

	@Override
	protected Boolean doInBackground(Void... v) {
		HttpURLConnection conn = null;
		try {
			publishProgress(CONNECT, 0, 0);
			conn = (HttpURLConnection) new URL(params.subject).openConnection();
			int status = conn.getResponseCode();
			// HttpURLConnection gives -1 when the server sends no length, and that -1 is passed
			// through to onResponse, onStart and onProgress.
			int length = conn.getContentLength();
			publishProgress(RESPONSE, status, length);
			// Any status other than 200, for example 404 or 206, ends the task with false right
			// after onResponse, before the folder is touched.
			if (status != HttpURLConnection.HTTP_OK) {
				return false;
			}
			// Creates the folder params.text along with any missing parents. The file path is
			// expected to lie inside it.
			new File(params.text).mkdirs();
			publishProgress(START, length, 0);
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(params.path);
			try {
				byte[] buf = new byte[8192];
				int n, done = 0;
				// read returns -1 at the end of the stream. Progress is published after each
				// write, so a 20000-byte body reports 8192, 16384 and then 20000.
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
					done += n;
					publishProgress(PROGRESS, done, length);
				}
			} finally {
				out.close();
				in.close();
			}
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onProgressUpdate(Integer... p) {
		switch (p[0]) {
		case CONNECT: callback.onConnect(); break;
		case RESPONSE: callback.onResponse(p[1], p[2]); break;
		case START: callback.onStart(p[1]); break;
		default: callback.onProgress(p[1], p[2]); break;
		}
	}

	@Override
	protected void onPostExecute(Boolean success) {
		callback.onComplete(success);
	}
}
