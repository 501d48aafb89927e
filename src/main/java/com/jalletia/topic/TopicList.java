package com.jalletia.topic;

/**
 * Rows of a video list: a row keeps the video id, its length and the object it was built from.
 */
public class TopicList {
	public static class TopicListItem {
		public String title;
		public String summary;
		public String videoId;
		/**
		 * date and duration are kept as display text.
		 */
		public String date;
		public String duration;
		public Object data;
	}
}
