// Stand-in for the Umeng analytics SDK: the online-configuration listener (obfuscated name).
package com.umeng.analytics.a;

import org.json.JSONObject;

public interface a
{
	void a(JSONObject config);
}
