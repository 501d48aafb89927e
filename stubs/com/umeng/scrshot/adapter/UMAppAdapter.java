// Stand-in for the Umeng screenshot SDK: the screenshot source of shake-to-share; takes none.
package com.umeng.scrshot.adapter;

import android.app.Activity;

public class UMAppAdapter
{
	public UMAppAdapter(Activity activity)
	{
	}
}
