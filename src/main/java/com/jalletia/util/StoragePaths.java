/*
 * Holds storage paths in static fields that initPaths fills, so initPaths must run before the
 * getters are read. Only getSdcardBase, getCardDiyDir and getJjcRecordDir rely on fixed values set
 * at class load.
 */
package com.jalletia.util;

import android.content.Context;

import java.io.File;

/**
 * 存放路径，采用动态方式获取
 */
public class StoragePaths {

	static String sdcardRoot;
	static String dataDir;
	static String lscsDir;
	static String filesDir;
	static String originalZipName;
	static String sdcardBase = "/mnt/sdcard/";
	/**
	 * This stays under /mnt/sdcard/ and initPaths does not change it, even when that card is not
	 * writable.
	 */
	static String appRootDir = sdcardBase + "lscsKong/";
	
	static String originalDir;
	
	public static String getFilesDir() {
		return filesDir;
	}

	public static String getDataDir() {
		return dataDir;
	}

	public static String getOriginalDir() {
		return originalDir;
	}
	
	public static String getLscsDir() {
		return lscsDir;
	}

	public static String getOriginalZipName() {
		return originalZipName;
	}

	public static String getOriginalZipPath() {
		return lscsDir + originalZipName;
	}

	public static String getSdcardRoot() {
		return sdcardRoot;
	}

	public static String getSdcardBase() {
		return sdcardBase;
	}

	public static String getCardDiyDir() {
		return appRootDir + "card_diy/";
	}
	
	public static String getJjcRecordDir() {
		return appRootDir + "jjc_record/";
	}
	
	public static void initPaths(Context aac){
		filesDir = aac.getFilesDir().getAbsolutePath();
		// Every "files" is dropped, turning "/data/data/pkg/files" into "/data/data/pkg/".
		dataDir = filesDir.replace("files", "");
		//验证sdcard目录是否可写
		if(FileUtils.canCreateInDir("/mnt/sdcard/")){
			sdcardRoot = "/mnt/sdcard/";
		}else{
			sdcardRoot = dataDir;
		}
			
		originalDir = dataDir + File.separator + "original" + File.separator;
		originalZipName = "original.zip";
		lscsDir = sdcardRoot+"/lscs12345678/";
	}
}
