/*
 * Base loader for video lists. It turns each requested result into a list, builds reusable row
 * views, and binds each VideoInfo to its title, duration, date, cover image, like view, comment
 * icon and save control. Subclasses supply buildUrl, requestData and click handling. search passes
 * the built URL to reload. A video's like and comment widgets share one key from makeVideoKey.
 */
package com.jalletia.video;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.chat.ChatKeys;
import com.jalletia.umeng.UMCmtIconView;
import com.jalletia.umeng.UMLikeView;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.video.VideoApi.VideoInfo;

import java.util.ArrayList;

public abstract class VideoListLoader extends UrlListLoadder {
	/**
	 * Set once when the class loads, from the 22dp dimension, and shared by every row's like and
	 * comment icons.
	 */
	static final int iconSize = AppUtil.getDimensionPixelSize2(R.dimen.dp22);
	ImageLoader notFoundImage = new ImageLoader(R.drawable.umeng_comm_not_found);
	UMLikeView.LikeViewBinder likeConfig = new UMLikeView.LikeViewBinder(UMLikeView.ImageType.IMAGE_HEART);

	public VideoListLoader(Context context) {
		super(context);
	}
	
	@Override
	public ArrayList<Object> parseList(Object obj) {
		// requestData in the subclasses returns an ArrayList of VideoInfo, which is why this cast
		// holds for them.
		@SuppressWarnings("unchecked")
		ArrayList<Object> list = (ArrayList<Object>) obj;
		// An empty page also ends paging, even if the subclass did not.
		if(list.size() == 0) {
			setNoMorePages();
		}
		return list;
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		VideoItemView view;
		if(convertView == null) {
			view = new VideoItemView(getContext());
		} else {
			// Recycled views are always VideoItemView here, since this method is the only one
			// creating row views.
			view = (VideoItemView) convertView;
		}
		view.bind((VideoInfo) getItem(position));
		return view;
	}

	/**
	 * Runs a jsoup tag:contains(text) selector. That match is case-insensitive and also checks
	 * text in child elements. It returns the first match's href, or null when nothing matches.
	 */
	public static String findHref(org.jsoup.nodes.Element doc, String tag, String constains) {
		org.jsoup.nodes.Element element = doc.select(String.format("%s:contains(%s)", tag, constains)).first();
		if(element == null)
			return null;
		else
			return element.attr("href");
	}

	public void search(String keyword) {
		reload(buildUrl(keyword));
	}

	// key under which likes and comments of a video are stored
	public static String makeVideoKey(String vid) {
		// For example, vid abc gives video_abc.
		return String.format("video_%s", vid);
	}

	protected abstract String buildUrl(String keyword);

	/**
	 * Row view for one video. The constructor looks up its children once, and bind refills them
	 * for each reuse.
	 */
	public class VideoItemView extends MyLinearLayout {
		TextView title;
		TextView duration;
		TextView date;
		UMLikeView likeView;
		ImageView cover;
		UMCmtIconView cmtIcon;
		VideoSaveItem saveItem;
		LinearLayout buttonContainer;

		public VideoItemView(Context context) {
			super(context);
			inflateLayout(R.layout.video_list_loadder_view_item);
			setGravity(Gravity.CENTER);
			setOrientation(LinearLayout.HORIZONTAL);
			title = (TextView) findViewById(R.id.title);
			duration = (TextView) findViewById(R.id.duration);
			date = (TextView) findViewById(R.id.date);
			likeView = (UMLikeView) findViewById(R.id.like);
			likeView.setLayoutOrientation(LinearLayout.HORIZONTAL);
			likeView.setIconSize(iconSize, iconSize);
			cover = (ImageView) findViewById(R.id.video_image);
			// Alpha 200 of 255 makes the cover slightly see-through.
			cover.setAlpha(200);
			cmtIcon = (UMCmtIconView) findViewById(R.id.cmt_icon);
			cmtIcon.setIconSize(iconSize, 66);
			saveItem = (VideoSaveItem) findViewById(R.id.save);
			buttonContainer = (LinearLayout) findViewById(R.id.btn_container);
			buttonContainer.setOnClickListener(new VideoItemClickListener(this));
		}

		public void bind(VideoInfo info) {
			saveItem.setItem(info);
			title.setText(info.title);
			date.setText(info.saveTime);
			if(duration != null) {
				AppUtil.toggleGone(duration, false);
				duration.setText(info.duration);
			} else {
				AppUtil.toggleGone(duration, true);
			}
			String key = VideoListLoader.makeVideoKey(info.vid);
			// The like view and the comment icon both get the same key, so both refer to this
			// video.
			VideoListLoader.this.likeConfig.bindView(likeView, key);
			cmtIcon.setItem(new ChatKeys.ChatKey(info.title, key));
			VideoListLoader.this.notFoundImage.display(cover, info.imageUrl);
		}
	}
}
