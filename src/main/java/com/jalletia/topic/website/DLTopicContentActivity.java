/*
 * Loads one article page from a site and maps it into ArticleContent. The title comes from
 * getPageTitle in both branches, the date from the header div whose text contains 时间, and the body
 * from div.module-cont. Displayed content goes through escapeHref, and link taps go to
 * DLTopicUrlListener.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentFormatter;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class DLTopicContentActivity extends TopicContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWebListener(new DLTopicUrlListener(this));
    }

    @Override
    public String processContent(String html) {
        return escapeHref(html);
    }

    @Override
    public TopicContentFormatter.ArticleContent loadTopic(String titleId, int loadType)
            throws Exception {
        TopicContentFormatter.ArticleContent article = new TopicContentFormatter.ArticleContent();
        Document document = new HtmlParser(titleId).getDocument();
        try {
            article.title = this.getPageTitle();
            // If no such div exists, first() returns null and text() throws; the catch then leaves
            // the date as EMPTY.
            article.date = document.select("div.module-head > div:contains(时间)").first().text();
        } catch (Exception e) {
            article.title = this.getPageTitle();
        }
        Element content = document.select("div.module-cont").first();
        article.content = content.html();

        return article;
    }
}
