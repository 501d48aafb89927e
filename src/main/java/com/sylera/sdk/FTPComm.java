/*
 * Shared helpers for a video upload client: signed query strings, HTTP GET and form POST over
 * HttpURLConnection, and device information. Per-file SharedPreferences records are named by the
 * MD5 of a local path or by a remote file name. The upload check and save requests run on a cached
 * thread pool while the caller waits for the result. Their hosts, and the save parameters, are
 * kept in static fields for exception reports. requestUploadInfo is followed by saveUploadInfo,
 * which records what the server assigned.
 */
package com.sylera.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 公共方法: 请求, 本地记录, 摘要, 设备信息
 */
public class FTPComm {

	public static enum UploadStatus {
		Create_Directory_Fail, Create_Directory_Success, File_Exits, Remote_Bigger_Local, Upload_From_Break_Success, Upload_From_Break_Failed, Upload_New_File_Success, Upload_New_File_Failed, Delete_Remote_Faild, Upload_Pause_Cancel
	}

	// 最近一次保存请求的参数, 以及上传检查和保存请求的主机, 用于异常上报
	static Map<String, Object> saveUrl;
	/**
	 * Empty until the first save or upload check request sets them.
	 */
	static String saveHost = "";
	static String uploadHost = "";

	private static final String SAVE_URL = "http://api.video.example/service/clientSave.json";
	/**
	 * A cached pool creates threads as needed and reuses idle ones, so concurrent requests do not
	 * queue behind each other.
	 */
	private static ExecutorService executor = Executors.newCachedThreadPool();

	static ExecutorService getExecutor() {
		return executor;
	}

	private static SharedPreferences prefs(String file, Context context) {
		// 远程文件名可含 "/", 不能直接作为文件名
		return context.getSharedPreferences(file.replace('/', '_'), Context.MODE_PRIVATE);
	}

	static void putString(String file, Context context, String key, String value) {
		// commit writes synchronously, and its result is ignored.
		prefs(file, context).edit().putString(key, value).commit();
	}

	static String getString(String file, Context context, String key) {
		// A missing key reads as the empty string, never null.
		return prefs(file, context).getString(key, "");
	}

	static void clearPrefs(String file, Context context) {
		prefs(file, context).edit().clear().commit();
	}

	static String digest(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			// Each byte is masked and printed as two lowercase hex digits, so the result has 32
			// characters. Any failure returns the empty string instead.
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	// 加上公共参数 appkey, ts 和签名
	static String buildQueryString(Context context, ArrayList<String> params) {
		StringBuilder sb = new StringBuilder();
		for (String p : params) {
			// Parameters are appended exactly as given, so callers must encode their values; only
			// appkey is encoded here.
			sb.append(p).append('&');
		}
		sb.append("appkey=").append(URLEncoder.encode(getString("appInfo", context, "appkey")));
		sb.append("&ts=").append(System.currentTimeMillis());
		String query = sb.toString();
		// The sign is the MD5 of the whole query (parameters, appkey, ts) with the stored secret
		// appended, and it is added after that query. For example, a=1&appkey=k&ts=5 gets sign=md5
		// of that text plus the secret.
		return query + "&sign=" + digest(query + getString("appInfo", context, "secret"));
	}

	static JSONObject requestJson(Context context, String url, String apiName) {
		try {
			// The request runs on the pool, but get() waits for it, so the calling thread is
			// blocked until it ends.
			byte[] data = executor.submit(new RequestTask(url, null, null)).get();
			return new JSONObject(new String(data, "UTF-8"));
		} catch (Exception e) {
			// Any failure, in the network or in JSON parsing, yields an error object with errno
			// 000001 and the api name instead of an exception.
			JSONObject err = new JSONObject();
			try {
				err.put("err", "network error").put("errno", "000001").put("api", apiName);
			} catch (Exception ignored) {
			}
			return err;
		}
	}

	static byte[] doGet(String url, Map<String, String> headers) throws Exception {
		return request(url, headers, null);
	}

	static byte[] doPost(String url, Map<String, String> headers, Map<String, Object> params) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> e : params.entrySet()) {
			// Values are URL-encoded as UTF-8 and joined with &; keys are not encoded. An empty
			// map gives an empty body, which is still non-null and so still makes a POST.
			sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
		}
		return request(url, headers, sb.toString().getBytes("UTF-8"));
	}

	private static byte[] request(String url, Map<String, String> headers, byte[] body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Connect and read timeouts are both 30 seconds.
		conn.setConnectTimeout(30000);
		conn.setReadTimeout(30000);
		if (headers != null) {
			for (Map.Entry<String, String> e : headers.entrySet()) {
				conn.setRequestProperty(e.getKey(), e.getValue());
			}
		}
		// Any non-null body, even an empty one, makes this a form POST; null means GET.
		if (body != null) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
		}
		// For error statuses, getInputStream throws, and the exception goes to the caller.
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		// The whole response is read into memory in 4 KB chunks.
		while ((n = in.read(buf)) != -1) {
			bytes.write(buf, 0, n);
		}
		in.close();
		conn.disconnect();
		return bytes.toByteArray();
	}

	static JSONObject getClientInfo(Context context) {
		JSONObject info = new JSONObject();
		try {
			// A failure is only printed; the object comes back with whatever fields were already
			// set.
			info.put("machine_id", getMachineId(context)).put("machine_info", getMachineInfo());
			info.put("os", "android").put("os_version", Build.VERSION.RELEASE).put("package", context.getPackageName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	static String getMachineId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// ANDROID_ID may be null, and then an empty string is returned.
		return id == null ? "" : id;
	}

	static String getMachineInfo() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	static String getPathFromUri(Context context, Uri uri) {
		// Reads the file path column of a content URI; the result is null when the cursor is null
		// or has no rows.
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
		String path = null;
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}

	static void saveVideoRecord(Context context, String path, String token, String time, String sid, String fileName, String ext, String title, String tag, String desc, String category) {
		// The record is named by the MD5 of the path, so the same local path always maps to the
		// same record.
		SharedPreferences.Editor editor = prefs(digest(path), context).edit();
		editor.putString("time", time).putString("sid", sid).putString("md5", token).putString("ext_name", ext);
		// The size is read from the file at call time; a missing file gives 0.
		editor.putString("src_filesize", "" + new java.io.File(path).length()).putString("title", title);
		editor.putString("tag", tag).putString("desc", desc).putString("category", category).commit();
	}

	static JSONObject requestUploadInfo(Context context, String path, String sid, String token, String ext) {
		String url = ApiUrlBuilder.getUploadCheckUrl(context, path, sid, token, ext);
		// Kept for exception reports.
		uploadHost = Uri.parse(url).getHost();
		return requestJson(context, url, "clientUpload");
	}

	// 记录服务器分配的远程文件及其上传参数
	static void saveUploadInfo(Context context, String path, JSONObject reply, String transType) {
		String remoteFileName = reply.optString("v_file");
		// Two records are written. The local path record points to the remote file name. The
		// remote record, named by that name with '/' replaced by '_', holds host, types, tk and
		// user_hex. An absent v_file gives an empty name.
		putString(digest(path), context, "remoteFileName", remoteFileName);
		putString(digest(path), context, "trans_type", transType);
		SharedPreferences.Editor editor = prefs(remoteFileName, context).edit();
		editor.putString("host", reply.optString("host")).putString("trans_type", transType).putString("video_type", reply.optString("video_type"));
		editor.putString("tk", reply.optString("tk")).putString("user_hex", reply.optString("user_hex")).commit();
	}

	// 返回保存请求的应答文本, 失败时为空串
	static String requestSaveUrl(Context context, String path) {
		// The parameters are stored in saveUrl before sending, so they remain available if the
		// request fails.
		saveUrl = ApiUrlBuilder.buildSaveParams(context, path);
		saveHost = Uri.parse(SAVE_URL).getHost();
		try {
			// Any failure returns the empty string instead of throwing.
			return new String(executor.submit(new RequestTask(SAVE_URL, null, saveUrl)).get(), "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	static String sendExceptionResult(Context context, String host, JSONObject msg) {
		// Returns the reply as JSON text; on failure this is the error object from requestJson,
		// with api set to log.
		return requestJson(context, ApiUrlBuilder.getUploadExceptionUrl(context, host, msg), "log").toString();
	}
}
