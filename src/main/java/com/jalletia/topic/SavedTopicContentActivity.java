/*
 * Opens a saved topic from tbl_topic matched by the item's title and author, both quoted with
 * sqlQuote. The author is passed to startTopicActivityWithType alongside the title. Each returned
 * row is copied into the article by ArticleContent.fillFromCursor.
 */
package com.jalletia.topic;

import android.content.Context;
import android.database.Cursor;

import com.jalletia.util.MyDBManager;

public class SavedTopicContentActivity extends LocalTopicContentActivity {
    public static void start(Context context, TopicListAdapter.TopicItem topicItem) {
        String sql = String.format("select * from %s where title = %s and author = %s",
                "tbl_topic",
                MyDBManager.sqlQuote(topicItem.title),
                MyDBManager.sqlQuote(topicItem.author));
        startTopicActivityWithType(context, topicItem.title, topicItem.author, sql, SavedTopicContentActivity.class);
    }

    @Override
    protected void fillRecord(TopicContentFormatter.ArticleContent article, Cursor c) {
        article.fillFromCursor(c);
    }
}
