/*
 * Converts a platform's profile map into a socialize user object and hands it to the OnUserInfo
 * callback. Only status 200 with a non-null map is used. Anything else is logged with the
 * platform, and the callback is not called.
 */
package com.jalletia.umeng;

import com.jalletia.util.AppUtil;
import com.jalletia.util.TextUtil;
import com.umeng.socialize.bean.Gender;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;
import java.util.Set;

class UserInfoListener implements SocializeListeners.UMDataListener {
	final UMUserPlatformActivity activity;

	private final UMUserPlatformActivity.OnUserInfo callback;
	private final SHARE_MEDIA platform;

	UserInfoListener(UMUserPlatformActivity activity, UMUserPlatformActivity.OnUserInfo callback,
			SHARE_MEDIA platform) {
		this.activity = activity;
		this.callback = callback;
		this.platform = platform;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {
			// flatten the profile into "key=value" lines to pick single fields from
			StringBuilder sb = new StringBuilder();
			Set<String> keys = info.keySet();
			for (String key : keys) {
				// Each entry ends with a newline, which substringBetween then uses as the end
				// marker.
				sb.append(key + "=" + info.get(key).toString() + "\n");
			}
			String infos = sb.toString();

			String name, avatar, uid;
			// Each field is cut from the text between its key prefix and the next newline: the
			// name from screen_name, the avatar from profile_image_url, and the uid from uid.
			name = TextUtil.substringBetween(infos, "screen_name=", "\n");
			avatar = TextUtil.substringBetween(infos, "profile_image_url=",
					"\n");
			uid = TextUtil.substringBetween(infos, "uid=", "\n");

			com.umeng.socialize.bean.ap au = new com.umeng.socialize.bean.ap(name, Gender.FEMALE, avatar, uid);

			callback.onUserInfo(au);
		} else {
			AppUtil.logError("failed to get user info of platform " + platform);
		}

	}
}
