// Stand-in for the Umeng social SDK: the callback interfaces; a() is "started", status 200 is OK.
package com.umeng.socialize.controller.listener;

import android.os.Bundle;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UMComment;
import com.umeng.socialize.bean.ar;
import com.umeng.socialize.bean.as;
import com.umeng.socialize.bean.h;
import java.util.List;
import java.util.Map;

public class SocializeListeners
{
	public interface SocializeClientListener
	{
		void a();

		void a(int status, ar entity);
	}

	public interface FetchCommetsListener
	{
		void a();

		void a(int status, List<UMComment> comments, ar entity);
	}

	public interface MulStatusListener
	{
		void a();

		void a(h result, int status, ar entity);
	}

	public interface UMAuthListener
	{
		void a(SHARE_MEDIA platform);

		void b(SHARE_MEDIA platform);

		void a(Bundle values, SHARE_MEDIA platform);

		void a(com.umeng.socialize.b.a error, SHARE_MEDIA platform);
	}

	public interface FetchUserListener
	{
		void a();

		void a(int status, as user);
	}

	public interface UMDataListener
	{
		void a();

		void a(int status, Map<String, Object> info);
	}
}
