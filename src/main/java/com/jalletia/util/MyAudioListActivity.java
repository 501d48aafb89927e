/*
 * Shows a playlist passed in the starting intent as a list of audio items, each with download,
 * play and setup controls. AudioPlaylist and AudioItem are Serializable so the playlist can travel
 * as an intent extra. AudioListView owns one AudioPlayer shared by all rows and tracks the
 * expanded row in selectedIndex. Each AudioItemView builds a key, list name and then file name,
 * that is used both to play and to check whether the file is downloaded. finish() releases the
 * player.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class MyAudioListActivity extends MyPageActivity {
	AudioListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra is keyed by a string resource and must hold an AudioPlaylist; without it,
		// playlist.items fails.
		AudioPlaylist playlist = (AudioPlaylist) getIntent().getSerializableExtra(AppUtil.getString2(R.string.activity_data));
		listView = new AudioListView(this);
		listView.setItems(playlist.items);
		setContentView(listView);
	}

	@Override
	public void finish() {
		super.finish();
		// Releases the shared player when the activity finishes, after the superclass call.
		listView.release();
	}

	public static class AudioPlaylist implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Every item added through addItem gets this playlist's name as its index.
		 */
		ArrayList<AudioItem> items = new ArrayList<>();
		String name;

		public AudioPlaylist(String name) {
			this.name = name;
		}

		public AudioPlaylist addItem(String name, String url) {
			this.items.add(new AudioItem(name, url, this.name));
			return this;
		}
	}

	public static class AudioItem implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * index holds the playlist name and becomes the folder part of the item key.
		 */
		String title, url, index;

		public AudioItem(String name, String url, String listName) {
			this.title = name;
			this.index = listName;
			this.url = url;
		}

		// 标题加上地址的扩展名
		String getFileName() {
			// The extension is the text after the last dot of the URL: title "Song" with "a/b.mp3"
			// gives "Song.mp3"; a URL without a dot adds the whole URL.
			String[] p = url.split("\\.");
			return String.format("%s.%s", title, p[p.length - 1]);
		}
	}

	public static class AudioListView extends MyListView {
		AudioPlayer player;
		/**
		 * -1 matches no position, so no setup container starts expanded.
		 */
		int selectedIndex = -1;

		public AudioListView(Context context) {
			super(context);
			setItemsSelectable(true);
			player = new AudioPlayer();
		}

		public void release() {
			player.release();
		}

		/**
		 * Row taps do nothing here; the row's own buttons handle every action.
		 */
		@Override
		public void onItemClicked(AdapterView<?> parent, View view,
				int position, long id) {
		}

		@Override
		public View createItemView(int index, View convertView,
				LayoutInflater mInflater) {
			AudioItemView itemView;
			// Recycled rows are rebound, so bind must reset every piece of per-item state.
			if (convertView == null) {
				itemView = new AudioItemView(getContext());
			} else {
				itemView = (AudioItemView) convertView;
			}
			itemView.bind((AudioItem) getItemAt(index), index);
			return itemView;
		}

		class AudioItemView extends MyLinearLayout {
			final AudioListView owner = AudioListView.this;
			public AudioItemView(Context context) {
				super(context);
				inflateLayout(R.layout.my_audio_list_item);
				nameView = (TextView) findViewById(R.id.name);
				setupContainer = (LinearLayout) findViewById(R.id.setup_container);
				setupButton = (ImageView) findViewById(R.id.setup);
				setupButton.setOnClickListener(new ExpandToggleListener(this));
				playButton = (ImageView) findViewById(R.id.play);
				playButton.setOnClickListener(new ItemActionListener(this));
				pauseButton = (ImageView) findViewById(R.id.pause);
				pauseButton.setOnClickListener(new ResetActionListener(this));
				loadingBar = (ProgressBar) findViewById(R.id.loading);
				downloadButton = (ImageView) findViewById(R.id.download);
				downloadButton
						.setOnClickListener(new DownloadClickListener(this));
				phoneButton = (Button) findViewById(R.id.phone);
				phoneButton.setOnClickListener(new SetRingtoneClickListener(
						this));
				notificationButton = (Button) findViewById(R.id.notification);
				notificationButton
						.setOnClickListener(new SetNotificationClickListener(
								this));
				alarmButton = (Button) findViewById(R.id.alarm);
				alarmButton.setOnClickListener(new SetAlarmClickListener(this));
			}

			TextView nameView;
			LinearLayout setupContainer;
			ImageView setupButton;
			ImageView playButton;
			ImageView pauseButton;
			ProgressBar loadingBar;
			ImageView downloadButton;
			Button phoneButton, notificationButton, alarmButton;

			void playCurrent() {
				player.play(getItemKey());
			}

			AudioItem item = null;
			int position = -2;

			public void bind(AudioItem item, int position) {
				this.item = item;
				nameView.setText(this.item.title);
				// A downloaded file shows setup, play and pause and hides download; otherwise only
				// download shows.
				setButtonsVisible(isDownloaded());
				this.position = position;
				// Only the row whose position equals selectedIndex shows its setup container.
				setupContainer
						.setVisibility(selectedIndex != position ? View.GONE
								: View.VISIBLE);
			}

			void setButtonsVisible(boolean downloaded) {
				AppUtil.toggleGone(setupButton, !downloaded);
				AppUtil.toggleGone(playButton, !downloaded);
				AppUtil.toggleGone(pauseButton, !downloaded);
				AppUtil.toggleGone(downloadButton, downloaded);
			}

			boolean isDownloaded() {
				return FileUtils.fileExists(getItemKey());
			}

			/**
			 * With no item bound, the key is an empty string.
			 */
			String getItemKey() {
				return item == null ? "" : String.format("%s/%s", item.index,
						item.getFileName());
			}
		}
	}
}
