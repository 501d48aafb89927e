// Stand-in for the Umeng feedback SDK: a conversation (obfuscated names), kept locally. a(String)
// adds a user reply, not yet sent; a(listener) syncs: it marks the unsent replies sent and calls
// the listener back on the main thread (no developer replies ever arrive).
package com.umeng.fb.a;

import android.os.Handler;
import android.os.Looper;
import com.umeng.fb.e_2;
import java.util.ArrayList;
import java.util.List;

public class b
{
	private final List<i> replies = new ArrayList<i>();

	public List<i> a()
	{
		return replies;
	}

	public void a(String content)
	{
		i reply = new i();
		reply.g = content;
		reply.j = "user_reply";
		reply.k = System.currentTimeMillis();
		reply.l = "not_sent";
		replies.add(reply);
	}

	public void a(final e_2 listener)
	{
		final List<i> sent = new ArrayList<i>();
		for (i reply : replies)
		{
			if (!"sent".equals(reply.l))
			{
				reply.l = "sent";
				sent.add(reply);
			}
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.a(new ArrayList<i>());
			listener.b(sent);
		});
	}
}
