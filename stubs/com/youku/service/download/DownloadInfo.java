// Stand-in for the Youku download service: one download task. state: 0 downloading, 1 finished, 3 paused,
// 5 waiting. Nothing is ever downloaded, so progress stays 0.
package com.youku.service.download;

public class DownloadInfo
{
	public String title;
	public String videoid;
	public String taskId;
	public long createTime;
	public int seconds;
	public int state;

	public double getProgress()
	{
		return 0;
	}
}
