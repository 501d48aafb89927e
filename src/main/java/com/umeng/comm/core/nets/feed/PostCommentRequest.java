/*
 * Builds the POST request that publishes a comment on a feed. setComment must be called before
 * parameters are built, because buildParams reads the comment's feed id, text and creator id
 * without null checks. The custom field, reply user and reply comment id are added only when
 * present.
 */
package com.umeng.comm.core.nets.feed;

import android.text.TextUtils;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.SimpleResponse;

/**
 * 发布评论，可附带被回复的用户和评论
 * 
 */
public class PostCommentRequest extends Request<SimpleResponse> {

    private Comment comment;
    public PostCommentRequest() {
        super(HttpType.POST, "v2/feed/comment");
    }
    /**
     * 设置评论对象
     * 
     * @param comment 评论对象
     */
    public void setComment(Comment comment) {
        this.comment = comment;
    }

    @Override
    protected void buildParams() {
        // Base parameters are added first, then the comment's own fields.
        super.buildParams();
        RequestParams.put("feed_id", comment.feedId);
        RequestParams.put("content", comment.text);
        RequestParams.put("cid", comment.creator.id);
        if(!TextUtils.isEmpty(comment.customField))
            RequestParams.put("custom", comment.customField);
        CommUser replyCommentUser = comment.replyUser;
        // A reply user without an id is skipped, so reply_uid is sent only for an identified user.
        if(replyCommentUser != null && !TextUtils.isEmpty(replyCommentUser.id)) {
            RequestParams.put("reply_uid", replyCommentUser.id);
        }
        if(!TextUtils.isEmpty(comment.replyCommentId)) {
            RequestParams.put("reply_comment_id",comment.replyCommentId);
        }
    }
}
