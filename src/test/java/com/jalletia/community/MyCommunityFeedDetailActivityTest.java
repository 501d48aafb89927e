/*
 * Robolectric tests for the feed detail screen, run as a reader looking at someone else's feed.
 * setUp logs in "author", who posts one feed to a new topic, and then logs in "reader", so every
 * later screen action and SDK call is made by the reader. open passes a feed to the screen, send
 * types and submits a comment, and stored reads the topic's first feed back from the SDK. The
 * tests can therefore check both the screen's own copy and what was saved. They cover likes,
 * comments, paging, quoted replies, favourites, a failed post and a deleted feed.
 */
package com.jalletia.community;

import static com.jalletia.community.CommunityTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.util.MyListView;
import com.jalletia.util.R;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.core.nets.responses.SimpleResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCommunityFeedDetailActivityTest {
    Topic topic;
    FeedItem feed;
    CommUser reader;

    @Before
    public void setUp() {
        init();
        login("author");
        // The '#'-wrapped name is made distinct by unique("t"), so allFeeds(topic) returns only
        // the feeds posted in this test.
        topic = sdk().createTopic("#" + unique("t") + "#");
        feed = post(topic, "A title", "the feed text");
        // Login order matters: the reader is signed in last, so the like, comment and favourite
        // actions below are attributed to the reader and not to the author.
        reader = login("reader");
    }

    MyCommunityFeedDetailActivity open(FeedItem item) {
        Bundle args = MyCommunityFeedDetailActivity.createPageArgs("话题详情");
        // The feed travels as a Parcelable extra keyed by the activity_data string resource, next
        // to the page title arguments.
        args.putParcelable(RuntimeEnvironment.getApplication().getString(R.string.activity_data), item);
        MyCommunityFeedDetailActivity activity = Robolectric.buildActivity(MyCommunityFeedDetailActivity.class,
                intent(MyCommunityFeedDetailActivity.class, args)).setup().get();
        // Waiting for idle lets the screen's queued loading finish before a test reads its views.
        idle();
        return activity;
    }

    FeedItem stored() {
        // Reads through the SDK rather than the activity's field, so the asserts prove the change
        // was stored.
        return allFeeds(topic).get(0);
    }

    void send(MyCommunityFeedDetailActivity activity, String text) {
        activity.detailView.commentInput.getEditText().setText(text);
        // The comment input has no send method of its own here; clicking its edit_ok child is what
        // submits the typed text.
        activity.detailView.commentInput.findViewById(R.id.edit_ok).performClick();
        idle();
    }

    @Test
    public void likeCountsTheReadersLike() {
        MyCommunityFeedDetailActivity activity = open(feed);
        activity.detailView.actionBar.findViewById(R.id.like).performClick();
        idle();
        assertTrue(activity.feedItem.isLiked);
        // Checked twice: on the screen's feedItem and on the stored feed, so both the view state
        // and the saved count move from 0 to 1.
        assertEquals(1, activity.feedItem.likeCount);
        assertEquals(1, stored().likeCount);
        assertTrue(stored().isLiked);
    }

    @Test
    public void aCommentIsPostedAndListed() {
        MyCommunityFeedDetailActivity activity = open(feed);
        activity.detailView.actionBar.findViewById(R.id.comment).performClick();
        // The comment button in the action bar is what reveals the input; sending works only after
        // it is shown.
        assertEquals(View.VISIBLE, activity.detailView.commentInput.getVisibility());
        send(activity, "nice post");

        assertEquals(1, stored().commentCount);
        assertEquals(1, activity.detailView.actionBar.getCommentCount());
        Comment listed = (Comment) activity.detailView.commentList.commentAdapter.getItemAt(0);
        assertEquals("nice post", listed.text);
        // The first listed comment must carry the reader as creator, since the reader was logged
        // in when it was sent.
        assertEquals(reader.id, listed.creator.id);
    }

    @Test
    public void theNextPageOfCommentsComesAtTheListEnd() {
        // Twelve comments are posted directly through the SDK before the screen opens, so the
        // first load has more than one page to fetch.
        for (int i = 0; i < 12; i++) {
            Comment c = new Comment();
            c.feedId = feed.id;
            c.text = "comment " + i;
            sdk().postComment(c, new Capture<SimpleResponse>());
        }
        idle();
        MyCommunityFeedDetailActivity activity = open(stored());
        MyListView comments = activity.detailView.commentList.commentAdapter;
        // Only the first 10 of the 12 comments are loaded when the screen opens.
        assertEquals(10, comments.getItemCount());
        ListView list = (ListView) comments.findViewById(R.id.list);
        list.setSelection(list.getCount() - 1);
        idle();
        // Selecting the last row and then firing SCROLL_STATE_IDLE through the shadow stands for
        // the user stopping at the list end, which loads the next page: 10 + 2 = 12.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle();
        assertEquals(12, comments.getItemCount());
        // Index 11, the last row, holds "comment 0", the first one posted, so the list runs newest
        // first.
        assertEquals("comment 0", ((Comment) comments.getItemAt(11)).text);
    }

    @Test
    public void aReplyKeepsTheQuotedTextEvenPastTheTextLimit() {
        // each fits the 94-char input; together they pass the 140-char text limit
        StringBuilder longText = new StringBuilder();
        StringBuilder reply = new StringBuilder();
        // Nine "quoted-i," parts of 9 chars each give 81 chars, plus "and the end" gives 92. The
        // reply keeps only parts 0 to 5, which is 54 chars. Together that is 146, which goes past
        // 140.
        for (int i = 0; i < 9; i++) {
            longText.append("quoted-").append(i).append(',');
            reply.append(i < 6 ? "answer-" + i + "," : "");
        }
        longText.append("and the end");
        // The author writes the long comment on their own feed; the reader then replies to it as
        // another user.
        login("author");
        MyCommunityFeedDetailActivity activity = open(feed);
        send(activity, longText.toString());
        login("reader");
        // Reopening with the stored feed is what brings the author's new comment into the list.
        activity = open(stored());
        ListView list = (ListView) activity.detailView.commentList.commentAdapter.findViewById(R.id.list);
        // row 0 is the feed header
        View row = list.getAdapter().getView(1, null, list);
        // The reply button on that comment's row makes the next send a reply that quotes it.
        row.findViewById(R.id.reply_btn).performClick();
        send(activity, reply.toString());

        Comment posted = stored().comments.get(0);
        // The saved text is cut to exactly 140 chars; the part that is left out must be recovered
        // from customField.
        assertEquals(140, posted.text.length());
        CommunityHelper.SegmentedText parts = CommunityHelper.SegmentedText.unpackSegments(posted.text, posted.customField);
        assertEquals(reply.toString(), parts.head);
        // unpackSegments puts the 54-char reply and the full 92-char quote back together from text
        // plus customField.
        assertEquals(longText.toString(), parts.tail);
        // The row is rebuilt after posting, so position 1 now shows the new reply, whose quote
        // line ends with the full quoted text.
        row = list.getAdapter().getView(1, null, list);
        assertTrue(((TextView) row.findViewById(R.id.reply)).getText().toString().endsWith(longText.toString()));
    }

    @Test
    public void theStarFavouritesAndUnfavouritesTheFeed() {
        MyCommunityFeedDetailActivity activity = open(feed);
        View star = activity.detailView.actionBar.findViewById(R.id.favourite);
        star.performClick();
        idle();
        FeedsResponse favourites = favourites();
        assertEquals(1, favourites.result.size());
        // The favourited state shows through the star's background resource, not its image
        // drawable.
        assertEquals(R.drawable.star_yellow, shadowOf(star.getBackground()).getCreatedFromResId());
        // Nothing is drawn over the star the bar changes.
        assertNull(((ImageView) star).getDrawable());

        // A second click on the same view toggles back, and the favourites list drops to zero.
        star.performClick();
        idle();
        assertEquals(0, favourites().result.size());
        assertEquals(R.drawable.start_black, shadowOf(star.getBackground()).getCreatedFromResId());
    }

    FeedsResponse favourites() {
        // The Capture acts as the SDK callback, and await waits until it has been answered.
        Capture<FeedsResponse> c = new Capture<FeedsResponse>();
        sdk().fetchFavoritesFeed(c);
        return await(c);
    }

    @Test
    public void aFailedPostEndsTheLoadingState() {
        MyCommunityFeedDetailActivity activity = open(feed);
        activity.detailView.actionBar.findViewById(R.id.comment).performClick();
        Capture<com.umeng.comm.core.nets.Response> deleted = new Capture<com.umeng.comm.core.nets.Response>();
        // Deleting the feed before sending makes the comment post fail.
        sdk().deleteFeed(feed.id, deleted);
        await(deleted);
        send(activity, "too late");
        // After the failure the loading indicator must be hidden again, and the comment count
        // stays at 0.
        assertEquals(View.GONE, activity.detailView.commentList.findViewById(R.id.loading).getVisibility());
        assertEquals(0, activity.feedItem.commentCount);
    }

    @Test
    public void aDeletedFeedClosesTheScreen() {
        // With status set to 2 before opening, the screen finishes itself right after setup.
        feed.status = 2;
        MyCommunityFeedDetailActivity activity = open(feed);
        assertTrue(activity.isFinishing());
    }
}
