/*
 * Picks the list screen for a topic: URLs containing the fixed site prefix open
 * YKVideoTopicListActivity, and all others open SKZhuanJiVideoTopicListActivity.
 */
package com.jalletia.video_topic;

import android.content.Context;

public class VideoTopicRouter {
	public static void openVideoTopic(Context context, String name, String url){
		if (url.contains("http://www.youku.com/")){
			YKVideoTopicListActivity.start(context, YKVideoTopicListActivity.class, name, url);
    	}
    	else{
    		SKZhuanJiVideoTopicListActivity.start(context, SKZhuanJiVideoTopicListActivity.class, name, url);
    	}		
	}
}
