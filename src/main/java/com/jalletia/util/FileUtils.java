/*
 * Static file helpers used across the app. They open raw resources, assets and files as streams,
 * copy them through pipe, and read text line by line in a chosen charset. They also size, delete
 * and move files, Java-serialise objects to disk, and locate the app's cache directory. Resource
 * and asset lookups go through AppHelper.getActivity(), so they need a current activity. Many
 * helpers log failures and return null, false or nothing rather than throwing.
 */
package com.jalletia.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

import com.jalletia.base.AppHelper;
import com.umeng.comm.core.utils.DeviceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

public class FileUtils {
	/**
	 * Called once per directory entry by forEachFile.
	 */
	public interface FileCallback {
		public abstract void onFile(File file);
	}
	public static InputStream openRawResourceById(int id) {
		return AppHelper.getActivity().getResources().openRawResource(id);
	}
	public static InputStream openRawResourceByName(String resourceName) {
		// getIdentifier returns 0 for an unknown name, and opening resource 0 then throws
		// Resources.NotFoundException.
		int id = AppHelper.getActivity().getResources().getIdentifier(resourceName, "raw", AppUtil.getPackageName2());
		return openRawResourceById(id);
	}
	public static InputStream openAssetStream(String fileName) {
		// Stays null if the asset cannot be opened; readLines accepts a null stream and returns
		// without reading.
		InputStream is = null;
		try {
			is = AppHelper.getActivity().getAssets().open(fileName);
		} catch (IOException e) {
			AppUtil.logException(CallerInfo.callerInfo(), e);
		}
		return is;
	}
	public static String readAssetText(String fileName) {
		return TextUtil.readStream(openAssetStream(fileName));
	}
	public static Boolean copyFile(String src, String dst) {
		try {
			File file = new File(src);
			if (file.exists()) {
				InputStream is = new FileInputStream(src);
				OutputStream os = new FileOutputStream(dst);
				pipe(is, os);
			}
			return true;	
		} catch (Exception ex) {
			AppUtil.logError("无法复制" +  src + "到" + dst);
			AppUtil.logException(CallerInfo.callerInfo(), ex);
			return false;
		}
		
	}
	/**
	 * Deletes any existing file or directory at dstPath first, then copies the raw resource into
	 * it.
	 */
	public static Boolean copyRawResource(Context context, int resId, String dstPath) {
		FileUtils.deleteFile(dstPath);
		Resources resource = context.getResources();
		try {
			InputStream is = resource.openRawResource(resId);
			OutputStream os = new FileOutputStream(dstPath);
			pipe(is, os);
			return true;
		} catch (IOException e) {
			AppUtil.logError("无法复制资源" + resource.getResourceName(resId) + "到" + dstPath);
			AppUtil.logException(CallerInfo.callerInfo(), e);
			return false;
		}
		
	}
	public static Boolean copyAssetFile(Context context, String srcPath, String dstPath) {
		FileUtils.deleteFile(dstPath);
		try {
			OutputStream os = new FileOutputStream(dstPath);
			/* SQLite database file header */
			byte[] data = {'S','Q','L','i','t','e',' ','f','o','r','m','a','t',' ','3',0};
			os.write(data, 0, data.length);
			pipe(FileUtils.openAssetStream(srcPath), os);
			return true;
		} catch (IOException e) {
			AppUtil.logError("无法复制资源" + srcPath + "到" + dstPath);
			AppUtil.logException(CallerInfo.callerInfo(), e);
			return false;
		}
		
	}
	/**
	 * Copies in 8 KB chunks until read returns -1, then closes both streams, so callers hand over
	 * ownership of both.
	 */
	static void pipe(InputStream is, OutputStream os) throws IOException {
		byte[] buff = new byte[1024 * 8];
		while(true) {
			int sz = is.read(buff);
			if (sz == -1)
				break;
			os.write(buff, 0, sz);
		}
		is.close();
		os.close();
	}
	public static boolean moveFile(String from, String to) {
		// Null paths fail and identical paths succeed without touching the disk. Otherwise the
		// result is whatever File.renameTo returns, which can be false, for example across
		// filesystems.
		if (from == null || to == null)
			return false;
		if (from.equals(to))
			return true;
		return new File(from).renameTo(new File(to));
	}
	/**
	 * Picks the unit by powers of 1024 and always prints two decimals. For example, 500 gives
	 * 500.00B, 1536 gives 1536/1024 = 1.50KB and 1048576 gives 1.00MB; anything from 1073741824 up
	 * uses G.
	 */
	public static String formatSize(long size) {
		DecimalFormat df = new DecimalFormat("0.00"); // 格式化小数    
		  
	       String fileSizeString = "";    
	       if (size < 1024) {    
	           fileSizeString = df.format((double) size) + "B";    
	       } else if (size < 1048576) {    
	           fileSizeString = df.format((double) size / 1024) + "KB";    
	       } else if (size < 1073741824) {    
	           fileSizeString = df.format((double) size / 1048576) + "MB";    
	       } else {    
	           fileSizeString = df.format((double) size / 1073741824) + "G";    
	       }    
	       return fileSizeString; 
	}
	public static long getFileSize(File root, boolean includeDir) {
		long size = 0;
		if (root != null && root.exists()) {
			AppUtil.logWarn("try to get " + root.getAbsolutePath());
			// With includeDir true, every entry adds its own length, directories included; with
			// false, only plain files count.
			if (includeDir || !includeDir && !root.isDirectory())
				size += root.length();
	           // Recurses into each child, so the total covers the whole tree.
	           if(root.isDirectory()) {
	        	   File files[] = root.listFiles();
	        	   for (File file: files)
	        		   size += getFileSize(file, includeDir);
	           }
	           AppUtil.logWarn("begin to get " + root.getAbsolutePath());
	           
		}
		return size;
	}
	/**
	 * Deletes the children before the directory itself, because File.delete fails on a non-empty
	 * directory.
	 */
	public static void deleteRecursively(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.exists()) {
			if (fileOrDirectory.isDirectory()) {
				File[] files = fileOrDirectory.listFiles();
				for (File file: files)
					deleteRecursively(file);
			}
			fileOrDirectory.delete();
		}
	}
	public static void deleteFile(String filePath) {
		if (filePath != null)
			deleteRecursively(new File(filePath));
	}
	public static boolean ensureDirectory(String dirPath) {
		File dir = new File(dirPath);
		// An existing path counts as success. Otherwise mkdirs creates any missing parents and
		// reports whether it worked.
		if (dir != null && dir.exists())
			return true;
		return dir.mkdirs();
	}
	public static String readFileText(String path) {
		String res = null;
		File file = new File(path);
		BufferedReader br;
		StringBuilder html = new StringBuilder();
		try {
			br = new BufferedReader(new FileReader(file));
			while (true) {
				String line = br.readLine();
				if (line == null)
					break;
				// Every line, the last included, gets a "\n", so line endings become LF and a
				// non-empty result ends with one. An empty file gives "".
				html.append(line + "\n");
			}
			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A missing file and a read error both return null.
			return res;
		} catch (IOException e) {
			AppUtil.logException(CallerInfo.callerInfo(), e);
			return res;
		}
		res = html.toString();
		return res;
	}
	public interface LineCallback {
		public abstract void onLine(String line);
	}
	public static void readLines(InputStream is,
			LineCallback callback,
			String charsetName) {
		// A null stream, such as those returned by failed opens in this class, is ignored.
		if (is == null)
			return;
		BufferedReader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(is, charsetName));
		} catch (UnsupportedEncodingException e) {
			AppUtil.logException(CallerInfo.callerInfo(), e);
			return;
		}
		try {
			while (true) {
				String line = br.readLine();
				if (line == null)
					break;
				// With no callback, the lines are still read to the end and discarded.
				if (callback != null)
					callback.onLine(line);
			}
		} catch (IOException e) {
			AppUtil.logException(CallerInfo.callerInfo(), e);
		} finally {
			// Closes both the reader and the stream, so callers must not reuse is after this call.
			try {
				br.close();
				is.close();
			} catch (IOException e) {
				AppUtil.logError("readLinesFromInputStream关闭br出错了");
			}
		}
	}

	public static void readAssetLines(String filePath,
			LineCallback callback) {
		InputStream is = openAssetStream(filePath);
		// Asset text is decoded as GB2312, while raw resources and plain files are read as UTF-8.
		readLines(is, callback, "gb2312");
	}

	public static void readRawLines(int raw, LineCallback callback) {
		InputStream is = openRawResourceById(raw);
		readLines(is, callback, "utf8");
	}
	public static String readRawText(int rawResId) {
		InputStream is = openRawResourceById(rawResId);
		return TextUtil.readStream(is);
	}
	public static boolean fileExists(String path) {
		if (path == null || path.length() == 0)
			return false;
		return (new File(path)).exists();
	}
	public static InputStream openFileStream(String path) {
		File file = new File(path);
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			AppUtil.logError("failed to read file " + path);
		}
		return fis;
	}
	public static void readFileLines(String path, LineCallback callback) {
		InputStream is = FileUtils.openFileStream(path);
		readLines(is, callback, "UTF-8");
	}
	public static void chmodFile(String file, String mode) {
		// Runtime.exec(String) splits this command on whitespace, so a file name or mode
		// containing spaces becomes extra arguments. exec also returns without waiting for chmod
		// to finish.
		String cmd = "chmod " + mode + " " + file;
		try {
			Runtime.getRuntime().exec(cmd); 
		} catch (IOException e) {
			AppUtil.logError("failed to exec cmd " + cmd);
		}
	}
	public static boolean canCreateInDir(String path) {
		boolean result;
		if (path != null) {
			// Probes by creating a file with a fixed name. If that file already exists,
			// createNewFile returns false and the directory is reported as unwritable.
			File file = new File(path + "/only_for_test_abcdef");
			try {
				result = file.createNewFile();
			} catch (IOException ex) {
				result = false;
			}
			// Only a file that this call created is deleted.
			if (result)
				file.delete();
		} else
			result = false;
		return result;
	}
	public static boolean saveObject(String destPath,
			String name,
			Serializable data) {
		boolean result;
		try {
			ensureDirectory(destPath);
			File file = new File(destPath + File.separator + name);
			// createNewFile does nothing on an existing file, and FileOutputStream then truncates
			// it, so a save replaces any earlier object.
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);  
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(data);
			oos.flush();
			oos.close();
			fos.close();
			result = true;
		} catch (IOException ex) {
			AppUtil.logException(CallerInfo.callerInfo(), ex);
			result = false;
		}
		return result;		
	}
	public static Serializable readObjectFile(File objectFile) {
		Serializable data = null;
		try {
			// Returns null for a null, missing or non-file path, and after an I/O or class-loading
			// error; the caller casts the result.
			if (objectFile != null && objectFile.exists() && objectFile.isFile()) {
				FileInputStream fis = new FileInputStream(objectFile);  
				ObjectInputStream ois = new ObjectInputStream(fis);
				data = (Serializable) ois.readObject();
				ois.close();
				fis.close();
			} else {
				data = null;
			}
		} catch (IOException ex) {
			AppUtil.logException(CallerInfo.callerInfo(), ex);
		} catch (ClassNotFoundException ex) {
			AppUtil.logException(CallerInfo.callerInfo(), ex);
		}
		return data;
	}
	public static Serializable loadObject(String rootDir, String fileName) {
		return FileUtils.readObjectFile(
				new File(rootDir + File.separator + fileName));
	}
	
	/**
	 * Visits only direct children, not the contents of subdirectories. A path that is not a
	 * directory, or a null callback, produces no calls.
	 */
	public static void forEachFile(String path, FileCallback callback) {
		File root = new File(path);
		if (root != null && root.isDirectory()) {
			File files[] = root.listFiles();
			if (callback != null) {
				for (int i = 0; i < files.length; i++) {
					callback.onFile(files[i]);
				}
			}
		}
	}
	
	/**
	 * 获取应用自己的缓存文件路径
	 */
	public static String getAppCacheDir(Context context){
		String sdcardPath = null;
		boolean sdExists = Environment.MEDIA_MOUNTED.
			equals(Environment.getExternalStorageState());
		// 优先选择SD卡
		if(sdExists){
			sdcardPath = Environment.getExternalStorageDirectory()
			    .getAbsolutePath();
		}else{
			// 没有则内部存储
			sdcardPath = context.getCacheDir().getPath();
		}
		// The app-name folder goes under external storage when it is mounted, else under the
		// internal cache directory. mkdir creates only this last folder, and the path is returned
		// whether or not creation worked.
		final File appDir = new File(sdcardPath + File.separator +DeviceUtils.getAppName(context));
		if(!appDir.exists()){
			appDir.mkdir();
		}
		return appDir.getAbsolutePath();	
	}
	public static String getAppCacheRelative(Context context) {
		// String.replace removes every occurrence of the app name, so if the name is X, /sdcard/X
		// becomes /sdcard/.
		return getAppCacheDir(context).replace(AppUtil.getAppName(), "");
	}
}
