// Stand-in for the Youku download service: told when a task changes state or finishes.
package com.youku.service.download;

public interface OnChangeListener
{
	void onChanged(DownloadInfo info);

	void onFinish();
}
