// Stand-in for the Umeng social SDK: SSO handler of one platform.
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends t
{
	public UMQQSsoHandler(Activity activity, String appId, String appKey)
	{
	}
}
