/*
 * Robolectric tests of saved articles: TopicDao.saveTopic stores ArticleContent objects, and the
 * screens must read them back from the database. The first test saves one article twice and then a
 * third time with another author. It checks that the saved list shows one row, opens that row,
 * checks the body in the web view and checks that the save button removes the topic. The second
 * test opens LocalTopicContentViewPagerActivity directly with a key list and a start index and
 * checks the page shown.
 */
package com.jalletia.topic;

import static com.jalletia.topic.TopicTestSupport.find;
import static com.jalletia.topic.TopicTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.jalletia.qmqz.TestDatabase;
import com.jalletia.util.MyDBManager;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedTopicListActivityTest
{
    @After
    public void closeDatabase()
    {
        MyDBManager.closeDatabase();
    }

    @Test
    public void savedArticleIsListedByTypeAndOpensFromTheDatabase() throws Exception
    {
        TestDatabase.importDatabase();
        Activity activity = TopicTestSupport.activity();
        TopicContentFormatter.ArticleContent article = new TopicContentFormatter.ArticleContent();
        article.title = "It's saved";
        // The title contains an apostrophe, so storing and reading it back must keep the quote for
        // the contains check below.
        article.date = "05-07";
        article.content = "<p>stored body</p>";
        TopicDao.saveTopic(article);
        // A repeated save of the same article must not add a second row, since the list count
        // below is 1.
        TopicDao.saveTopic(article);
        // With the author changed, this third save must stay out of the list the screen shows,
        // leaving the count at 1.
        article.author = "other";
        article.title = "Other type";
        TopicDao.saveTopic(article);

        SavedTopicListActivity.start(activity);
        SavedTopicListActivity list = Robolectric.buildActivity(SavedTopicListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        // The ListView is searched for inside gridView, and its adapter must hold exactly the one
        // listed article.
        assertEquals(1, find(list.gridView, android.widget.ListView.class).getAdapter().getCount());
        // Taps row 0 through the view's own onItemClick, with null views.
        list.gridView.onItemClick(null, null, 0, 0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        SavedTopicContentActivity content = Robolectric.buildActivity(SavedTopicContentActivity.class, opened).setup().get();
        idle();

        String html = shadowOf(find(content.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("It's saved") && html.contains("stored body"));
        // On a stored topic a click on the save item deletes it, so exists must be false
        // afterwards.
        content.saveItem.performClick();
        assertFalse(TopicDao.exists(content.topic));
    }

    @Test
    public void swipePagerShowsTheStoredArticleOfTheTappedKey() throws Exception
    {
        TestDatabase.importDatabase();
        Activity activity = TopicTestSupport.activity();
        TopicContentFormatter.ArticleContent article = new TopicContentFormatter.ArticleContent();
        article.title = "First";
        article.content = "<p>first body</p>";
        TopicDao.saveTopic(article);
        article.title = "Second";
        article.content = "<p>second body</p>";
        // Both saves reuse one ArticleContent object; only title and content differ between them.
        TopicDao.saveTopic(article);

        Intent intent = new Intent(activity, LocalTopicContentViewPagerActivity.class)
                .putExtra(activity.getString(com.jalletia.util.R.string.type), "")
                .putExtra(activity.getString(com.jalletia.util.R.string.activity_data),
                        new MyViewPagerActivity.ViewPagerData(new ArrayList<String>(Arrays.asList("First", "Second")), 1));
        LocalTopicContentViewPagerActivity pager = Robolectric.buildActivity(LocalTopicContentViewPagerActivity.class, intent).setup().get();
        idle();
        ViewPager view = find(pager.getWindow().getDecorView(), ViewPager.class);
        assertEquals(1, view.getCurrentItem());
        // The current page's web view is looked up in the pager's last child.
        String html = shadowOf(find(view.getChildAt(view.getChildCount() - 1), WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Second") && html.contains("second body"));
    }
}
