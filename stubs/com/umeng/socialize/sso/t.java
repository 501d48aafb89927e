// Stand-in for the Umeng social SDK: an SSO handler (obfuscated name). No platform app is started; sign-in
// goes through the service's local stand-in.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class t
{
	private static int next = 5600;
	public final int requestCode = next++;

	public void a(int requestCode, int resultCode, Intent data)
	{
	}

	public void i()
	{
	}
}
