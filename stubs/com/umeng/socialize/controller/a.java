// Stand-in for the Umeng social SDK: the service factory (obfuscated name); one service per descriptor.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.RequestType;
import java.util.HashMap;

public class a
{
	private static final HashMap<String, UMSocialService> services = new HashMap<String, UMSocialService>();

	public static synchronized UMSocialService a(String descriptor)
	{
		UMSocialService service = services.get(descriptor);
		if (service == null)
		{
			services.put(descriptor, service = new UMSocialService());
		}
		return service;
	}

	public static UMSocialService a(String descriptor, RequestType type)
	{
		return a(descriptor);
	}
}
