// Stand-in for the community SDK (com.umeng.comm): a page of fans or followed users.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.CommUser;

import java.util.List;

public class FansResponse extends AbsResponse<List<CommUser>> {
}
