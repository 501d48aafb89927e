/*
 * Collects every visited file whose name ends in ".apk" into a list that the caller supplies and
 * keeps. The suffix check is case-sensitive.
 */
package com.jalletia.util;

import java.io.File;
import java.util.ArrayList;

class ApkFileCollector implements FileUtils.FileCallback {
private final ArrayList apkFiles;
ApkFileCollector(ArrayList fileList) {
	apkFiles = fileList;
}
@Override
public void onFile(File file) {
	if (file.getName().endsWith(".apk"))
		apkFiles.add(file);
}
}
