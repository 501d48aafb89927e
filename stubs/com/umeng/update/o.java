// Stand-in for the Umeng update SDK: an update response (obfuscated name) naming the newer version.
package com.umeng.update;

public class o
{
	final String versionName;

	o(String versionName)
	{
		this.versionName = versionName;
	}
}
