// Stand-in for the GDT ad SDK: a banner request.
package com.qq.e.ads;

public class AdRequest
{
	public void setTestAd(boolean testAd)
	{
	}

	public void setRefresh(int seconds)
	{
	}
}
