// Stand-in for the community SDK (com.umeng.comm): the platform a user signed in with.
package com.umeng.comm.core.beans;

public enum Source {
    SINA, QZONE, RENREN, TENCENT, DOUBAN, OTHER
}
