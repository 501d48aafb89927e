// Stand-in for the Umeng social SDK: SDK error (obfuscated name).
package com.umeng.socialize.b;

public class a extends Exception
{
}
