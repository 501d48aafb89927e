// Stand-in for the Umeng social SDK: the service of one descriptor (obfuscated member names). Comments and
// likes live in memory in its entity; sign-in and OAuth sign in a local user of the platform
// asked for; sharing shows nothing. Results arrive later on the main thread, as from a server.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.Gender;
import com.umeng.socialize.bean.LIKESTATUS;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.UMComment;
import com.umeng.socialize.bean.ap;
import com.umeng.socialize.bean.ar;
import com.umeng.socialize.bean.as;
import com.umeng.socialize.bean.h;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.utils.j;
import com.umeng.socialize.utils.k;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMSocialService
{
	static final int PAGE_SIZE = 20;
	private static final Handler main = new Handler(Looper.getMainLooper());
	private final ar entity = new ar();
	private final SocializeConfig config = new SocializeConfig();

	UMSocialService()
	{
	}

	/** The local account of a platform; a guest account when platform is null. */
	static ap account(SHARE_MEDIA platform)
	{
		if (platform == null)
		{
			return new ap("游客", Gender.MALE, "http://fake_icon", "guest");
		}
		return new ap("本机用户", Gender.MALE, "http://fake_icon", "local_" + platform.name().toLowerCase());
	}

	public void a(String shareText)
	{
	}

	public SocializeConfig c()
	{
		return config;
	}

	public void a(UMediaObject media)
	{
	}

	public void a(Activity activity, boolean forceLogin)
	{
	}

	public ar f()
	{
		return entity;
	}

	/** Post a comment as the signed-in (or guest) user. */
	public void a(Context context, final UMComment comment, final SocializeListeners.MulStatusListener listener, SHARE_MEDIA... platforms)
	{
		listener.a();
		ap user = account(j.b(context));
		comment.e = user.f();
		comment.f = user.c();
		comment.d_3 = user.e();
		long now = System.currentTimeMillis();
		comment.h = entity.comments.isEmpty() ? now : Math.max(now, entity.comments.getFirst().h + 1);
		entity.comments.addFirst(comment);
		main.post(() -> listener.a(new h(), 200, entity));
	}

	/** Init the entity (its counts). */
	public void d(Context context, final SocializeListeners.SocializeClientListener listener)
	{
		listener.a();
		entity.e = true;
		main.post(() -> listener.a(200, entity));
	}

	/** One page of comments, newest first: the newest when sinceTime is -1, else those older than it. */
	public void a(Context context, final SocializeListeners.FetchCommetsListener listener, long sinceTime)
	{
		listener.a();
		final List<UMComment> page = new ArrayList<UMComment>();
		for (UMComment comment : entity.comments)
		{
			if (page.size() < PAGE_SIZE && (sinceTime == -1 || comment.h < sinceTime))
			{
				page.add(comment);
			}
		}
		main.post(() -> listener.a(200, page, entity));
	}

	/** Toggle the local user's like. */
	public void a(Context context, final SocializeListeners.SocializeClientListener listener)
	{
		listener.a();
		boolean like = entity.status != LIKESTATUS.LIKE;
		entity.status = like ? LIKESTATUS.LIKE : LIKESTATUS.UNLIKE;
		entity.likes += like ? 1 : -1;
		main.post(() -> listener.a(200, entity));
	}

	public void a(Context context, final SocializeListeners.FetchUserListener listener)
	{
		listener.a();
		final as user = new as();
		user.c = j.c(context) ? account(j.b(context)) : null;
		main.post(() -> listener.a(200, user));
	}

	/** OAuth: authorises the platform for its local user. */
	public void a(Context context, final SHARE_MEDIA platform, final SocializeListeners.UMAuthListener listener)
	{
		listener.a(platform);
		k.a(context, platform, true);
		final Bundle values = new Bundle();
		values.putString("uid", account(platform).f());
		main.post(() -> listener.a(values, platform));
	}

	public void a(Context context, SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener)
	{
		listener.a();
		ap user = account(platform);
		final Map<String, Object> info = new HashMap<String, Object>();
		info.put("screen_name", user.c());
		info.put("profile_image_url", user.e());
		info.put("uid", user.f());
		main.post(() -> listener.a(200, info));
	}

	public void a(Context context, SHARE_MEDIA platform, final SocializeListeners.SocializeClientListener listener)
	{
		listener.a();
		k.a(context, platform, false);
		main.post(() -> listener.a(200, entity));
	}

	/** Sign in with a platform (its local user). */
	public void b(Context context, SHARE_MEDIA platform, final SocializeListeners.SocializeClientListener listener)
	{
		listener.a();
		k.a(context, platform, true);
		j.p(context).edit().putString("login", platform.name()).apply();
		main.post(() -> listener.a(200, entity));
	}

	/** Sign out. */
	public void e(Context context, final SocializeListeners.SocializeClientListener listener)
	{
		listener.a();
		j.p(context).edit().remove("login").apply();
		main.post(() -> listener.a(200, entity));
	}
}
