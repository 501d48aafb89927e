/*
 * Extracts every entry of a zip file under an output directory, skipping entries whose canonical
 * path falls outside it. Entry names are re-read from their Latin-1 bytes as GB2312 before
 * directories and files are created. For file entries, createEntryFile builds the parent folders.
 */
package com.jalletia.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class ZipUtil {

	/**
	 * 解压缩功能. 将zipFileName文件解压到outputDirectory目录下.
	 */
	public static void unzip(String zipFileName, String outputDirectory) throws ZipException, IOException {

		// The separator is appended once so entry names can be joined directly; createEntryFile
		// adds another before top-level names, and File collapses the doubled separator.
		outputDirectory += File.separator;
		java.io.File zipFile = new java.io.File(zipFileName);
		// This only logs; the ZipFile constructor below then throws an IOException for the missing
		// file.
		if (!zipFile.exists()) {
			AppUtil.logError("zip file no exist : " + zipFileName);
		}
		ZipFile zipFile2 = new ZipFile(new File(zipFileName));
		Enumeration<?> localEnumeration = zipFile2.entries();
		byte[] buf = new byte[1024];
		while (localEnumeration.hasMoreElements()) {
			ZipEntry zipEntry = (ZipEntry) localEnumeration.nextElement();
			AppUtil.logWarn("file: " + zipEntry.getName());
			// An entry such as ../x resolves outside the output directory and is skipped.
			if (!isInsideDirectory(outputDirectory, new File(outputDirectory + zipEntry.getName()))) {
				AppUtil.logWarn("skip entry outside output directory: " + zipEntry.getName());
				continue;
			}
			if (zipEntry.isDirectory()) {
				String path = outputDirectory + zipEntry.getName();
				path = new String(path.getBytes("8859_1"), "GB2312");
				// mkdir creates only the last level, so the parent must already exist.
				new File(path).mkdir();
				AppUtil.logWarn("create dir: " + path);
			} else {
				File file = createEntryFile(outputDirectory, zipEntry.getName());
				AppUtil.logWarn("unzip file: " + file.getName());
				// An existing file at this path is overwritten.
				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
				BufferedInputStream bis = new BufferedInputStream(zipFile2.getInputStream(zipEntry));
				int readCount = 0;
				// Copies in 1024-byte chunks and writes only the count each read returns.
				while ((readCount = bis.read(buf, 0, 1024)) != -1) {
					bos.write(buf, 0, readCount);
				}
				bis.close();
				bos.close();
			}
		}
		zipFile2.close();
		AppUtil.logWarn("unzip finish");
	}

	/**
	 * The trailing separator stops a sibling such as /out/dir2 from matching the base /out/dir.
	 */
	private static boolean isInsideDirectory(String baseDir, File target) throws IOException {
		String base = new File(baseDir).getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base += File.separator;
		}
		return target.getCanonicalPath().startsWith(base);
	}

	/**
	 * For a/b/c.txt under out, it recodes each segment, creates out/a/b with mkdirs and returns
	 * out/a/b/c.txt; it never creates the file itself. A single segment is joined straight to out,
	 * and a name made only of slashes splits to nothing and returns out itself.
	 */
	public static File createEntryFile(String outputDirectory, String filePath) {
		// filePath 有可能是带路径的文件路径
		String[] subFolers = filePath.split("/");
		File file = new File(outputDirectory);
		if (subFolers.length > 1) {
			for (int i = 0; i < subFolers.length - 1; i++) {
				String cell = subFolers[i];
				try {
					cell = new String(cell.getBytes("8859_1"), "GB2312");
				} catch (UnsupportedEncodingException e) {
					AppUtil.logException(CallerInfo.callerInfo(), e);
				}
				file = new File(file, cell);
			}
			if (!file.exists()) {
				file.mkdirs();
			}
			String cell = subFolers[(subFolers.length - 1)];
			try {
				cell = new String(cell.getBytes("8859_1"), "GB2312");
			} catch (UnsupportedEncodingException e) {
				AppUtil.logException(CallerInfo.callerInfo(), e);
			}
			file = new File(file, cell);
		} else {
			if (subFolers.length == 1) {
				file = new File(outputDirectory + File.separator + subFolers[0]);
			}
		}
		return file;
	}
}
