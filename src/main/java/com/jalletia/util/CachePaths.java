/*
 * Lazily resolves and caches storage paths in static fields. The sdcard path prefers the inner
 * sdcard directory when a file can be created there and otherwise falls back to the app data
 * directory.
 */
package com.jalletia.util;

import com.jalletia.base.AppHelper;

/**
 * 存放路径，采用动态方式获取
 */
public class CachePaths {

	static String dataDirNoFiles;
	static String filesDir;
	static String sdcardDir;
	
	/**
	 * This is read once at class load, so the string resource must be reachable when CachePaths is
	 * first used.
	 */
	final static String innerSdcardDir = AppUtil.getString2(R.string.inner_sdcard);
	
	public static String getFilesDir() {
		if(filesDir==null){
			// The first call needs AppHelper.getActivity() to return an activity.
			filesDir = AppHelper.getActivity().getFilesDir().getAbsolutePath();
		}
		return filesDir;
	}

	public static String getDataDir() {
		if(dataDirNoFiles==null){
			// Every "files" is removed, e.g. "/data/data/pkg/files" becomes "/data/data/pkg/".
			dataDirNoFiles = getFilesDir().replace("files", "");
		}
		return dataDirNoFiles;
	}

	public static String getSdcardDir() {
		if(sdcardDir==null){
			//验证sdcard目录是否能用
			if(FileUtils.canCreateInDir(innerSdcardDir)){
				sdcardDir = innerSdcardDir;
			}else{
				sdcardDir = getDataDir();
			}	
		}
		return sdcardDir;
	}

	public static String getInnerSdcardDir() {
		return innerSdcardDir;
	}
}
