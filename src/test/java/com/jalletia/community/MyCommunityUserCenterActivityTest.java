/*
 * Robolectric tests for the user center and the screens it leads to. setUp has user "b" post a
 * feed to a new topic and then logs in "a", so tests either view b's center or a's own. open puts
 * the user to show into the page arguments. start builds any activity and waits for idle, and next
 * reads the intent that a screen last started. A test follows a chain of screens by passing one
 * screen's started intent to start. The tests cover following, the fans list, a's comments and
 * feeds, logging out and in, and picking an avatar.
 */
package com.jalletia.community;

import static com.jalletia.community.CommunityTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.umeng.UMUserPlatformActivity;
import com.jalletia.util.ImageText;
import com.jalletia.util.R;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.nets.responses.FansResponse;
import com.umeng.comm.core.sdkmanager.LoginSDKManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class MyCommunityUserCenterActivityTest {
    Topic topic;
    FeedItem feedOfB;
    CommUser a;

    @Before
    public void setUp() {
        init();
        login("b");
        topic = sdk().createTopic("#" + unique("t") + "#");
        feedOfB = post(topic, "B's title", "B's feed text");
        a = login("a");
    }

    MyCommunityUserCenterActivity open(CommUser user) {
        Bundle args = MyCommunityUserCenterActivity.createPageArgs("个人中心");
        // The user is a Parcelable under the activity_data key; the tests pass null to open the
        // signed-in user's own center.
        args.putParcelable(RuntimeEnvironment.getApplication().getString(R.string.activity_data), user);
        return start(MyCommunityUserCenterActivity.class, intent(MyCommunityUserCenterActivity.class, args));
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    static Intent next(Activity from) {
        // Reads the next started intent from the shadow's queue; a test reads it right after the
        // click that starts the screen.
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void followingAUserMakesOneOfItsFans() {
        MyCommunityUserCenterActivity center = open(feedOfB.creator);
        MyCommunityUserCenterActivity.UserCenterLoaderView.UserCenterContentView content = center.userCenterView.contentView;
        // a follows b through b's center; the button label then switches to "取消关注".
        content.followButton.performClick();
        idle();
        assertEquals("取消关注", ((TextView) content.followButton.findViewById(R.id.name)).getText().toString());
        Capture<FansResponse> fans = new Capture<FansResponse>();
        // b's fans are fetched straight from the SDK, and the first one must be a.
        sdk().fetchFans(feedOfB.creator.id, fans);
        assertEquals(a.id, await(fans).result.get(0).id);
    }

    @Test
    public void theFansListShowsTheFansAndACardOpensTheirCenter() {
        // A first center is used only to follow b, so that a freshly opened center shows one fan.
        open(feedOfB.creator).userCenterView.contentView.followButton.performClick();
        idle();
        MyCommunityUserCenterActivity center = open(feedOfB.creator);
        // The fans icon starts MyCommunityFindUserActivity, checked by class name before the
        // screen is built.
        center.userCenterView.contentView.fansIcon.performClick();
        Intent intent = next(center);
        assertEquals(MyCommunityFindUserActivity.class.getName(), intent.getComponent().getClassName());

        MyCommunityFindUserActivity fans = start(MyCommunityFindUserActivity.class, intent);
        MyCommunityFindUserActivity.UserListLoaderView list = find(fans.getWindow().getDecorView(),
                MyCommunityFindUserActivity.UserListLoaderView.class);
        assertEquals(1, list.userList.getItemCount());
        ListView rows = (ListView) list.userList.findViewById(R.id.list);
        // Clicking row 0 of the fans list opens that fan's center, with a parcelled in as the user
        // to show.
        rows.getAdapter().getView(0, null, rows).performClick();
        Intent opened = next(fans);
        assertEquals(MyCommunityUserCenterActivity.class.getName(), opened.getComponent().getClassName());
        CommUser shown = opened.getParcelableExtra(RuntimeEnvironment.getApplication().getString(R.string.activity_data));
        assertEquals(a.id, shown.id);
    }

    @Test
    public void myCommentsListTheCommentedFeedAndOpenIt() {
        Comment comment = new Comment();
        comment.feedId = feedOfB.id;
        comment.text = "my comment";
        // a comments on b's feed through the SDK, so a's comment list has one entry to show.
        sdk().postComment(comment, new Capture<com.umeng.comm.core.nets.responses.SimpleResponse>());
        idle();

        MyCommunityUserCenterActivity center = open(null);
        MyCommunityUserCommentListActivity comments = start(MyCommunityUserCommentListActivity.class, entry(center, "我的评论"));
        assertEquals(1, comments.comments.size());
        // comments holds one entry per commented feed, each with its own list of comments; the
        // first entry's first comment is a's.
        assertEquals("my comment", comments.comments.get(0).comments.get(0).text);

        MyCommunityUserCommentListActivity.CommentListView list = find(comments.getWindow().getDecorView(),
                MyCommunityUserCommentListActivity.CommentListView.class);
        // Clicking position 0 opens the detail screen for the feed that was commented on, b's
        // feed.
        list.rows.onItemClicked(null, null, 0, 0);
        Intent opened = next(comments);
        assertEquals(MyCommunityFeedDetailActivity.class.getName(), opened.getComponent().getClassName());
        FeedItem shown = opened.getParcelableExtra(RuntimeEnvironment.getApplication().getString(R.string.activity_data));
        assertEquals(feedOfB.id, shown.id);
    }

    /** Clicks the entry with this label in the center's grid; returns the screen it starts. */
    static Intent entry(MyCommunityUserCenterActivity center, String label) {
        MyCommunityUserInfoTypeView entries = center.userCenterView.contentView.infoTypeView;
        // Every item is checked and each match is clicked; if no label matches, nothing is
        // clicked.
        for (int i = 0; i < entries.getItemCount(); i++) {
            // The grid items are ImageTextItem, and the comparison uses their text label.
            if (label.equals(((ImageText.ImageTextItem) entries.getItems().get(i)).text)) {
                entries.performItemClick(null, i, 0);
            }
        }
        return next(center);
    }

    @Test
    public void myFeedsListOnlyMyOwnPosts() {
        // a posts as well, so the list of a's feeds must hold a's post and leave out b's.
        post(topic, "A's title", "A's feed text");
        MyCommunityUserCenterActivity center = open(null);
        MyCommunityActivity feeds = start(MyCommunityActivity.class, entry(center, "我的话题"));
        assertEquals(1, feeds.feedLoader.feedListView.getItemCount());
        assertEquals("A's title", ((FeedItem) feeds.feedLoader.feedListView.getItemAt(0)).customField);
    }

    @Test
    public void loggingOutTurnsMyCenterIntoTheLoginPage() {
        MyCommunityUserCenterActivity center = open(null);
        MyCommunityUserCenterActivity.UserCenterLoaderView.UserCenterContentView content = center.userCenterView.contentView;
        TextView label = (TextView) content.loginButton.findViewById(R.id.name);
        assertEquals("退出登录", label.getText().toString());
        content.loginButton.performClick();
        idle();
        // Logging out clears the config's loginedUser, switches the label to "登录" and clears the
        // view's loggedIn flag.
        assertEquals(null, CommConfig.getConfig().loginedUser);
        assertEquals("登录", label.getText().toString());
        assertTrue(!content.loggedIn);
    }

    @Test
    public void loggingInThroughTheAppsSignInShowsMyCenter() {
        // initCommunity is called with a throwaway activity so the center's login button goes
        // through the app's sign-in page.
        CommunityHelper.initCommunity(Robolectric.buildActivity(Activity.class).setup().get());
        try {
            // Clearing the user makes the center open in its logged-out state.
            CommConfig.getConfig().loginedUser = null;
            MyCommunityUserCenterActivity center = open(null);
            MyCommunityUserCenterActivity.UserCenterLoaderView.UserCenterContentView content = center.userCenterView.contentView;
            content.loginButton.performClick();
            idle();
            UMUserPlatformActivity page = start(UMUserPlatformActivity.class, next(center));
            // The sina row is found by its background drawable; the loop walks up the parents to
            // the first view with a click listener, because the drawable may sit on a child of the
            // clickable row.
            View row = withBackground(page.getWindow().getDecorView(), R.drawable.umeng_socialize_sina_off);
            while (!row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            row.performClick();
            idle();
            // Signing in through that row leaves "local_sina" as the logged-in user and switches
            // the center back to logged in.
            assertEquals("local_sina", CommConfig.getConfig().loginedUser.id);
            assertTrue(content.loggedIn);
            assertEquals("退出登录", ((TextView) content.loginButton.findViewById(R.id.name)).getText().toString());
        } finally {
            // Resets the login SDK even when an assert fails, so later tests do not inherit this
            // sign-in.
            LoginSDKManager.getInstance().addAndUse(null);
        }
    }

    @Test
    public void aPickedImageBecomesTheAvatar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCommunityUserSettingActivity.class)
                .putExtra("type_class", "com.umeng.comm.ui.fragments.UserSettingFragment");
        MyCommunityUserSettingActivity settings = start(MyCommunityUserSettingActivity.class, intent);
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The resolver returns these three bytes as the image content for the uri.
        shadowOf(settings.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        // Calls onActivityResult directly with request code 1 and the image uri as data, in place
        // of a real picker.
        settings.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(image));
        assertNotNull(CommConfig.getConfig().loginedUser.iconUrl);
        // The avatar is saved as a file whose path ends in ".png" and is recorded as the user's
        // iconUrl.
        assertTrue(CommConfig.getConfig().loginedUser.iconUrl.endsWith(".png"));

        settings.finish();
        // Finishing the settings screen reports RESULT_LOGIN to its caller.
        assertEquals(MyCommunityUserCenterActivity.RESULT_LOGIN, shadowOf(settings).getResultCode());
    }
}
