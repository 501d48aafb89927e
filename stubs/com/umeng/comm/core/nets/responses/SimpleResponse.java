// Stand-in for the community SDK (com.umeng.comm): an answer carrying the id of what was created.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.nets.Response;

public class SimpleResponse extends Response {
    public String id;
}
