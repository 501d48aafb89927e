/*
 * Base for topic pages whose article comes from the local database. The URL argument slot carries
 * an SQL query. loadTopic runs that query through MyDBManager.queryForEach with a callback that
 * holds this activity and an empty article. Subclasses define fillRecord to copy a cursor row into
 * that article, and processContent returns the content unchanged.
 */
package com.jalletia.topic;

import android.database.Cursor;
import android.os.Bundle;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;

public abstract class LocalTopicContentActivity extends TopicContentActivity {
    /**
     * The SQL is stored under the same url key the page arguments use for an address.
     */
    public static Bundle newArguments(String title, String sql) {
        Bundle args = TopicContentActivity.createPageArgs(title);
        args.putString(AppUtil.getString2(R.string.url), sql);
        return args;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the layout through initLayout with true, then attaches a LocalContentUrlFilter
        // as the web listener.
        super.initLayout(savedInstanceState, true);
        setWebListener(new LocalContentUrlFilter(this));
    }

    @Override
    public String processContent(String content) {
        return content;
    }

    protected abstract void fillRecord(TopicContentFormatter.ArticleContent article, Cursor c);

    @Override
    public TopicContentFormatter.ArticleContent loadTopic(String sql, int articleId) throws Exception {
        TopicContentFormatter.ArticleContent article = new TopicContentFormatter.ArticleContent();
        MyDBManager.queryForEach(sql, new LocalContentCursorCallback(this, article));
        return article;
    }

}
