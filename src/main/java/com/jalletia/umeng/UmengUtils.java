/*
 * Static helpers around the socialize service: reading the channel meta-data, starting a
 * BanUserTask, and checking authorization.
 */
package com.jalletia.umeng;

import android.content.Context;

import com.jalletia.util.AppUtil;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class UmengUtils {
	public static String getChannel(){
		return AppUtil.getMetaData("UMENG_CHANNEL");		
	}
	
	public static void banUser(Context context, String userName, String userUid) {
		new BanUserTask(context, userName, userUid).execute();
	}

	/**
	 * When service.f().e is already true, the listener is called at once with status 0, not 200,
	 * and service.f(). Otherwise service.d runs and its reply reaches the listener through
	 * ForwardingListener.
	 */
	public static void ensureAuthorized(UMSocialService service, Context context, SocializeListeners.SocializeClientListener listener){
		if (service.f().e) {
			if (listener != null) {
				listener.a(0, service.f());
			}
		} else {
			service.d(context, new ForwardingListener(listener));
		}		
	}

	public static boolean isAuthorized(Context context){
    		return com.umeng.socialize.utils.j.f(context); 
    	}
}
