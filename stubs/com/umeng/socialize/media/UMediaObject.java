// Stand-in for the Umeng social SDK: media to share.
package com.umeng.socialize.media;

public interface UMediaObject
{
}
