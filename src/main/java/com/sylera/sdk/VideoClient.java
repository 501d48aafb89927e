/*
 * Registers and queries an app by key and secret. initVideo stores the key, secret and client info
 * in local preferences before requesting the activation url, and each of the other calls builds
 * one url and returns the JSON reply.
 */
package com.sylera.sdk;

import android.content.Context;

import org.json.JSONObject;

/**
 * @ClassName: com.sylera.sdk.VideoClient
 * @Description: 企业版用户关联处理类,目前只支持appkey和密钥关联
 * 
 */
public class VideoClient {

	public static JSONObject initVideo(Context context, String appKey, String secret) {
		FTPComm.putString("appInfo", context, "appkey", appKey);
		FTPComm.putString("appInfo", context, "secret", secret);
		FTPComm.putString("clientInfo", context, "clientInfo", FTPComm.getClientInfo(context).toString());

		String url = ApiUrlBuilder.getActiveStatUrl(context, appKey);
		SdkLogger.log("app video " + url);
		return FTPComm.requestJson(context, url, "getAPPVideo");
	}

	public static void resetAppInfo(Context context) {
		// Only the appInfo group is cleared; the stored client info stays.
		FTPComm.clearPrefs("appInfo", context);
	}

	public static JSONObject getAppVideo(Context context, String appKey, String appSecret) {
		String url = ApiUrlBuilder.getAppVideosUrl(context, appKey, appSecret);
		return FTPComm.requestJson(context, url, "getAPPVideo");
	}
	
	public static JSONObject getAppVideoByParams(Context context, String appKey, String appSecret,  String applyType,String resCount){
		// applyType and resCount are passed through unchanged to the url builder.
		String url = ApiUrlBuilder.getAppVideosJsonArrayUrl(context, appKey, appSecret, applyType, resCount);
		return FTPComm.requestJson(context, url, "getAPPVideo");
	}

	public static JSONObject getAppInfo(Context context) {
		String url = ApiUrlBuilder.getAppProfileUrl(context);
		return FTPComm.requestJson(context, url, "getAPPInfo");
	}

}
