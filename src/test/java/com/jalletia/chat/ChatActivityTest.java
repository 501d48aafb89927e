/*
 * Drives the chat screen under Robolectric against comments stored under a fresh per-test key.
 * post() writes a comment through CommentFetcher and drains the main looper, and openChat() builds
 * ChatActivity with that key in its extras and drains again, so the first page is loaded before
 * any assertion. The tests check newest-first ordering, loading the next page at the end of the
 * list, paging past a malformed comment, recovery after a failed fetch, the per-item comment icon
 * and the header tip. idle() follows each step whose result arrives through posted work.
 */
package com.jalletia.chat;

import static com.jalletia.topic.TopicTestSupport.idle;
import static com.jalletia.topic.TopicTestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.base.AppHelper;
import com.jalletia.umeng.CommentFetcher;
import com.jalletia.umeng.UMCmtIconView;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * Unique comment key for each test, so comments posted in one test never show up in another
     * test's chat.
     */
    String key;

    @Before
    public void setUp() {
        AppHelper.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // The nanoTime suffix gives each run its own key, even when tests share the same storage.
        key = "chat_" + System.nanoTime();
    }

    void post(String text) {
        // Posts with no listener; the second argument of buildComment is left empty, and the
        // caller sees the result only after idle().
        new CommentFetcher(RuntimeEnvironment.getApplication(), key).postComment(CommentItem.buildComment(text, ""), null);
        idle();
    }

    ChatActivity openChat() {
        Bundle extras = ChatActivity.createPageArgs("水区");
        // The chat's comment key travels in the extras under the string that R.string.id resolves
        // to.
        extras.putString(AppUtil.getString2(R.string.id), key);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtras(extras);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Draining the looper here lets the first page arrive before the caller inspects the list.
        idle();
        return activity;
    }

    @Test
    public void chatRoomShowsItsCommentsAndPostsANewOne() {
        post("first");
        post("second");
        ChatActivity activity = openChat();
        ChatView view = activity.chatView;
        assertEquals(2, view.listView.getItemCount());
        // The list is newest first: "second" was posted last, so it sits at index 0, and the
        // posted text is read back through getTime().
        assertEquals("second", ((CommentItem) view.listView.getItemAt(0)).getTime());
        // The title is the page title followed by the shown count and the total, here 2 of 2.
        assertEquals("水区 ( 2 / 2 ) ", view.page.getTitle());

        com.umeng.socialize.utils.j.a(activity, true);
        view.inputEditText.setText("hello");
        // Sending through the real button: after idle the new comment is prepended, making 3, the
        // input is cleared and a toast confirms.
        activity.findViewById(R.id.btn_send).performClick();
        idle();
        assertEquals(3, view.listView.getItemCount());
        CommentItem sent = (CommentItem) view.listView.getItemAt(0);
        assertEquals("hello", sent.getTime());
        // A comment sent from the chat screen carries the guest name "游客".
        assertEquals("游客", sent.getName());
        assertEquals("", view.inputEditText.getText().toString());
        assertEquals("发送成功", toastText());
    }

    @Test
    public void theNextPageLoadsAtTheEndOfTheList() {
        // 25 comments is more than the 20 that the first page shows, so the remaining 5 need a
        // second load.
        for (int i = 0; i < 25; i++) {
            post("c" + i);
        }
        ChatView view = openChat().chatView;
        assertEquals(20, view.listView.getItemCount());
        ListView list = (ListView) view.listView.findViewById(R.id.list);
        // Selecting the last row and then firing an idle scroll state straight at the list's
        // scroll listener simulates reaching the end, which starts the next page load.
        list.setSelection(list.getCount() - 1);
        idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle();
        assertEquals(25, view.listView.getItemCount());
        // All 25 are listed after the second page, and the oldest, c0, is last at index 24.
        assertEquals("c0", ((CommentItem) view.listView.getItemAt(24)).getTime());
    }

    @Test
    public void aCommentWhoseTextIsNotJsonDoesNotStopPaging() {
        for (int i = 0; i < 5; i++) {
            post("c" + i);
        }
        // A comment whose content is a truncated JSON fragment, stored after c0–c4 and before the
        // rest.
        com.umeng.socialize.bean.UMComment broken = new com.umeng.socialize.bean.UMComment();
        broken.a = "{\"reply\":";
        new CommentFetcher(RuntimeEnvironment.getApplication(), key).postComment(broken, null);
        // 19 more comments make 25 stored, including the broken one, so the second page has to
        // read past it.
        for (int i = 5; i < 24; i++) {
            post("c" + i);
        }
        ChatView view = openChat().chatView;
        ListView list = (ListView) view.listView.findViewById(R.id.list);
        list.setSelection(list.getCount() - 1);
        idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle();
        // Finding c0 at the end of the list shows that paging continued past the malformed entry.
        assertEquals("c0", ((CommentItem) view.listView.getItemAt(view.listView.getItemCount() - 1)).getTime());
    }

    @Test
    public void aFailedFetchDoesNotBlockTheNextLoad() {
        post("a");
        ChatView view = openChat().chatView;
        // refresh() starts a load; a failure result fed directly to a new ChatLoadCallback must
        // still clear the busy flag and hide the loading bar.
        view.refresh();
        new ChatLoadCallback(view).onResult(false, null, 0);
        assertFalse(view.isBusy());
        assertEquals(View.GONE, view.loadingBar.getVisibility());
    }

    @Test
    public void anItemsCommentIconShowsItsCountAndOpensItsThread() {
        post("a");
        post("b");
        UMCmtIconView icon = new UMCmtIconView(AppHelper.getActivity());
        // The icon is bound to a key with a title and the test's comment key; after idle it shows
        // the count of the two posted comments.
        icon.setItem(new ChatKeys.ChatKey("英雄", key));
        idle();
        assertEquals("2", icon.getText());

        icon.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), started.getComponent().getClassName());
        // Building CommentActivity from the captured intent shows the same two comments under the
        // icon's title.
        CommentActivity page = Robolectric.buildActivity(CommentActivity.class, started).setup().get();
        idle();
        assertEquals(2, page.chatView.listView.getItemCount());
        assertEquals("英雄 ( 2 / 2 ) ", page.chatView.page.getTitle());
    }

    @Test
    public void theOnlineTipShowsAboveTheChat() {
        // tip_msg is set back to null in finally, so chats opened later are built without this
        // header.
        com.umeng.analytics.f.setConfigParam("tip_msg", "今晚维护");
        try {
            TextView tip = (TextView) openChat().chatView.listView.getHeaderView();
            assertEquals("今晚维护", tip.getText().toString());
        } finally {
            com.umeng.analytics.f.setConfigParam("tip_msg", null);
        }
    }
}
