// Stand-in for the Umeng social SDK: the entity of one descriptor (obfuscated name), held in memory:
// its comments (newest first) and likes. e = initialised, f() comment count, g() like count,
// i() the local user's like state.
package com.umeng.socialize.bean;

import java.util.LinkedList;

public class ar
{
	public boolean e;
	public final LinkedList<UMComment> comments = new LinkedList<UMComment>();
	public int likes;
	public LIKESTATUS status = LIKESTATUS.UNLIKE;

	public int f()
	{
		return comments.size();
	}

	public int g()
	{
		return likes;
	}

	public LIKESTATUS i()
	{
		return status;
	}
}
