// Stand-in for the Umeng update SDK: the update listener (obfuscated name); status 0 = an update,
// 1 = none, 3 = timeout.
package com.umeng.update;

public interface k
{
	void a(int status, o response);
}
