/*
 * Wraps the SDK's video calls. It turns their JSON replies into VideoPage and VideoInfo objects
 * and picks a play address. context is static and is set by the VideoListView constructor, so a
 * list view must exist before any SDK call.
 */
package com.jalletia.video;

import android.content.Context;

import com.jalletia.util.AppUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoApi {
	
	static Context context;
	
	/**
	 * Fields default to empty strings, so unset fields show as blank text rather than null.
	 */
	public static class VideoInfo {

		public String vid = "";
		public String label = "";
		public String title = "";
		public String playTimes = "";
		public String altTitle = "";
		public String remark = "";
		public String duration = "";
		public String imageUrl = "";
		public String bigImageUrl = "";
		public String saveTime = "";
		public String source = "";

		@Override
		public String toString() {
			// Tab-separated vid, saveTime, title, imageUrl, duration and playTimes.
			return String.format("%s\t%s\t%s\t%s\t%s\t%s", vid, saveTime,
					title, imageUrl, duration, playTimes);
		}
	}
	
	public static class VideoPage {

		/**
		 * Defaults to true. searchPage sets it to false on success and back to true only when
		 * reading an item fails.
		 */
		public boolean finished = true;
		public int total;
		public ArrayList<VideoInfo> videos;
	}
	
	VideoInfo parseVideoInfo(JSONObject obj) throws JSONException {
		VideoInfo video = new VideoInfo();
		video.vid = obj.getString("vid");
		video.title = obj.getString("title");
		// totaltime is in milliseconds: for example, 125000 becomes 125 seconds before formatting.
		video.duration = AppUtil.formatDuration(Integer.parseInt(obj
				.getString("totaltime")) / 1000);
		video.playTimes = String.valueOf(obj.getInt("times"));
		video.imageUrl = obj.getString("mimg");
		// An image URL with an empty host drops the whole video, and the caller skips the null.
		if (video.imageUrl.contains("http:///"))
			return null;
		video.bigImageUrl = obj.getString("bimg");
		video.source = "我的收藏";
		video.saveTime = AppUtil.formatRelativeSeconds(Long.parseLong(obj.getString("save_time")));
		return video;
	}
	
	public VideoPage searchPage(String keyword, VideoSearchView.VideoType type, int pageSize, int page) {
		JSONObject json;
		if(type == VideoSearchView.VideoType.TYPE_OWNER)
			json = com.sylera.sdk.VideoApi.getUserVideos(context, keyword, String.valueOf(pageSize), String.valueOf(page));
		else
			json = com.sylera.sdk.VideoApi.searchVideos(context, keyword, String.valueOf(pageSize), String.valueOf(page));
		VideoPage videoPage = null;
		try {
			int total = json.getInt("total");
			
			videoPage = new VideoPage();
			videoPage.total = total;
			videoPage.finished = false;
			videoPage.videos = new ArrayList<VideoInfo>();
			for (int i = 0; i < pageSize; i++) {
				// Items are keyed "0" up to pageSize minus 1. On a short page a missing key
				// throws, and the catch marks the page finished while keeping the items read so
				// far. For example, keys 0 to 3 give 4 videos and finished true.
				JSONObject obj = json.getJSONObject(String.valueOf(i));
				VideoInfo video = parseVideoInfo(obj);
				if(video != null)
					videoPage.videos.add(video);
			}
			return videoPage;
		} catch (JSONException e) {
			AppUtil.logException("parse video json", e);
			// videoPage is still null only when total itself could not be read, and then null is
			// returned.
			if (videoPage != null) {
				videoPage.finished = true;
				return videoPage;
			}
		}

		return videoPage;
	}
	
	public VideoPage searchPage(String keyword, VideoSearchView.VideoType type, int page) {
		return searchPage(keyword, type, 10, page);
	}
	
	/**
	 * Returns the URL of the first rfiles entry of type qvga, or an empty string when there is
	 * none or the reply cannot be read.
	 */
	public String getPlayUrl(String videoId) {
		JSONObject info = com.sylera.sdk.VideoApi.getVideoAddress(context, videoId);
		try {
			JSONObject info1 = info.getJSONObject("info");
			JSONArray urls = info1.getJSONArray("rfiles");
			int size = urls.length();
			for(int i = 0; i < size; ++i) {
				JSONObject url = urls.getJSONObject(i);
				String type = url.getString("type");
				if(type.equals("qvga"))
					return url.getString("url");
			}
		} catch (JSONException e) {
			AppUtil.logException("play video error", e);
		}
		return "";
	}
}
