/*
 * Lists the fans or followed users of one user, a page at a time. start packs a title, the user id
 * and the list type into the intent, and onCreate reads them back into a UserListLoaderView and
 * asks for the first page. Page 0 uses the fans call or the followed-user call. Later pages follow
 * the next-page URL from the previous response, and the answers feed the list through
 * handleResponse.
 */
package com.jalletia.community;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyListView;
import com.jalletia.util.NetworkLoaderView;
import com.jalletia.util.R;
import com.jalletia.util.UMUserInfoOfChat;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.nets.responses.FansResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The fans or the followed users of one user, page by page; a card opens that user's center.
 */
public class MyCommunityFindUserActivity extends MyPageActivity {

	public static enum FindUserType {
		FANS, FOLLOW
	}

	public static void start(Context context, String title, String uid, FindUserType type) {
		Bundle args = createPageArgs(title);
		args.putString(AppUtil.getString2(R.string.id), uid);
		// The enum goes in as a Serializable and is cast back in onCreate.
		args.putSerializable(AppUtil.getString2(R.string.type), type);
		AppUtil.startActivity2(context, MyCommunityFindUserActivity.class, args);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UserListLoaderView loaderView = new UserListLoaderView(this,
				getIntent().getStringExtra(AppUtil.getString2(R.string.id)),
				(FindUserType) getIntent().getSerializableExtra(AppUtil.getString2(R.string.type)));
		setContentView(loaderView);
		loaderView.loadFirstPage("");
	}

	class UserListLoaderView extends NetworkLoaderView implements MyListView.OnRefreshListener {
		/**
		 * Field initialisers run after super(context), so getContext already returns the context
		 * here.
		 */
		CommunitySDK sdk = CommunityFactory.getCommSDK(getContext());
		String uid;
		FindUserType type;
		UserListAdapter userList;

		public UserListLoaderView(Context context, String uid, FindUserType type) {
			super(context);
			this.uid = uid;
			this.type = type;
			userList = new UserListAdapter(context);
			AppUtil.addViewWeighted(getContainer(), userList);
			userList.setRefreshListener(this);
		}

		@Override
		public void fetchPage(String url, int page) {
			// Every page after the first is fetched from url, for either list type.
			if (page != 0) {
				sdk.fetchNextPageData(url, FansResponse.class, new FansLoadMoreListener(this));
			} else if (type == FindUserType.FANS) {
				sdk.fetchFans(uid, new FansFetchListener(this));
			} else {
				sdk.fetchFollowedUser(uid, new FansRefreshListener(this));
			}
		}

		/**
		 * The list's end was reached: load the next page, if there is one.
		 */
		@Override
		public void onRefresh() {
			retry();
		}

		void handleResponse(boolean refresh, FansResponse response) {
			// A true return means the response failed and the helper has already reported it; the
			// error view shows and the list keeps its rows.
			if (CommunityHelper.handleResponse(getContext(), AppUtil.getString2(R.string.loaded_failed), response)) {
				showParseError(false, null);
			} else {
				onPageLoaded(CommunityHelper.getNextPageUrl(response));
				userList.setUsers(refresh, response.result);
			}
		}

		class UserListAdapter extends MyListView {
			ArrayList<CommUser> users = new ArrayList<CommUser>();

			public UserListAdapter(Context context) {
				super(context);
			}

			void setUsers(boolean refresh, List<CommUser> page) {
				// refresh true clears the rows, as for a first page; false appends to them.
				if (refresh)
					users.clear();
				users.addAll(page);
				setItems(users);
			}

			@Override
			public View createItemView(int position, View convertView, LayoutInflater inflater) {
				// Every row is a UserCardView, so a recycled view is cast, reused and only
				// rebound.
				UserCardView card = (convertView != null) ? (UserCardView) convertView : new UserCardView(getContext());
				card.bindUser((CommUser) getItemAt(position));
				return card;
			}

			@Override
			public void onItemClicked(AdapterView<?> av, View v, int position, long id) {
				// the card handles its own click
			}

			class UserCardView extends UMUserInfoOfChat {
				CommUser user;

				public UserCardView(Context context) {
					super(context);
					int padding = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
					setPadding(padding, padding, padding, padding);
					setOnClickListener(new UserCenterClickListener(this));
				}

				void bindUser(CommUser user) {
					this.user = user;
					// The empty third text leaves the card without the line that FeedHeaderView
					// fills with a time.
					bind(user.iconUrl, user.name, "");
				}
			}
		}
	}
}
