// Stand-in for the Youku download service: told when a download has been created.
package com.youku.service.download;

public abstract class OnCreateDownloadListener
{
	public abstract void onfinish(boolean needRefresh);
}
