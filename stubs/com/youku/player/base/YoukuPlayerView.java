// Stand-in for the Youku player SDK: the player's view (from a layout); initialize() makes a player that
// plays nothing and hands it to the manager's onInitializationSuccess on the main thread.
package com.youku.player.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class YoukuPlayerView extends FrameLayout
{
	public YoukuPlayerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setSmallScreenLayoutParams(ViewGroup.LayoutParams params)
	{
	}

	public void setFullScreenLayoutParams(ViewGroup.LayoutParams params)
	{
	}

	public void initialize(final YoukuBasePlayerManager manager)
	{
		new Handler(Looper.getMainLooper()).post(() -> manager.onInitializationSuccess(new YoukuPlayer()));
	}
}
