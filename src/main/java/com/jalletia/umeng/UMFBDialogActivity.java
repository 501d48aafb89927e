/*
 * Feedback conversation screen. Replies come from the feedback object obtained in onCreate and
 * fill a ListView whose adapter reads feedback.a() on every call instead of keeping its own list.
 * Rows split into two view types by whether j equals dev_reply, user rows also show send state,
 * and a date line appears only where the next reply's k is more than 100000 higher. Sending,
 * pull-to-refresh and feedback results are handled by FeedbackSendClick, FeedbackRefreshListener,
 * FeedbackCallback and FeedbackHandler, which each hold this activity.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UMFBDialogActivity extends MyPageActivity {

	/**
	 * getItemViewType returns only userReplyType or devReplyType, so this count of 2 must cover
	 * both and each must stay below it.
	 */
	private final int replyTypeCount = 2;
	private final int userReplyType  = 0;
	private final int devReplyType   = 1;
	private Context       context;

	com.umeng.fb.a.b   feedback;
	
	private ListView      replyList;
	private Button        sendButton;
	EditText        contentInput;
	FeedbackReplyAdapter  adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom);
		context  = this;

		// Must run before replyList.setAdapter, because it is what looks up replyList.
		initPageFrame();

		feedback = new com.umeng.fb.a_2(this).b();
		adapter  = new FeedbackReplyAdapter();
		replyList.setAdapter(adapter);
		loadReplies();
	}

	//
	// 布局
	//
	SwipeRefreshLayout refreshLayout;
	
	private void initPageFrame() {
		replyList       = (ListView) findViewById(R.id.fb_reply_list);
		sendButton      = (Button)   findViewById(R.id.fb_send_btn);
		contentInput    = (EditText) findViewById(R.id.fb_send_content);
		refreshLayout   = (SwipeRefreshLayout)   findViewById(R.id.fb_reply_refresh);
		sendButton.setOnClickListener(new FeedbackSendClick(this));
		refreshLayout.setOnRefreshListener(new FeedbackRefreshListener(this));
	}
	
	/**
	 * 载入回复列表
	 */
	final void loadReplies() {
		// The list is notified right after the request is handed to FeedbackCallback, so it shows
		// whatever feedback.a() holds at that moment.
		feedback.a(new FeedbackCallback(this));
		//
		// 更新列表
		//
		adapter.notifyDataSetChanged();
	}

	class FeedbackReplyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Count and items come from feedback.a() each time, so changes to that list appear
			// after notifyDataSetChanged.
			return feedback.a().size();
		}

		@Override
		public Object getItem(int position) {
			return feedback.a().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return replyTypeCount;
		}

		@Override
		public int getItemViewType(int position) {
			// getView picks the layout with the same j test, which keeps recycled rows matched to
			// their type.
			if ("dev_reply".equals(((com.umeng.fb.a.i) feedback.a().get(position)).j)) {
				return devReplyType;
			} else {
				return userReplyType;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final com.umeng.fb.a.i rp = (com.umeng.fb.a.i) feedback.a().get(position);
			ReplyViewHolder holder;
			// A holder is created once per inflated row and stored as its tag. Recycled rows reuse
			// it, relying on ListView handing back a view of the same type.
			if (convertView == null) {
				if ("dev_reply".equals(rp.j)) {
					convertView = LayoutInflater.from(context).inflate(R.layout.custom_fb_dev_reply, null);
				} else {
					convertView = LayoutInflater.from(context).inflate(R.layout.custom_fb_user_reply, null);
				}
				holder = new ReplyViewHolder();
				holder.contentView = (TextView) convertView.findViewById(R.id.fb_reply_content);
				holder.progressBar = (ProgressBar) convertView.findViewById(R.id.fb_reply_progressBar);
				holder.failedIcon  = (ImageView) convertView.findViewById(R.id.fb_reply_state_failed);
				holder.dateView    = (TextView) convertView.findViewById(R.id.fb_reply_date);
								
				convertView.setTag(holder);
			} else {
				holder = (ReplyViewHolder) convertView.getTag();
			}
			holder.contentView.setText(rp.g);
			// Send state is updated only for user rows: not_sent shows the failed icon, sending
			// shows the progress bar, and any other value hides both.
			if (!"dev_reply".equals(rp.j)) {
				if ("not_sent".equals(rp.l)) {
					holder.failedIcon.setVisibility(View.VISIBLE);
				} else {
					holder.failedIcon.setVisibility(View.GONE);
				}

				if ("sending".equals(rp.l)) {
					holder.progressBar.setVisibility(View.VISIBLE);
				} else {
					holder.progressBar.setVisibility(View.GONE);
				}
			}
			// The date shows only when a following reply exists and its k exceeds this one's by
			// more than 100000. For example, k values 5000 then 120000 differ by 115000, so the
			// date shows; the last row never shows one.
			if (position + 1 < feedback.a().size() && ((com.umeng.fb.a.i) feedback.a().get(position + 1)).k - rp.k > 100000) {
				Date              date = new Date(rp.k);
				// A new formatter is made for each shown date, using the pattern yyyy-MM-dd
				// HH:mm:ss.
				SimpleDateFormat   sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				holder.dateView.setText(sdf.format(date));
				holder.dateView.setVisibility(View.VISIBLE);
			} else {
				holder.dateView.setVisibility(View.GONE);
			}
			return convertView;
		}

		class ReplyViewHolder {
			TextView    contentView;
			ProgressBar progressBar;
			ImageView   failedIcon;

			TextView    dateView;		
		}
	}
	
	Handler handler = new FeedbackHandler(this);
}
