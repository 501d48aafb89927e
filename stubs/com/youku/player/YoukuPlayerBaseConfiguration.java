// Stand-in for the Youku player SDK: the app's player settings (the screens of the download lists, the
// download folder); the stand-in reads none of them.
package com.youku.player;

import android.app.Activity;
import android.content.Context;

public abstract class YoukuPlayerBaseConfiguration
{
	public YoukuPlayerBaseConfiguration(Context context)
	{
	}

	public abstract Class<? extends Activity> getCachingActivityClass();

	public abstract Class<? extends Activity> getCachedActivityClass();

	public abstract String configDownloadPath();
}
