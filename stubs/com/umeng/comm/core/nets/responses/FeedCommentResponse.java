// Stand-in for the community SDK (com.umeng.comm): a page of a user's posted or received comments, each as its feed holding that comment.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.FeedItem;

import java.util.List;

public class FeedCommentResponse extends AbsResponse<List<FeedItem>> {
}
