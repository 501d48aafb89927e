package com.sylera.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.json.JSONObject;

/**
 * Static entry points. Each builds a URL with ApiUrlBuilder and fetches it with
 * FTPComm.requestJson. Page size and page number are passed through as strings.
 */
public class VideoApi {
	/**
	 * This interface is to get Hot Video List.
	 * 
	 * @param context
	 *            The application context
	 * @param pageSize
	 *            The number of video per page.
	 * @param pageNum
	 *            The num of page what you want to get.
	 * @param sid
	 *            The sid. Uniquely identifies a user.
	 * @return JSONObject with video info.
	 * */

	public static JSONObject getHotVideos(Context context, String pageSize, String pageNum, String sid) {
		String url = ApiUrlBuilder.getHotVideosUrl(context, pageSize, pageNum, sid);
		return FTPComm.requestJson(context, url, "getHotVideo");

	}

	/**
	 * This interface provide a search way with the keywords you input.
	 * 
	 * @param context
	 *            The application context
	 * @param pageSize
	 *            The number of video per page.
	 * @param pageIndex
	 *            The num of page what you want to get.
	 * @param keyword
	 *            The keyword you want to to search
	 * @return JSONObject with video info.
	 */
	public static JSONObject searchVideos(Context context, String pageSize, String pageIndex, String keyword) {
		// Search passes null for the three optional builder arguments. Note that keyword sits
		// between page size and page index in the builder's argument order.
		String url = ApiUrlBuilder.getSearchVideosUrl(context, pageSize, keyword, null, pageIndex, null, null);
		return FTPComm.requestJson(context, url, "searchVideo");
	}

	/**
	 * This interface provide a way to get the user videos information.
	 * 
	 * @param context
	 *            The application context
	 * @param sid
	 *            The sid. Uniquely identifies a user.
	 * @param pageSize
	 *            The number of video per page.
	 * @param pageNum
	 *            The num of page what you want to get.
	 * @return JSONObject with video info.
	 */
	public static JSONObject getUserVideos(Context context, String pageSize, String pageNum, String sid) {
		// Delegates with a null orderBy.
		return getUserVideoPaged(context, pageSize, pageNum, sid, null);
	}

	/**
	 * This interface provide a way to get the user videos information.
	 * 
	 * @param context
	 *            The application context
	 * @param sid
	 *            The sid. Uniquely identifies a user.
	 * @param pageSize
	 *            The number of video per page.
	 * @param pageNum
	 *            The num of page what you want to get.
	 * @param orderBy
	 *            the Attribute of sort.
	 * @return JSONObject with video info.
	 */
	public static JSONObject getUserVideoPaged(Context context, String pageSize, String pageNum, String sid, String orderBy) {
		String url = ApiUrlBuilder.getUserVideosUrl(context, pageSize, pageNum, sid, orderBy);
		return FTPComm.requestJson(context, url, "getUserVideo");
	}

	/**
	 * This interface provide a way to delete a video.
	 * 
	 * @param context
	 *            The application context
	 * @param vid
	 *            The videoId you want to delete.
	 * @return JSONObject with some info.
	 */
	public static JSONObject deleteVideo(Context context, String vid) {
		String url = ApiUrlBuilder.getDeleteVideoUrl(context, vid);
		return FTPComm.requestJson(context, url, "deleteVideo");
	}

	/**
	 * This interface provide a way to get the channel videos information.
	 * 
	 * @param context
	 *            The application context
	 * @param pageSize
	 *            The number of video per page.
	 * @param pageNum
	 *            The num of page what you want to get.
	 * @param orderBy
	 *            the Attribute of sort.
	 * @return JSONObject with some info.
	 */
	public static JSONObject getChannelVideos(Context context, String pageSize, String pageNum, String orderBy) {
		String url = ApiUrlBuilder.getChannelVideosUrl(context, pageSize, pageNum, orderBy);
		return FTPComm.requestJson(context, url, "getChannelVideo");
	}

	/**
	 * This interface provide a way to get the address of a video.
	 * 
	 * @param context
	 *            The application context
	 * @param vid
	 *            The videoId you want to get
	 * @return JSONObject with some info
	 */
	public static JSONObject getVideoAddress(Context context, String vid) {
		String url = ApiUrlBuilder.getVideoAddressUrl(context, vid);
		return FTPComm.requestJson(context, url, "getVideoAddress");
	}

	/**
	 * This interface provide a way to get the videos recommended for a video.
	 * 
	 * @param context
	 *            The application context
	 * @param pageSize
	 *            The number of video per page.
	 * @param pageNum
	 *            The num of page what you want to get.
	 * @param vid
	 *            you want to get Recommend about this video
	 * @return JSONObject with some info.
	 */
	public static JSONObject getRecommendVideos(Context context, String pageSize, String pageNum, String vid) {
		String url = ApiUrlBuilder.getRecommendVideosUrl(context, pageSize, pageNum, vid);
		return FTPComm.requestJson(context, url, "getRecommendVideo");
	}

	/**
	 * This interface is to update video info.
	 * 
	 * @param context
	 *            The application context
	 * @param videoId
	 *            The videoId you want to update
	 * @param paraInfo
	 *            you want to update, title, desc, category, tag
	 * @return JSONObject with some info about the video.
	 */
	public static JSONObject updateVideoInfo(Context context, String videoId, JSONObject paraInfo) {
		// updateVideo does not read uploadPath, so the empty string has no effect; only paraInfo
		// shapes the request.
		return updateVideo(context, videoId, "", paraInfo);
	}

	/**
	 * Rebuilds title, desc, tag and category from the local record keyed by the digest of
	 * uploadPath, then sends them as an update for videoId.
	 */
	protected static JSONObject updateVideoInfoFromFile(Context context, String videoId, String uploadPath) {
		String tmp = FTPComm.digest(uploadPath);
		String title = FTPComm.getString(tmp, context, "title");
		String desc = FTPComm.getString(tmp, context, "desc");
		String tag = FTPComm.getString(tmp, context, "tag");
		String category = FTPComm.getString(tmp, context, "category");

		JSONObject paraInfo = new JSONObject();

		try {
			paraInfo.put("title", title);
			paraInfo.put("desc", desc);
			paraInfo.put("tag", tag);
			paraInfo.put("category", category);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return updateVideo(context, videoId, uploadPath, paraInfo);
	}

	/**
	 * uploadPath is not used. The URL depends only on videoId and paraInfo.
	 */
	protected static JSONObject updateVideo(Context context, String videoId, String uploadPath, JSONObject paraInfo) {
		String update_url = ApiUrlBuilder.getUpdateVideoUrl(context, videoId, paraInfo);
		return FTPComm.requestJson(context, update_url, "updateVideoInfo");
	}

	/**
	 * This interface is to get video info.
	 * 
	 * @param context
	 *            The application context
	 * @param vid
	 *            The videoId you want to get
	 * @return JSONObject with some info about the video.
	 */
	public static JSONObject getVideoInfo(Context context, String vid) {
		String url = ApiUrlBuilder.getVideoInfoUrl(context, vid);
		return FTPComm.requestJson(context, url, "getVideoInfo");
	}

	/**
	 * This interface is to play a video with videoPath.
	 * 
	 * @param context
	 *            The application context
	 * @param videoPath
	 *            the video path can also be URL
	 */
	public static void playVideo(Context context, String videoPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK is needed to start an activity from a context that is not an activity, such as
		// the application context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The MIME type is always video/mp4, whatever the file or URL holds.
		intent.setDataAndType(Uri.parse(videoPath), "video/mp4");

		context.startActivity(intent);
	}

	/**
	 * This interface is to get a videoPath from record.
	 * 
	 * @param context
	 *            The application context
	 * @param uri
	 *            videoUri
	 * @return videoPath
	 */
	public static String getVideoPath(Context context, Uri uri) {

		String pathRet = null;
		String stringUri = uri.toString();
		
		if(stringUri.contains("file:/")){
			pathRet = new File(stringUri).getPath().substring(5);
		}else{
			// Every other uri form is resolved by FTPComm.
			pathRet = FTPComm.getPathFromUri(context, uri);
		}

		return pathRet;
	}

}
