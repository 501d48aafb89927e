// Stand-in for the Youku player SDK: the player; it plays nothing.
package com.youku.player.base;

public class YoukuPlayer
{
	YoukuPlayer()
	{
	}

	public void playVideo(String vid)
	{
	}

	public void playLocalVideo(String vid)
	{
	}
}
