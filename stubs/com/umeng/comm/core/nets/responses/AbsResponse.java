// Stand-in for the community SDK (com.umeng.comm): an answer carrying a result and the next page's url (null at the end).
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.nets.Response;

public class AbsResponse<T> extends Response {
    public T result;
    public String nextPageUrl;
}
