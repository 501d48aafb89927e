// Stand-in for the Umeng social SDK: result of a post to several platforms (obfuscated name); holds nothing here.
package com.umeng.socialize.bean;

public class h
{
}
