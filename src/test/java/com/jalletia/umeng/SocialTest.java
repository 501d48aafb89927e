/*
 * Drives the app's social views and pages under Robolectric: the like button, the comment preview,
 * the platform sign-in page with its result routing, and the feedback page. Each test gets a
 * freshly set-up activity, handed to AppHelper, and a key made unique with System.nanoTime. The
 * like count therefore starts at 0, and the preview sees only the comments the test posts. Started
 * activities are read from the application's shadow, and idle follows each step that posts or
 * loads so its work finishes before the asserts.
 */
package com.jalletia.umeng;

import static com.jalletia.topic.TopicTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalletia.base.AppHelper;
import com.jalletia.chat.ChatKeys;
import com.jalletia.chat.CommentActivity;
import com.jalletia.chat.CommentItem;
import com.jalletia.util.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ap;
import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.listener.SocializeListeners;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    Activity activity;
    /**
     * Per-test key for likes and comments; nanoTime keeps it distinct between tests.
     */
    String key;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppHelper.setActivity(activity);
        key = "social_" + System.nanoTime();
    }

    /**
     * Posts one comment under this test's key through a new CommentFetcher, with an empty second
     * argument to buildComment and no listener. It then waits with idle so each post lands before
     * the next, keeping 'first' ahead of 'newest'.
     */
    void post(String text) {
        new CommentFetcher(activity, key).postComment(CommentItem.buildComment(text, ""), null);
        idle();
    }

    /**
     * Takes the next intent started through the application context off Robolectric's queue, so
     * each start is read once; null when none is waiting.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Listener that ignores both callbacks, for service calls whose outcome the test checks
     * another way.
     */
    static final SocializeListeners.SocializeClientListener NONE = new SocializeListeners.SocializeClientListener() {
        public void a() {
        }

        public void a(int status, ar entity) {
        }
    };

    /**
     * Under a fresh key the count starts at 0. The first click raises it to 1 and shows the like
     * drawable, and the second drops it back to 0 with the unlike drawable. The drawable check
     * reads the resource each icon was created from.
     */
    @Test
    public void tappingTheLikeButtonTogglesTheLikeAndItsCount() {
        UMLikeView like = new UMLikeView(activity);
        like.bindToService(key, UMLikeView.ImageType.IMAGE_HEART);
        idle();
        assertEquals("0", like.getText());
        like.performClick();
        idle();
        assertEquals("1", like.getText());
        assertEquals(R.drawable.like, shadowOf(like.getIconView().getDrawable()).getCreatedFromResId());
        like.performClick();
        idle();
        assertEquals("0", like.getText());
        assertEquals(R.drawable.unlike, shadowOf(like.getIconView().getDrawable()).getCreatedFromResId());
    }

    /**
     * Two comments are posted first, so the title reads 评论（2条）, the content shows the later one,
     * 'newest', and the poster's name shows as 游客. Tapping the content line opens CommentActivity.
     */
    @Test
    public void commentPreviewShowsTheCountAndNewestCommentAndOpensTheThread() {
        post("first");
        post("newest");
        MyCommentView panel = new MyCommentView(activity);
        panel.setComment(new ChatKeys.ChatKey("英雄", key));
        idle();
        assertEquals("评论（2条）", ((TextView) panel.findViewById(R.id.title)).getText().toString());
        assertEquals("游客", ((TextView) panel.findViewById(R.id.user_name)).getText().toString());
        TextView content = (TextView) panel.findViewById(R.id.content);
        assertEquals("newest", content.getText().toString());
        // Laid out at a phone's width, the preview gets the height its hosts give it: the line shows in full.
        panel.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        panel.layout(0, 0, panel.getMeasuredWidth(), panel.getMeasuredHeight());
        assertTrue("line height " + content.getHeight(), content.getHeight() >= content.getLineHeight());

        content.performClick();
        assertEquals(CommentActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Robolectric only records the start intent from openPlatformPage, so the page is built and
     * set up from that intent by hand; the listener may be null.
     */
    UMUserPlatformActivity openAccountPage(UMUserPlatformActivity.OnPlatformResult listener) {
        UMUserPlatformActivity.openPlatformPage(activity, listener);
        UMUserPlatformActivity page = Robolectric.buildActivity(UMUserPlatformActivity.class, nextStarted()).setup().get();
        idle();
        return page;
    }

    /**
     * Row 1 of the platform list is the SINA entry. Clicking its root hands SHARE_MEDIA.SINA and
     * the user to the listener, and the page finishes itself.
     */
    @Test
    public void choosingAPlatformSignsInAndHandsTheUserBack() {
        // Slots the listener fills: media first, then user.
        final Object[] result = new Object[2];
        UMUserPlatformActivity page = openAccountPage(new UMUserPlatformActivity.OnPlatformResult() {
            public void onResult(SHARE_MEDIA media, ap user) {
                result[0] = media;
                result[1] = user;
            }
        });
        UMUserPlatformActivity.PlatformItemView sina = (UMUserPlatformActivity.PlatformItemView) page.platformList.getChildAt(1);
        sina.root.performClick();
        idle();
        assertEquals(SHARE_MEDIA.SINA, result[0]);
        assertEquals("local_sina", ((ap) result[1]).f());
        assertEquals(SHARE_MEDIA.SINA, com.umeng.socialize.utils.j.b(activity));
        assertTrue(page.isFinishing());
    }

    /**
     * A call on the social service with SINA and the no-op listener runs before the page opens.
     * The last row of the platform list is the guest row, and clicking its root finishes the page.
     */
    @Test
    public void theGuestRowSignsTheUserOutToGuest() {
        UMUserPlatformActivity.getSocialService().b(activity, SHARE_MEDIA.SINA, NONE);
        idle();
        UMUserPlatformActivity page = openAccountPage(null);
        ((UMUserPlatformActivity.PlatformItemView) page.platformList.getChildAt(page.platformList.getChildCount() - 1)).root.performClick();
        idle();
        assertFalse(com.umeng.socialize.utils.j.c(activity));
        assertTrue(com.umeng.socialize.utils.j.e(activity));
        assertTrue(page.isFinishing());
    }

    /**
     * A handler is registered with the page's social service. onActivityResult, given that
     * handler's requestCode, must pass the very same Intent instance to it, which assertSame
     * checks.
     */
    @Test
    public void anSsoResultGoesToTheHandlerOfItsRequestCode() {
        UMUserPlatformActivity page = openAccountPage(null);
        final Intent[] got = new Intent[1];
        com.umeng.socialize.sso.t handler = new com.umeng.socialize.sso.t() {
            @Override
            public void a(int requestCode, int resultCode, Intent data) {
                got[0] = data;
            }
        };
        page.socialService.c().a(handler);
        Intent data = new Intent();
        page.onActivityResult(handler.requestCode, Activity.RESULT_OK, data);
        assertSame(data, got[0]);
    }

    /**
     * The page is opened with args from createPageArgs, as a caller would pass them. Sending '很好用'
     * adds exactly one row at the old end of the adapter, holding the text and the 'sent' state,
     * and clears the input.
     */
    @Test
    public void feedbackSentFromThePageShowsInTheConversation() {
        Intent intent = new Intent(activity, UMFBDialogActivity.class).putExtras(UMFBDialogActivity.createPageArgs("意见反馈"));
        UMFBDialogActivity page = Robolectric.buildActivity(UMFBDialogActivity.class, intent).setup().get();
        idle();
        int before = page.adapter.getCount();
        page.contentInput.setText("很好用");
        page.findViewById(R.id.fb_send_btn).performClick();
        idle();
        assertEquals(before + 1, page.adapter.getCount());
        com.umeng.fb.a.i reply = (com.umeng.fb.a.i) page.adapter.getItem(before);
        assertEquals("很好用", reply.g);
        assertEquals("sent", reply.l);
        assertEquals("", page.contentInput.getText().toString());
    }
}
