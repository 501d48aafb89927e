package com.jalletia.util;

/**
 * Whether the online configuration has arrived in this run; set by the configuration listener.
 */
public class ConfigUtil
{
	/**
	 * Static, so it lasts as long as the process; nothing here sets it back to false.
	 */
	private static boolean loaded = false;

	public static boolean isLoaded()
	{
		return loaded;
	}

	public static void setLoaded()
	{
		loaded = true;
	}
}
