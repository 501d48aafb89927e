// Stand-in for the Umeng social SDK: service configuration: share-board platforms (nothing is shown) and
// SSO handlers, found again by their request code.
package com.umeng.socialize.bean;

import android.util.SparseArray;
import com.umeng.socialize.sso.t;

public class SocializeConfig
{
	private final SparseArray<t> handlers = new SparseArray<t>();

	public void a(SHARE_MEDIA... platforms)
	{
	}

	public void b(SHARE_MEDIA... platforms)
	{
	}

	public void c(SHARE_MEDIA... platforms)
	{
	}

	public void a(t handler)
	{
		handlers.put(handler.requestCode, handler);
	}

	public t a(int requestCode)
	{
		return handlers.get(requestCode);
	}
}
