// Stand-in for the Umeng update SDK: an update response (obfuscated name); none is ever given.
package com.umeng.update;

public class o
{
}
