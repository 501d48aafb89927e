// Stand-in for the community SDK (com.umeng.comm): a server answer; errCode 0 is success.
package com.umeng.comm.core.nets;

public class Response {
    public int errCode;
}
