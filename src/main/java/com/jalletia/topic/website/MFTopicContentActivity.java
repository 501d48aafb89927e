/*
 * Loads an article from a site page parsed through HtmlParser's two-argument form. Title and date
 * come from div.publicTitle, and the body comes from div.article-conts after removing elements
 * whose text contains 礼包福利群. processContent returns the HTML unchanged, whereas the DL, PPW and
 * RWT content activities pass it through escapeHref.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentFormatter;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MFTopicContentActivity extends TopicContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWebListener(new MFTopicUrlListener(this));
    }

    @Override
    public String processContent(String html) {
        return html;
    }

    @Override
        public TopicContentFormatter.ArticleContent loadTopic(String titleId, int loadType)
                throws Exception {
            TopicContentFormatter.ArticleContent article = new TopicContentFormatter.ArticleContent();
            Document document = new HtmlParser(titleId, true).getDocument();
            Element publicTitle = document.select("div.publicTitle").first();
    
            try {
                article.title = publicTitle.select("h1").first().text();
                // A missing h1 or date span throws and falls back to the page title. If the h1
                // succeeded but the date failed, title is still reset to the page title.
                article.date = publicTitle.select("span:contains(时间)").first().text();
            } catch (Exception e) {
                article.title = this.getPageTitle();
            }
            Element content = document.select("div.article-conts").first();
            Elements pros = content.select(":contains(礼包福利群)");
            if (pros != null)
                pros.remove();
            article.content = content.html();
            return article;
        }
}
