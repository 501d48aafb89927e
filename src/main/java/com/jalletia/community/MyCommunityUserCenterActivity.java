/*
 * Shows a community user's center page: a profile summary, a login or follow button, following and
 * fans entries, and a grid of menu items. start packs a title and the user into a bundle and opens
 * the activity either without history or clearing the activities above it. onCreate reads the user
 * back, and setUser binds the content and starts a load whose only page completes at once with no
 * next page. When a login request returns RESULT_LOGIN, the view is rebound to the SDK's logged-in
 * user.
 */
package com.jalletia.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.umeng.UMUserBasicInfoView;
import com.jalletia.util.AppUtil;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.IconText;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.NetworkLoaderView;
import com.jalletia.util.R;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;

import java.util.ArrayList;

public class MyCommunityUserCenterActivity extends MyPageActivity {
	/**
	 * REQUEST_LOGIN is the request code that onActivityResult checks, and only RESULT_LOGIN from
	 * that request triggers a rebind.
	 */
	public static final int RESULT_LOGIN = 2;
	public static final int RESULT_OTHER = 3;
	public static final int REQUEST_LOGIN = 1;
	CommunitySDK communitySDK;
	UserCenterLoaderView userCenterView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		communitySDK = CommunityFactory.getCommSDK(this);
		CommUser user = (CommUser) getIntent().getParcelableExtra(
				AppUtil.getString2(R.string.activity_data));
		userCenterView = new UserCenterLoaderView(this);
		userCenterView.setUser(user);
		showScrollView(userCenterView);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_LOGIN:
			if (RESULT_LOGIN == resultCode) {
				userCenterView.setUser(communitySDK.getConfig().loginedUser);
			}
		default:
		}
	}

	public static void start(Context context, CommUser commUser, boolean isTop) {
		Bundle bundle = createPageArgs("个人中心");
		bundle.putParcelable(AppUtil.getString2(R.string.activity_data), commUser);
		// isTop true gives FLAG_ACTIVITY_NO_HISTORY, so the page is not kept on the back stack
		// once left; false gives FLAG_ACTIVITY_CLEAR_TOP.
		int flag = isTop ? Intent.FLAG_ACTIVITY_NO_HISTORY
				: Intent.FLAG_ACTIVITY_CLEAR_TOP;
		AppUtil.startActivityWithFlags(context, MyCommunityUserCenterActivity.class,
				bundle, flag);
	}

	class UserCenterLoaderView extends NetworkLoaderView {

		final MyCommunityUserCenterActivity activity = MyCommunityUserCenterActivity.this;

		UserCenterContentView contentView = new UserCenterContentView(
				getContext());

		public UserCenterLoaderView(Context context) {
			super(context);
			AppUtil.addViewWeighted(getContainer(), contentView);
		}

		public void setUser(CommUser user) {
			contentView.bind(user);
			// This reloads on every setUser call, including the rebind after login, and fetchPage
			// ignores its arguments.
			super.loadFirstPage("");
		}

		@Override
		public void fetchPage(String loadUrl, int pageNo) throws Exception {
			// No network request is made: a null next page ends paging right after the first page.
			onPageLoaded(null);
		}

		class UserCenterContentView extends MyLinearLayout {
			final UserCenterLoaderView loaderView = UserCenterLoaderView.this;
			static final String profileLabel = "个人信息";
			static final String myFeedsLabel = "我的话题";
			static final String likedFeedsLabel = "喜欢话题";
			static final String albumLabel = "我的相册";
			static final String favouritesLabel = "我的收藏";
			static final String myCommentsLabel = "我的评论";
			static final String repliesLabel = "谁回复我";
			MyCommunityUserInfoTypeView.OnTypeClickListener itemClickListener;
			MyCommunityUserInfoTypeView infoTypeView;
			CommUser user;
			/**
			 * bind recomputes both flags on each call.
			 */
			boolean loggedIn = false;
			boolean isSelf = true;

			FollowManager followAction = new FollowManager(communitySDK,
					getContext(), new FollowResultListener(this));

			BtnAdd followButton;
			BtnAdd loginButton;
			IconText followingIcon;
			IconText fansIcon;

			void updateFollowText(boolean isFollow) {
				followButton.setLabel(isFollow ? "取消关注" : "关注");
			}

			public UserCenterContentView(Context context) {
				super(context);
				inflateLayout(R.layout.my_community_user_center);
				basicInfoView = (UMUserBasicInfoView) findViewById(R.id.user_basic_info);
				infoTypeView = (MyCommunityUserInfoTypeView) findViewById(R.id.user_info_type);
				followButton = (BtnAdd) findViewById(R.id.follow_user);
				followButton
						.setOnClickListener(new FollowClickListener(this));
				loginButton = (BtnAdd) findViewById(R.id.login);
				loginButton.setIconResource(R.drawable.login_white);
				loginButton
						.setOnClickListener(new LoginToggleClickListener(this));
				followingIcon = (IconText) findViewById(R.id.my_follow);
				followingIcon.setIconBackground(R.drawable.fans);
				followingIcon.setTextColor(AppUtil
						.getColor2(R.color.font_black_2));
				followingIcon.setOnClickListener(new FollowListClickListener(this));
				fansIcon = (IconText) findViewById(R.id.my_fans);
				fansIcon.setIconBackground(R.drawable.fans);
				fansIcon.setTextColor(AppUtil.getColor2(R.color.font_black_2));
				fansIcon.setOnClickListener(new FansListClickListener(this));
				itemClickListener = new UserInfoTypeListener(this);
			}

			UMUserBasicInfoView basicInfoView;

			/**
			 * A null commUser means showing the logged-in user's own page; with nobody logged in
			 * that page offers the login.
			 */
			public void bind(CommUser commUser) {
				// loggedIn and isSelf are worked out from the SDK's login state before any view
				// changes; with a non-null commUser, isSelf holds only when a user is logged in
				// and the ids match.
				loggedIn = communitySDK.isLogined(getContext());
				CommUser selfUser = communitySDK.getConfig().loginedUser;
				if (commUser != null) {
					isSelf = selfUser != null && selfUser.id.equals(commUser.id);
				} else {
					isSelf = true;
					commUser = selfUser;
				}
				user = commUser;
				// A null user, as when nobody is logged in and no user was passed, shows the plain
				// follow label.
				updateFollowText(user != null && user.isFollowed);
				
				// The login button is kept only on one's own page and the follow button only on
				// other users' pages.
				AppUtil.toggleGone(loginButton, !isSelf);
				AppUtil.toggleGone(followButton, isSelf);
				if (!loggedIn) {
					// While logged out, one's own page binds no user info, while another user's
					// page still shows that user's details.
					basicInfoView.bindUser(isSelf || user == null ? null
							: new UMUserBasicInfoView.UserInfo(user.name, user.iconUrl, user.gender));
					loginButton.setLabel("登录");
				} else {
					// This branch reads the user's fields directly, so it relies on a non-null
					// user once someone is logged in.
					basicInfoView
							.bindUser(new UMUserBasicInfoView.UserInfo(user.name, user.iconUrl, user.gender));
					loginButton.setLabel("退出登录");
				}
				followingIcon.setText("关注");
				fansIcon.setText("粉丝");
				ArrayList<ImageText.ImageTextItem> itemList = new ArrayList<ImageText.ImageTextItem>();

				// One's own page lists six entries (profile, feeds, comments, replies, favourites,
				// album), filling two rows of three; another user's page lists only feeds and
				// album in one row.
				if (isSelf)
					itemList.add(new ImageText.ImageTextItem(profileLabel,
							R.drawable.account_setup, itemClickListener));

				itemList.add(new ImageText.ImageTextItem(myFeedsLabel, R.drawable.feed,
						itemClickListener));
				if (isSelf) {
					itemList.add(new ImageText.ImageTextItem(myCommentsLabel,
							R.drawable.comment, itemClickListener));
					itemList.add(new ImageText.ImageTextItem(repliesLabel,
							R.drawable.comment_reply, itemClickListener));
					itemList.add(new ImageText.ImageTextItem(favouritesLabel,
							R.drawable.favourite,
							itemClickListener));
				}
				itemList.add(new ImageText.ImageTextItem(albumLabel,
						R.drawable.album, itemClickListener));
				infoTypeView.setItemsWithColumns(itemList, 3);
			}
		}
	}

}
