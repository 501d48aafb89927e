// Stand-in for the Umeng social SDK: SSO handler of one platform.
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends t
{
	public QZoneSsoHandler(Activity activity, String appId, String appKey)
	{
	}
}
