// Stand-in for the GDT ad SDK: banner sizes.
package com.qq.e.ads;

public class AdSize
{
	public static final AdSize BANNER = new AdSize();
}
