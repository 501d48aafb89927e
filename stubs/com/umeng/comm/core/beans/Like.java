// Stand-in for the community SDK (com.umeng.comm): one user's like of a feed.
package com.umeng.comm.core.beans;

import java.io.Serializable;

public class Like implements Serializable {
    public String id;
    public CommUser creator;
}
