// Stand-in for the Umeng social SDK: SSO handler of one platform.
package com.umeng.socialize.sso;

public class SinaSsoHandler extends t
{
}
