/*
 * Builds share services for one key and uses them to share an image read from a file path.
 * createShareService looks up the service for the key, passes it a string made of a shared-from
 * prefix and the app name, and passes two platform lists to its c() object. shareImage builds a
 * fresh service on every call, attaches the decoded bitmap and then hands the activity to it.
 * configureShare looks up the service for the same key, registers the sign-in handlers on it, and
 * sets up shake handling for the activity.
 */
package com.jalletia.umeng;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.jalletia.util.AppUtil;
import com.umeng.scrshot.adapter.UMAppAdapter;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sensor.controller.impl.UMShakeServiceFactory;

public class ShareHelper {
	/**
	 * Every service lookup in this class uses this key.
	 */
	static final String shareAppKey = "com.umeng.share";

	public static UMSocialService createShareService() {
		UMSocialService service = com.umeng.socialize.controller.a.a(shareAppKey, RequestType.SOCIAL);
		service.a("分享自"+AppUtil.getAppName());
		
		service.c().b(SHARE_MEDIA.SMS, SHARE_MEDIA.QQ);
		service.c().c(SHARE_MEDIA.WEIXIN, 
				SHARE_MEDIA.WEIXIN_CIRCLE, 
				SHARE_MEDIA.SINA, 
				SHARE_MEDIA.TENCENT, 
				SHARE_MEDIA.QZONE, 
				SHARE_MEDIA.DOUBAN, 
				SHARE_MEDIA.RENREN, 
				SHARE_MEDIA.EMAIL);
		return service;
	}

	static public void shareImage(Activity activity, String imagePath){
		UMSocialService service = createShareService();
		
		UMImage media = new UMImage(activity, BitmapFactory.decodeFile(imagePath));
        service.a((UMediaObject) media);
		
		service.a(activity, false);
	}

	public static void configureShare(Activity activity) {
		UMSocialService mController = com.umeng.socialize.controller.a.a(shareAppKey);
		mController.c().a(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, 
				SHARE_MEDIA.TENCENT, SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
		mController.c().c(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, 
				SHARE_MEDIA.TENCENT, SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
		UMUserPlatformActivity.registerSsoHandlers(activity, com.umeng.socialize.controller.a.a(shareAppKey));
		UMShakeServiceFactory.a(shareAppKey).a(activity, false, new UMAppAdapter(activity));
	}
}
