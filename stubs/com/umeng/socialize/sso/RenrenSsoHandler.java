// Stand-in for the Umeng social SDK: SSO handler of one platform.
package com.umeng.socialize.sso;

import android.content.Context;

public class RenrenSsoHandler extends t
{
	public RenrenSsoHandler(Context context, String appId, String apiKey, String secret)
	{
	}
}
