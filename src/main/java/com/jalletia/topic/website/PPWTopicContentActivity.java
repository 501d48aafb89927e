/*
 * Loads an article from a site page. Title and date come from div.main, and the body comes from
 * div.result after stripping padded spans and empty paragraphs and passing the new_d_bt and
 * more_tj_1 names to removeFromText. Displayed HTML goes through escapeHref, and link taps go to
 * PPWTopicUrlListener.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentFormatter;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PPWTopicContentActivity extends TopicContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWebListener(new PPWTopicUrlListener(this));
    }

    @Override
    public String processContent(String html) {
        return escapeHref(html);
    }

    @Override
    public TopicContentFormatter.ArticleContent loadTopic(String titleId, int loadType)
            throws Exception {
        TopicContentFormatter.ArticleContent article = new TopicContentFormatter.ArticleContent();
        Document document = new HtmlParser(titleId, true).getDocument();
        Element main = document.select("div.main").first();
        // If div.main is missing, main is null and the first select throws, which lands in the
        // catch with the page title.
        try {
            article.title = main.select("h1").first().text();
            article.date = main.select("span:contains(时间)").first().text();
        } catch (Exception e) {
            article.title = this.getPageTitle();
        }
        Element mContent = document.select("div.result").first();
        Elements gifs = mContent.select("span[style*=padding]");
        gifs.remove();
        article.content = mContent.html();
        // replaceAll takes a regex: a <p> followed only by whitespace and then </p> is dropped. So
        // "<p> </p>" disappears, but "<p>&nbsp;</p>" stays because the entity is not whitespace to
        // the regex.
        article.content = article.content.replaceAll("<p>[\\s]*</p>", "");
        article.content = removeFromText(article.content, "new_d_bt");
        article.content = removeFromText(article.content, "more_tj_1");
        return article;
    }
}
