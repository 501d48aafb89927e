// Stand-in for the community SDK (com.umeng.comm): a topic ("#name#") feeds are posted under.
package com.umeng.comm.core.beans;

import java.io.Serializable;

public class Topic implements Serializable {
    public String id;
    public String name;
}
