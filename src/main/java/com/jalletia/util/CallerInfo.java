/*
 * Static helpers that report the file, method and line of whoever called them, read from the stack
 * trace of a fresh exception, plus a timestamp string down to milliseconds.
 */
package com.jalletia.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 调用者信息, 输出:[FileName | MethodName | LineNumber].
 * 
 */
public abstract class CallerInfo {

	public static String callerInfo() {
		// Index 0 is this method itself, where the exception is created, so index 1 is the frame
		// of its caller.
		StackTraceElement elem = new Exception().getStackTrace()[1];
		return new StringBuffer("[").append(elem.getFileName()).append(" | ").append(elem.getMethodName()).append(" | ")
				.append(elem.getLineNumber()).append("]").toString();
	}

	public static String callerFileName() {
		return new Exception().getStackTrace()[1].getFileName();
	}

	public static String callerMethodName() {
		return new Exception().getStackTrace()[1].getMethodName();
	}

	public static int callerLineNumber() {
		return new Exception().getStackTrace()[1].getLineNumber();
	}

	public static String timestamp() {
		Date d = new Date();
		// SimpleDateFormat holds mutable state, so a new instance on each call means no instance
		// is shared across threads.
		SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		return s.format(d);
	}
}
