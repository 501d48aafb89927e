package com.sylera.sdk;

final class SdkLogger {

	/**
	 * Neither field reaches any output, because both log methods discard their message.
	 */
	private static boolean enabled = false;
	private static String tag = "api";

	// logging is disabled
	protected static void logWithTag(String newTag, String msg) {
	}

	// logging is disabled
	protected static void log(String msg) {
		String logTag = tag;
	}
}
