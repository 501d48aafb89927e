/*
 * Shows a personal page with a basic user-info panel above a list of social platform rows, each
 * drawn as signed in or out. onCreate gets the login service, registers sign-in handlers on it and
 * builds five platform rows plus a guest row. If the first stored-state check passes, it fetches
 * the user through UserFetchCallback. If only the second passes, it shows the guest view, and if
 * neither passes the panel stays unbound. Row views are inner classes, so requests from a row go
 * through the activity's socialService. Static helpers open the page, fetch the logged-in user,
 * and map platforms to labels and Source values.
 */
package com.jalletia.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.umeng.comm.core.beans.Source;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.RenrenSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;

import java.util.ArrayList;

public class UMUserPlatformActivity extends MyPageActivity {
	/**
	 * Static, so it is shared by all instances; openPlatformPage sets it, and each call replaces
	 * the previous listener.
	 */
	static OnPlatformResult platformListener;

	PlatformListView platformList;
	UMUserBasicInfoView userInfoView;
	UMSocialService socialService;
	/**
	 * Listener type stored by openPlatformPage; it receives a platform together with its user
	 * info.
	 */
	static public abstract interface OnPlatformResult {
		public void onResult(SHARE_MEDIA media, com.umeng.socialize.bean.ap userInfo);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		socialService = getSocialService();
		registerSsoHandlers(this, socialService);

		// Rows appear in this order, and setItems adds the guest row after them.
		ArrayList<PlatformItem> platforms = new ArrayList<PlatformItem>();
		platforms.add(new PlatformItem(SHARE_MEDIA.QZONE, R.drawable.umeng_socialize_qq_off, R.drawable.umeng_socialize_qq_on));
		platforms.add(new PlatformItem(SHARE_MEDIA.SINA, R.drawable.umeng_socialize_sina_off, R.drawable.umeng_socialize_sina_on));
		platforms.add(new PlatformItem(SHARE_MEDIA.TENCENT, R.drawable.umeng_socialize_tx_off, R.drawable.umeng_socialize_tx_on));
		platforms.add(new PlatformItem(SHARE_MEDIA.RENREN, R.drawable.umeng_socialize_renren_off, R.drawable.umeng_socialize_renren_on));
		platforms.add(new PlatformItem(SHARE_MEDIA.DOUBAN, R.drawable.umeng_socialize_douban_off, R.drawable.umeng_socialize_douban_on));
		
		platformList = new PlatformListView(this);
		platformList.setItems(platforms);
		
		userInfoView = new UMUserBasicInfoView(this);

		MyLinearLayout content = new MyLinearLayout(this);
		content.addView(userInfoView);
		content.addView(platformList);
		this.showScrollView(content);

		if (com.umeng.socialize.utils.j.c(this)) {// 已经有用户登录
			socialService.a(this, new UserFetchCallback(this));
		} else if (com.umeng.socialize.utils.j.e(this)) {
			com.umeng.socialize.bean.ap userInfo = null;// 游客
			this.showUserInfo(userInfo);
		}
	}

	/**
	 * Binds the info to the panel before finishing, so the panel matches the last result.
	 */
	void finishWithUserInfo(com.umeng.socialize.bean.ap userInfo) {
		showUserInfo(userInfo);

		finish();
	}

	/**
	 * A null user binds an empty panel and passes true to the stored-state setter. A real user
	 * passes false, and three of its fields are copied into a UserInfo for the panel.
	 */
	void showUserInfo(com.umeng.socialize.bean.ap userInfo) {
		if (userInfo == null) {
			userInfoView.bindUser(null);
			com.umeng.socialize.utils.j.a(this, true);
		} else {
			com.umeng.socialize.utils.j.a(this, false);
	
			UMUserBasicInfoView.UserInfo user = new UMUserBasicInfoView.UserInfo(userInfo.c(), userInfo.e(), userInfo.d());
			userInfoView.bindUser(user);
		}
	}
	
	/**
	 * Static so ShareHelper can register the same handlers on the share service. The QQ and QZone
	 * handlers are only constructed and have i() called on them. The Sina, Tencent and Renren
	 * handlers are passed to umService.c().a.
	 */
	public static void registerSsoHandlers(Activity context, UMSocialService umService)
	{
		umService.c().a(new SinaSsoHandler());
		
		UMQQSsoHandler qqcSsoHandler = new UMQQSsoHandler(context, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qqcSsoHandler.i();

		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(context,
				"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qZoneSsoHandler.i();

		umService.c().a(new TencentWBSsoHandler());
		
		RenrenSsoHandler renrenSsoHandler = new RenrenSsoHandler(context, "YOUR_RENREN_APP_ID", "YOUR_RENREN_API_KEY", "YOUR_RENREN_SECRET");
		umService.c().a(renrenSsoHandler);
	}
	
	/**
	 * A single platform row; being an inner class lets switchAccount reach the activity's
	 * socialService.
	 */
	class PlatformItemView extends MyLinearLayout{
		final UMUserPlatformActivity owner = UMUserPlatformActivity.this;
		View root;
		ImageView icon;
		TextView nameView;
		/**
		 * Stays null until bindItem runs, and updateLoginState reads it, so bindItem must be
		 * called first.
		 */
		PlatformItem item = null;;
		
		public PlatformItemView(Context context) {
			super(context);
	
			setBackgroundResource(R.drawable.option_bg_normal);
			root = AppUtil.inflateView(R.layout.um_user_platform_list_item_view);
			// -1 makes the width MATCH_PARENT; the height is the fixed 70dp dimension.
			this.addView(root, -1, AppUtil.getDimensionPixelSize2(R.dimen.dp70));
			
			icon = (ImageView) this.findViewById(R.id.icon);
			nameView = (TextView) this.findViewById(R.id.name);
			// DefaultUserItem replaces this listener once super() returns.
			root.setOnClickListener(new AccountItemClick(this));
		}
	
		public void bindItem(PlatformItem item){
			this.item = item;
			// updateLoginState replaces this icon straight away, picking it by login state.
			icon.setBackgroundResource(item.selectedIconRes);
	
			// This per-platform boolean decides which branch updateLoginState takes.
			boolean isLogin = com.umeng.socialize.utils.k.a(this.getContext(), item.media);
			updateLoginState(isLogin);
		}
	
		void updateLoginState(boolean isLogin){
			if (isLogin) {
				icon.setBackgroundResource(item.selectedIconRes);
				// The name is filled in by NameBinder when the info request reports back.
				requestPlatformInfo(this.item.media, new NameBinder(this));
			} else {
				icon.setBackgroundResource(item.normalIconRes);
				nameView.setText(item.label);
			}
		}
	
		void switchAccount() {
			UMSocialService socialService = UMUserPlatformActivity.this.socialService;
			// AccountSwitchListener receives the outcome and holds this row.
			socialService.b(this.getContext(), item.media, new AccountSwitchListener(this));
		}
	}
	
	/**
	 * A null callback skips the request. The media is also given to the listener, so it knows
	 * which platform the answer belongs to.
	 */
	void requestPlatformInfo(SHARE_MEDIA media, final OnUserInfo onResult) {
		if (onResult  != null) {
			socialService.a(this, media, new UserInfoListener(this, onResult, media));
		}
	}
	
	static public abstract interface OnUserInfo {
		public void onUserInfo(com.umeng.socialize.bean.ap userInfo);
	}
	
	/**
	 * SSO logins come back here; a handler is looked up from the request code, and when none
	 * matches the result is dropped.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMSocialService socialService = this.socialService;
		com.umeng.socialize.sso.t ssoHandler = socialService.c().a(requestCode);
		if (ssoHandler != null) {
			ssoHandler.a(requestCode, resultCode, data);
		}
	}

	public static class PlatformItem
	{
		SHARE_MEDIA media;
		String label;
		int normalIconRes;
		int selectedIconRes;
		
		public PlatformItem(SHARE_MEDIA media, int normalIconRes, int selectedIconRes) {
			super();
			// The label is computed once, from media.
			this.label = getDisplayName(media);
			this.normalIconRes = normalIconRes;
			this.selectedIconRes = selectedIconRes;
			this.media = media;
		}

		/**
		 * QZONE and QQ share the label QQ, and unlisted platforms fall through to the default. For
		 * example, WEIXIN_CIRCLE gives the fallback prefix followed by "WEIXIN_CIRCLE".
		 */
		static public String getDisplayName(SHARE_MEDIA media){
			String name;
			
			switch (media) {
			case QZONE:
			case QQ:
				name = "QQ";
				break;
			case WEIXIN:
				name = "微信";
				break;
			case SINA:
				name = "新浪微博";
				break;
			case TENCENT:
				name = "腾迅微博";
				break;
			case RENREN:
				name = "人人网";
				break;	
			case DOUBAN:
				name = "豆瓣";
				break;	
			case EMAIL:
				name = "邮件";
				break;	
				
			default:
				name = "其它" + media;
				break;
			}
			
			return name;
		}
	}
	
	class PlatformListView extends MyLinearLayout{
		final UMUserPlatformActivity owner = UMUserPlatformActivity.this;
		public PlatformListView(Context context) {
			super(context);
		}
	
		public void setItems(ArrayList<PlatformItem> items){
			// AccountViewFactory builds the platform rows, and the guest row is always added last.
			this.addItems(items, new AccountViewFactory(this));
			this.addView(new DefaultUserItem(this.getContext()));
		}
	}
	
	/**
	 * Guest row: it overrides the inherited click listener, so a tap logs out to guest instead of
	 * switching account.
	 */
	class DefaultUserItem extends PlatformItemView{
	
		public DefaultUserItem(Context context) {
			super(context);
			icon.setBackgroundResource(R.drawable.umeng_socialize_default_avatar);
			nameView.setText("游客");
	
			root.setOnClickListener(new AccountAddClick(this));
		}
	}
	
	/**
	 * If the first check fails, it calls the setter with true and calls listener.a(200, null)
	 * right away. Otherwise it gets the login service and passes ensureAuthorized a LoginCallback
	 * that wraps the listener.
	 */
	public static void fetchLoginUser(Context context, final SocializeListeners.SocializeClientListener listener){
		LoginCallback onLoginResult;
		if(!com.umeng.socialize.utils.j.c(context)){
			com.umeng.socialize.utils.j.a(context, true);
			listener.a(200, null);
			
		}else{
			UMSocialService socialService = getSocialService();
			onLoginResult = new LoginCallback(socialService, context, listener);
			UmengUtils.ensureAuthorized(socialService, context, onLoginResult);
		}
	}
	/**
	 * Starts the page with a title argument, then stores the listener in the static field.
	 */
	public static void openPlatformPage(Context context, OnPlatformResult listener){
		AppUtil.startActivity2(context, UMUserPlatformActivity.class, MyPageActivity.createPageArgs("个人中心"));
		platformListener = listener;
	}
	
	/**
	 * The login service uses its own key, separate from ShareHelper's share key.
	 */
	static public UMSocialService getSocialService(){
		return com.umeng.socialize.controller.a.a("com.umeng.login");
	}
	
	/**
	 * QQ and every unlisted platform map to OTHER; for example, WEIXIN gives Source.OTHER.
	 * getDisplayName, by contrast, labels QQ the same way as QZONE.
	 */
	static public Source toSource(SHARE_MEDIA media){
		Source source;
		
		switch (media) {
		case SINA:
			source = Source.SINA;
			break;
			
		case QZONE:
			source = Source.QZONE;
			break;
			
		case RENREN:
			source = Source.RENREN;
			break;
			
		case TENCENT:
			source = Source.TENCENT;
			break;
			
		case DOUBAN:
			source = Source.DOUBAN;
			break;
			
		default:
			source = Source.OTHER;
			break;
		}
		return source;
	}
}
