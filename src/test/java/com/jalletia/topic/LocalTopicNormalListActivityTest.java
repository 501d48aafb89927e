/*
 * Robolectric test of the local chapter screens. Two local_topic rows of different types are
 * inserted, LocalTopicNormalListActivity is started for type book, and its grid must list only the
 * matching row. Tapping that row starts LocalTopicNormalContentActivity, whose web view must show
 * the chapter title and body. Each started intent is read from the shadow of the previous activity
 * and then built by hand with Robolectric.
 */
package com.jalletia.topic;

import static com.jalletia.topic.TopicTestSupport.find;
import static com.jalletia.topic.TopicTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.GridView;

import com.jalletia.qmqz.TestDatabase;
import com.jalletia.util.MyDBManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalTopicNormalListActivityTest
{
    /**
     * Closes the database held by MyDBManager after each test, whether it passed or failed.
     */
    @After
    public void closeDatabase()
    {
        MyDBManager.closeDatabase();
    }

    @Test
    public void chapterGridOfATypeOpensTheChapterText() throws Exception
    {
        TestDatabase.importDatabase();
        TestDatabase.insert("local_topic", "type, title, content", "book", "Chapter 1", "<p>chapter text</p>");
        // A row of another type, which the grid must leave out.
        TestDatabase.insert("local_topic", "type, title, content", "other", "Elsewhere", "x");
        Activity activity = TopicTestSupport.activity();

        // The count check below depends only on the type matching book; the other arguments are
        // passed as given.
        LocalTopicNormalListActivity.start(activity, "Book", "book", 2);
        LocalTopicNormalListActivity list = Robolectric.buildActivity(LocalTopicNormalListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        GridView grid = find(list.getWindow().getDecorView(), GridView.class);
        assertEquals(1, grid.getAdapter().getCount());
        // Position 0 is the only row; a null view is enough to reach the grid's item click
        // listener.
        grid.performItemClick(null, 0, 0);
        LocalTopicNormalContentActivity chapter = Robolectric.buildActivity(LocalTopicNormalContentActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        idle();

        // The chapter HTML is read from the last loadDataWithBaseURL call the shadow recorded.
        String html = shadowOf(find(chapter.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Chapter 1") && html.contains("chapter text"));
    }
}
