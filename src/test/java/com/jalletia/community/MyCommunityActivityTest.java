/*
 * Robolectric tests of MyCommunityActivity against the in-memory community. Each test signs a user
 * in, creates a fresh topic, posts twelve feeds to it, and opens the screen for that topic's name.
 * They check four things: the first page shows ten feeds and the rest arrive when the list is
 * scrolled to its end and goes idle; search narrows the list to the one matching feed; the two
 * configured buttons start the partner finder and the chat room with their data; and an unknown
 * topic leaves both the feed id and the list empty.
 */
package com.jalletia.community;

import static com.jalletia.community.CommunityTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.chat.ChatActivity;
import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.util.R;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Topic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCommunityActivityTest {
    Topic topic;

    @Before
    public void setUp() {
        init();
        login("poster");
        String name = unique("t");
        // The topic name is wrapped in '#'; open strips the marks again before passing the name to
        // the screen.
        topic = sdk().createTopic("#" + name + "#");
        for (int i = 0; i < 12; i++) {
            // Only feed 3 contains needle, so the search test expects exactly one hit. Twelve
            // feeds are more than the ten the first page shows.
            post(topic, "title " + i, i == 3 ? "needle in text" : "text number " + i);
        }
    }

    MyCommunityActivity open() {
        // Removes the leading and trailing '#', so #t1_5# gives t1_5.
        String name = topic.name.substring(1, topic.name.length() - 1);
        MyCommunityActivity activity = Robolectric.buildActivity(MyCommunityActivity.class,
                intent(MyCommunityActivity.class, MyCommunityActivity.createArguments("玩友圈",
                        MyCommunityFeedListLoader.FeedFindType.FETCH, name))).setup().get();
        // Lets the feed fetch the screen started finish before the tests read the list.
        idle();
        return activity;
    }

    @Test
    public void topicFeedsLoadAndTheNextPageComesAtTheListEnd() {
        MyCommunityActivity activity = open();
        assertEquals(topic.id, activity.feedId);
        assertEquals(10, activity.feedLoader.feedListView.getItemCount());

        ListView list = (ListView) activity.feedLoader.feedListView.findViewById(R.id.list);
        // Selecting the last row and then reporting SCROLL_STATE_IDLE to the list's scroll
        // listener is what brings in the next page.
        list.setSelection(list.getCount() - 1);
        idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle();
        assertEquals(12, activity.feedLoader.feedListView.getItemCount());
        // Item 11 is title 0, the first feed posted, so feeds are listed newest first.
        assertEquals("title 0", ((FeedItem) activity.feedLoader.feedListView.getItemAt(11)).customField);
    }

    @Test
    public void searchShowsTheMatchingFeeds() {
        MyCommunityActivity activity = open();
        EditText input = activity.searchInputer.getEditText();
        input.setText("needle");
        // Clicking edit_ok submits the text typed into the search field.
        activity.searchInputer.findViewById(R.id.edit_ok).performClick();
        idle();
        assertEquals(1, activity.feedLoader.feedListView.getItemCount());
        assertEquals("title 3", ((FeedItem) activity.feedLoader.feedListView.getItemAt(0)).customField);
    }

    @Test
    public void theButtonsOpenThePartnerFinderAndTheChatRoom() {
        String name = topic.name.substring(1, topic.name.length() - 1);
        Bundle args = MyCommunityActivity.createArguments("玩友圈", MyCommunityFeedListLoader.FeedFindType.FETCH, name);
        // The first label and key configure the chat button, and the second label and page data
        // configure the partner button; the assertions below tie each button to its target.
        MyCommunityActivity.putButtonArgs(args, "聊天", "room-1", "找战友", new SeekPartnerListActivity.PartnerPageData("seekpartner"));
        MyCommunityActivity activity = Robolectric.buildActivity(MyCommunityActivity.class,
                intent(MyCommunityActivity.class, args)).setup().get();
        Application app = RuntimeEnvironment.getApplication();

        // The partner button is found by its label, and the chat button below by its comment_reply
        // background.
        withText(activity.getWindow().getDecorView(), "找战友").performClick();
        Intent partner = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeekPartnerListActivity.class.getName(), partner.getComponent().getClassName());
        // The page data travels as a Serializable extra, under the key named by the activity_data
        // string.
        assertTrue(partner.getSerializableExtra(app.getString(R.string.activity_data)) instanceof SeekPartnerListActivity.PartnerPageData);

        withBackground(activity.getWindow().getDecorView(), R.drawable.comment_reply).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("room-1", chat.getStringExtra(app.getString(R.string.chat_key)));
    }

    static View withText(View root, String text) {
        // Depth-first search like withBackground, matching the whole text of any TextView, which
        // includes buttons.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aTopicThatDoesNotExistLoadsNothing() {
        // This topic is never created in the community, so the screen finds no match for its name.
        topic = new Topic();
        topic.name = "#" + unique("missing") + "#";
        MyCommunityActivity activity = open();
        // An empty feedId shows the lookup found no topic, and loading must have stopped rather
        // than stayed pending.
        assertEquals("", activity.feedId);
        assertEquals(0, activity.feedLoader.feedListView.getItemCount());
        assertTrue(!activity.feedLoader.isFeedLoading());
    }
}
