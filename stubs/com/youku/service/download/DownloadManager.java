// Stand-in for the Youku download service: keeps the download list in memory. A new task waits (state 5)
// and never runs: nothing is downloaded and no task finishes; start and pause only set its state.
package com.youku.service.download;

import java.util.HashMap;

public class DownloadManager
{
	private static final DownloadManager instance = new DownloadManager();
	private final HashMap<String, DownloadInfo> downloading = new HashMap<String, DownloadInfo>();
	private final HashMap<String, DownloadInfo> downloaded = new HashMap<String, DownloadInfo>();
	private OnChangeListener listener;

	public static DownloadManager getInstance()
	{
		return instance;
	}

	public void setCanUse3GDownload(boolean allowed)
	{
	}

	public void setOnChangeListener(OnChangeListener listener)
	{
		this.listener = listener;
	}

	public HashMap<String, DownloadInfo> getDownloadingData()
	{
		return downloading;
	}

	public HashMap<String, DownloadInfo> getDownloadedData()
	{
		return downloaded;
	}

	public void createDownload(String vid, String title, OnCreateDownloadListener l)
	{
		boolean added = !downloading.containsKey(vid) && !downloaded.containsKey(vid);
		if (added)
		{
			DownloadInfo info = new DownloadInfo();
			info.taskId = info.videoid = vid;
			info.title = title;
			info.createTime = System.currentTimeMillis();
			info.state = 5;
			downloading.put(vid, info);
		}
		l.onfinish(added);
	}

	public void startDownload(String taskId)
	{
		setState(taskId, 5);
	}

	public void pauseDownload(String taskId)
	{
		setState(taskId, 3);
	}

	private void setState(String taskId, int state)
	{
		DownloadInfo info = downloading.get(taskId);
		if (info != null)
		{
			info.state = state;
			if (listener != null)
			{
				listener.onChanged(info);
			}
		}
	}

	public boolean deleteDownloading(String taskId)
	{
		return downloading.remove(taskId) != null;
	}

	public boolean deleteDownloaded(DownloadInfo info)
	{
		return downloaded.remove(info.taskId) != null;
	}
}
