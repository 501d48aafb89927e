package com.jalletia.community;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;

/**
 * Posts a comment, or a reply quoting another comment, on one feed as the logged-in user.
 */
class CommentPublisher {
    final CommunitySDK sdk;
    final Context context;
    final FeedItem feed;
    final CommentPublishCallback callback;
    /**
     * Set while a post is on its way; CommentPostListener clears it.
     */
    boolean posting = false;

    CommentPublisher(CommunitySDK sdk, Context context, FeedItem feed, CommentPublishCallback callback) {
        this.sdk = sdk;
        this.context = context;
        this.feed = feed;
        this.callback = callback;
    }

    /**
     * The quoted text travels after the comment text; customField records where it starts.
     */
    public void postComment(String text, String quotedText, CommUser replyUser, String replyCommentId) {
        CommunityHelper.SegmentedText segments = CommunityHelper.SegmentedText.packSegments(text, quotedText);
        Comment comment = new Comment();
        comment.text = segments.text;
        comment.customField = segments.lengthTag;
        // Taken from the config at post time, so callers log in first.
        comment.creator = CommConfig.getConfig().loginedUser;
        comment.feedId = feed.id;
        comment.replyUser = replyUser;
        comment.replyCommentId = replyCommentId;
        // Set just before sending. Callers check it to avoid a second post while one is out.
        posting = true;
        // The listener is given the comment itself to use once the server answers.
        sdk.postComment(comment, new CommentPostListener(this, comment));
    }
}
