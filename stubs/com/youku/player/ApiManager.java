// Stand-in for the Youku player SDK: player calls; no quality can be switched (0 = unsupported).
package com.youku.player;

import com.youku.player.base.YoukuBasePlayerManager;

public class ApiManager
{
	private static final ApiManager instance = new ApiManager();

	public static ApiManager getInstance()
	{
		return instance;
	}

	public int changeVideoQuality(VideoQuality quality, YoukuBasePlayerManager manager)
	{
		return 0;
	}
}
