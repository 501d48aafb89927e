// Stand-in for the community SDK (com.umeng.comm): the community's API. Answers come on the main thread; errCode 0 is success.
package com.umeng.comm.core;

import android.content.Context;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners.FetchListener;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.responses.AlbumResponse;
import com.umeng.comm.core.nets.responses.CommentResponse;
import com.umeng.comm.core.nets.responses.FansResponse;
import com.umeng.comm.core.nets.responses.FeedCommentResponse;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.core.nets.responses.SimpleResponse;
import com.umeng.comm.core.nets.responses.TopicResponse;

public interface CommunitySDK {
    CommConfig getConfig();

    /** Asks the registered Loginable when there is one. */
    boolean isLogined(Context context);

    /** Signs in through the registered Loginable and sets getConfig().loginedUser; the listener hears (200, user). */
    void login(Context context, LoginListener listener);

    void logout(Context context, LoginListener listener);

    /** SimpleResponse.id is the new feed's id. */
    void postFeed(FeedItem feed, FetchListener<? super SimpleResponse> listener);

    /** Marks the feed deleted (status 2). */
    void deleteFeed(String feedId, FetchListener<? super Response> listener);

    /** Feed lists are newest first, in pages; the next page comes from fetchNextPageData(nextPageUrl, ...). */
    void fetchTopicFeed(String topicId, FetchListener<? super FeedsResponse> listener);

    void fetchUserTimeLine(String uid, FetchListener<? super FeedsResponse> listener);

    /** Feeds whose title or text holds the keyword. */
    void searchFeed(String keyword, FetchListener<? super FeedsResponse> listener);

    /** The logged-in user's collected feeds. */
    void fetchFavoritesFeed(FetchListener<? super FeedsResponse> listener);

    /** 10019: already collected. */
    void favoriteFeed(String feedId, FetchListener<? super SimpleResponse> listener);

    /** 10020: not collected. */
    void cancelFavoriteFeed(String feedId, FetchListener<? super SimpleResponse> listener);

    <T extends Response> void fetchNextPageData(String url, Class<T> type, FetchListener<? super T> listener);

    /** SimpleResponse.id is the new like's id; 20003: already liked. */
    void postLike(String feedId, FetchListener<? super SimpleResponse> listener);

    void postUnLike(String feedId, FetchListener<? super SimpleResponse> listener);

    /** comment.feedId names the feed; a reply also carries replyUser and replyCommentId. SimpleResponse.id is the new comment's id. */
    void postComment(Comment comment, FetchListener<? super SimpleResponse> listener);

    /** Newest first, in pages. */
    void fetchFeedComments(String feedId, FetchListener<? super CommentResponse> listener);

    void deleteComment(String feedId, String commentId, FetchListener<? super Response> listener);

    /** The logged-in user's comments, each as its feed holding only that comment in comments. */
    void fetchPostedComments(FetchListener<? super FeedCommentResponse> listener);

    /** Others' comments on the logged-in user's feeds or replying to the user, shaped as above. */
    void fetchReceivedComments(FetchListener<? super FeedCommentResponse> listener);

    /** 10007: already followed; 10009: oneself. */
    void followUser(CommUser user, FetchListener<? super Response> listener);

    /** 110000: not followed. */
    void cancelFollowUser(CommUser user, FetchListener<? super Response> listener);

    void fetchFollowedUser(String uid, FetchListener<? super FansResponse> listener);

    void fetchFans(String uid, FetchListener<? super FansResponse> listener);

    /** The images of the user's feeds, one AlbumItem per feed, newest first, in pages. */
    void fetchAlbums(String uid, FetchListener<? super AlbumResponse> listener);

    void fetchTopics(FetchListener<? super TopicResponse> listener);
}
