/*
 * Search result list that pages through VideoApi and plays a tapped video. fetch may query several
 * API pages so that one load adds enough rows. validate appends the result to the shared items
 * list and reports the counts. The keyword is compared on each fetch, and a new one restarts at
 * page 1 with an empty list. The constructor stores the application context in VideoApi.context.
 */
package com.jalletia.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;
import com.jalletia.util.UrlLoadder;
import com.jalletia.video.VideoApi.VideoInfo;
import com.jalletia.video.VideoApi.VideoPage;

import java.util.ArrayList;

public class VideoListView extends MyListView implements UrlLoadder.DataSource {
	/**
	 * Copied from the last page fetched. ListEndListener reads it through isFinished to decide
	 * whether to load more.
	 */
	boolean finished;
	ImageLoader notFoundImage = new ImageLoader(R.drawable.umeng_comm_not_found);
	VideoSearchView.VideoType videoType = VideoSearchView.VideoType.TYPE_PUTONG;
	CountListener countListener = null;
	VideoApi api = new VideoApi();
	/**
	 * Last API page requested for the current keyword; fetch moves it forward.
	 */
	int page = 1;
	String keyword = "";
	/**
	 * Grows across loads of one keyword and is cleared by fetch when the keyword changes.
	 */
	ArrayList<VideoInfo> items = new ArrayList<VideoInfo>();

	public VideoListView(Context context) {
		super(context);
		VideoApi.context = context.getApplicationContext();
	}
	
	public void setVideoType(VideoSearchView.VideoType type) {
		this.videoType = type;
	}

	@Override
	public boolean validate(Object data) {
		// With no new data, the load counts as failed only while the list is still empty.
		// Otherwise the current rows stay.
		if(data == null) {
			if(items.size() == 0)
				return false;
		} else {
			VideoPage result = (VideoPage) data;
			// finished takes the API's flag, so it is true when no more pages remain.
			finished = result.finished;
			items.addAll(result.videos);
			setItems(items);
            if(countListener != null)
            	countListener.onCountChanged(result.total, items.size());
		}
		return true;
	}
	
	public static interface CountListener {
		public void onCountChanged(int total, int current);
	}
	
	/**
	 * Despite the name, this sets the CountListener called from validate.
	 */
	public void setRefreshListener(CountListener listener) {
		this.countListener = listener;
	}
	
	public boolean isFinished() {
		return finished;
	}

	@Override
	public Object fetch(String keyword) throws Exception {
		// The same keyword means load more, so the page advances; any other keyword starts over.
		if(!keyword.equals(this.keyword)) {
			this.keyword = keyword;
			this.page = 1;
			items.clear();
		} else
			page++;

		VideoPage full = new VideoPage();
		full.videos = new ArrayList<VideoInfo>();
		int pageCount = 0;
		// keep fetching pages until enough videos are collected, the end is reached or too many attempts were made
		while(true) {
			pageCount++;
			// The local page shadows the field, and this.page is the page number being asked for.
			VideoPage page = api.searchPage(keyword, videoType, this.page);
			full.finished = page.finished;
			full.total = page.total;
			full.videos.addAll(page.videos);
			// More than 6 videos, a finished page, or more than 10 requests ends the loop. For
			// example, pages giving 5 and then 7 usable videos stop after the second with 12.
			// this.page then names that second page, and the next fetch starts after it.
			if(full.videos.size() > 6 || full.finished || pageCount > 10)
				break;
			this.page++;
		}

		return full;
	}

	@Override
	public void onItemClicked(AdapterView<?> parent, View view,
			int position, long id) {
		VideoInfo info = (VideoInfo) getItemAt(position);
		// The play address is looked up on the calling thread before the player starts.
		String videoUrl = api.getPlayUrl(info.vid);
		
		VideoActivity.resetLaunched();
		Intent intent = new Intent(getContext(), VideoActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle bundle = new Bundle();
		bundle.putString(AppUtil.getString2(R.string.url), videoUrl);
		// Tells the player whether the list was in portrait when the tap happened.
		bundle.putBoolean("is_portial", getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
		intent.putExtras(bundle);
		
		getContext().startActivity(intent);
	}
	
	/**
	 * Holds a row's child views so recycled rows skip the findViewById calls.
	 */
	class VideoViewHolder {
		ImageView icon;
		TextView duration;
		TextView title;
		TextView date;
		VideoSaveItem saveItem;
	}

	@Override
	public View createItemView(int position, View convertView, LayoutInflater inflater) {
		VideoViewHolder holder;
		if(convertView == null) {
			holder = new VideoViewHolder();
			convertView = AppUtil.inflateView(R.layout.video_search_list_item);
			convertView.setTag(holder);
			holder.date = (TextView)convertView.findViewById(R.id.date);
			holder.title = (TextView)convertView.findViewById(R.id.title);
			holder.icon = (ImageView)convertView.findViewById(R.id.video_icon);
			holder.duration = (TextView)convertView.findViewById(R.id.duration);
			holder.saveItem = (VideoSaveItem)convertView.findViewById(R.id.save_item);
		} else {
			holder = (VideoViewHolder) convertView.getTag();
		}
		VideoInfo info = (VideoInfo) getItemAt(position);
		// Shows the save time, four spaces, then the play count with a suffix meaning plays.
		holder.date.setText(info.saveTime + "    " + info.playTimes + "次播放");
		holder.title.setText(info.title);
		holder.duration.setText(info.duration);
		holder.saveItem.setItem(info);
		notFoundImage.display(holder.icon, info.imageUrl);
		
		return convertView;
	}

}
