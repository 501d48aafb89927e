/*
 * Exercises YKVideoPlayerActivity from its static start through to its comment list and action
 * bar. open calls start from a host activity, takes the intent recorded on the application, builds
 * the player from that intent, and waits with idle. The first test seeds a comment under the
 * title's cache key and expects the player to show it; it then uses the bar's last button to add a
 * download, which opens the caching screen. The second test sends a comment from the input box and
 * checks that the box closes again.
 */
package com.jalletia.video;

import static com.jalletia.topic.TopicTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalletia.base.AppHelper;
import com.jalletia.chat.ArticleCommentList;
import com.jalletia.chat.CommentItem;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.umeng.CommentFetcher;
import com.jalletia.util.R;
import com.jalletia.util.TopicActionBar;
import com.jalletia.util.UMEmojiEditText;
import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YKVideoPlayerActivityTest {

    Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The helpers resolve resources through this current activity, so it must be set before
        // any player is opened.
        AppHelper.setActivity(host);
    }

    YKVideoPlayerActivity open(String title, String vid) {
        YKVideoPlayerActivity.start(host, title, vid, false);
        // start's intent is read from the application's shadow, not from the host's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        YKVideoPlayerActivity player = Robolectric.buildActivity(YKVideoPlayerActivity.class, intent).setup().get();
        // Lets pending work, such as loading comments, finish before callers assert on the screen.
        idle();
        return player;
    }

    @Test
    public void theVideoPlaysWithItsCommentsAndItsIconAddsItToTheDownloads() {
        // A title unique to each run gives a fresh cache key, so comments from other tests cannot
        // show up in the count.
        String title = "video_" + System.nanoTime();
        // The comment is filed under the same TopicContentActivity.cacheKey(title) the player
        // reads, and idle waits until the post completes.
        new CommentFetcher(RuntimeEnvironment.getApplication(), TopicContentActivity.cacheKey(title))
                .postComment(CommentItem.buildComment("nice", ""), null);
        idle();
        YKVideoPlayerActivity player = open(title, "http://v.youku.com/v_show/id_XN1.html");
        assertNotNull(player.findViewById(R.id.full_holder));
        assertNotNull(player.player);
        assertEquals("XN1", player.videoUrl);
        ArticleCommentList comments = (ArticleCommentList) player.findViewById(R.id.comment_list);
        assertEquals(1, comments.getChatList().getItemCount());
        // The comment's text "nice" is read back through getTime().
        assertEquals("nice", ((CommentItem) comments.getChatList().getItemAt(0)).getTime());

        TopicActionBar bar = comments.getActionBar();
        // The bar's last child adds the video to the downloads.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // The download entry is keyed by the full URL given to start, not by the shortened
        // videoUrl, and its title is the one given to start.
        DownloadInfo info = DownloadManager.getInstance().getDownloadingData().get("http://v.youku.com/v_show/id_XN1.html");
        assertEquals(title, info.title);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YKVideoCachingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aCommentSentFromTheInputerJoinsTheListAndClosesTheInputer() {
        String title = "video_" + System.nanoTime();
        // A bare id is passed here instead of a show URL.
        YKVideoPlayerActivity player = open(title, "XN2");
        com.umeng.socialize.utils.j.a(player, true);
        ArticleCommentList comments = (ArticleCommentList) player.findViewById(R.id.comment_list);
        assertEquals(0, comments.getChatList().getItemCount());
        TopicActionBar bar = comments.getActionBar();
        // The second-to-last child of the bar opens the comment input.
        bar.getChildAt(bar.getChildCount() - 2).performClick();
        assertTrue(comments.isInputVisible());

        ((UMEmojiEditText) comments.findViewById(R.id.edit_text)).setText("great");
        // edit_ok sends the typed text, and idle waits for the post before the count is checked.
        comments.findViewById(R.id.edit_ok).performClick();
        idle();
        assertEquals(1, comments.getChatList().getItemCount());
        assertEquals("great", ((CommentItem) comments.getChatList().getItemAt(0)).getTime());
        // After sending, the input closes and the action bar is shown again.
        assertEquals(false, comments.isInputVisible());
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
