/*
 * Runs on the executor to start or resume one video upload. A local record keyed by the digest of
 * the path shows whether the file was registered before; if so, its stored trans type goes
 * straight to VideoUploader.uploadToFtp. Otherwise the code checks the sid, saves a new record
 * with the file name, extension and optional fields, asks the server for upload info and, unless
 * the reply carries an error, stores that info and starts the FTP upload. Errors reach the shared
 * callback as JSON strings.
 */
package com.sylera.sdk;

import android.content.Context;

import java.io.File;

import org.json.JSONObject;

/**
 * 上传任务
 */
final class UploadTask implements Runnable {
	private final String path;
	private final Context context;
	private final JSONObject info;

	UploadTask(String videoPath, Context context, JSONObject paraInfo) {
		this.path = videoPath;
		this.context = context;
		this.info = paraInfo;
	}

	// 已有本地记录时直接上传，否则先登记上传信息再上传
	@Override
	public final void run() {
		File file = new File(path);
		if (!file.exists()) {
			VideoUploader.callback.onError("{\"err\":\"videopath error, file not exist\",\"errno\":\"000002\"}");
		} else {
			String localInfo = FTPComm.digest(path);

			// A non-empty stored time marks a file registered earlier, so registration is skipped
			// and the upload resumes.
			if (!FTPComm.getString(localInfo, context, "time").equals("")) {
				String transType = FTPComm.getString(localInfo, context, "trans_type");
				VideoUploader.uploadToFtp(context, path, transType);
			} else {
				String sid = info.optString("sid");
				if (sid.equals("")) {
					VideoUploader.callback.onError("{\"err\":\"sid is null, please check input json\",\"errno\":\"000003\"}");
				} else {
					String time = info.optString("time");

					// The token is the digest of time followed directly by sid.
					String token = FTPComm.digest(time + sid);

					String permanentFileName = path;
					// For "/sdcard/v/clip.mp4" this gives "clip.mp4" and ext "mp4"; a name without
					// a dot yields the whole name as ext.
					permanentFileName = permanentFileName.substring(permanentFileName.lastIndexOf("/") + 1);
					String ext = permanentFileName.substring(permanentFileName.lastIndexOf(".") + 1);

					// optional params
					String videoTitle = info.optString("title");// title
					String videoTag = info.optString("tag");// tag
					String videoDescription = info.optString("desc");// desc
					String videoCategory = info.optString("category");// category

					// add current path to db
					FTPComm.saveVideoRecord(context, path, token, time, sid, permanentFileName, ext, videoTitle, videoTag, videoDescription, videoCategory);
					VideoUploader.progress = 0;
					VideoUploader.callback.onProgress(VideoUploader.progress);

					JSONObject resJson = FTPComm.requestUploadInfo(context, path, sid, token, ext);

					SdkLogger.log(resJson.toString());

					// A non-empty api field in the reply marks a failure, which is passed back and
					// also sent as an exception report.
					if (!resJson.optString("api").equals("")) {
						VideoUploader.callback.onError(resJson.toString());
						JSONObject msg = ApiUrlBuilder.buildExceptionJson("Exception :the callback result is," + resJson.toString(), null);
						SdkLogger.logWithTag("EXCEPTION_LOG", "sendExceptionResult :" + FTPComm.sendExceptionResult(context, FTPComm.uploadHost, msg) + " ,host: " + FTPComm.uploadHost);
						SdkLogger.logWithTag("EXCEPTION_LOG", "msg: " + msg.toString());
					} else {
						String transType = resJson.optString("trans_type");
						FTPComm.saveUploadInfo(context, path, resJson, transType);
						VideoUploader.progress = 1;
						VideoUploader.callback.onProgress(VideoUploader.progress);
						VideoUploader.uploadToFtp(context, path, transType);
					}
				}
			}
		}
	}

}
