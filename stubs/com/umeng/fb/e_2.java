// Stand-in for the Umeng feedback SDK: the sync listener (obfuscated name): a() new replies from
// the developer, b() the user's replies just sent.
package com.umeng.fb;

import com.umeng.fb.a.i;
import java.util.List;

public interface e_2
{
	void a(List<i> devReplies);

	void b(List<i> sentReplies);
}
