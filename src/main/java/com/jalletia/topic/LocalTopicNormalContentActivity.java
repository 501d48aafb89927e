/*
 * Opens a local_topic row chosen by type and title and maps its title and content into the
 * article. start builds the query with both values passed through sqlQuote and hands it to
 * startTopicActivityFull.
 */
package com.jalletia.topic;

import android.content.Context;
import android.database.Cursor;

import com.jalletia.util.MyDBManager;

public class LocalTopicNormalContentActivity extends LocalTopicContentActivity {
    public static void start(Context context, String type, String title) {
        // Defaults showOriginal to true.
        start(context, type, title, true);
    }

    public static void start(Context context, String type, String title, boolean showOriginal) {
        String sql = String.format("select * from local_topic where type = %s and title = %s",
                MyDBManager.sqlQuote(type),
                MyDBManager.sqlQuote(title));
        startTopicActivityFull(context, title, showOriginal, "", sql, LocalTopicNormalContentActivity.class);
    }

    @Override
    protected void fillRecord(TopicContentFormatter.ArticleContent article, Cursor c) {
        article.title = MyDBManager.getStringColumn(c, "title");
        article.content = MyDBManager.getStringColumn(c, "content");
        // The date is set to an empty string rather than read from the row.
        article.date = "";
    }
}
