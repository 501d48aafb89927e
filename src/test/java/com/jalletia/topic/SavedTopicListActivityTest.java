package com.jalletia.topic;

import static com.jalletia.topic.TopicTestSupport.find;
import static com.jalletia.topic.TopicTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.jalletia.qmqz.TestDatabase;
import com.jalletia.util.MyDBManager;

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
        article.date = "05-07";
        article.content = "<p>stored body</p>";
        TopicDao.saveTopic(article);
        TopicDao.saveTopic(article);
        article.author = "other";
        article.title = "Other type";
        TopicDao.saveTopic(article);

        SavedTopicListActivity.start(activity);
        SavedTopicListActivity list = Robolectric.buildActivity(SavedTopicListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(1, find(list.gridView, android.widget.ListView.class).getAdapter().getCount());
        list.gridView.onItemClick(null, null, 0, 0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        SavedTopicContentActivity content = Robolectric.buildActivity(SavedTopicContentActivity.class, opened).setup().get();
        idle();

        String html = shadowOf(find(content.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("It's saved") && html.contains("stored body"));
        content.saveItem.performClick();
        assertFalse(TopicDao.exists(content.topic));
    }
}
