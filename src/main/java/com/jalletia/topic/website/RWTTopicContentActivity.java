/*
 * Loads an article from a site page. Title and date come from header.entry-header. The body comes
 * from div.entry-content after removing hidden paragraphs, iframes and one specific image, and
 * then its embedded video blocks are swapped for player nodes built by VideoTopicContentActivity.
 * Displayed HTML goes through escapeHref, and link taps go to RWTTopicUrlListener.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentFormatter;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.TextUtil;
import com.jalletia.video_topic.VideoTopicContentActivity;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RWTTopicContentActivity extends TopicContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWebListener(new RWTTopicUrlListener(this));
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
        Element mainInfo = document.select("header.entry-header").first();
        try {
            article.title = mainInfo.select("h1").first().text();
            article.date = mainInfo.select("div.entry-meta").first().text();
            // The cut runs only when 标签 is present; otherwise the whole entry-meta text becomes
            // the date.
            if (article.date.contains("标签")) {
                article.date = TextUtil.substringBefore(article.date, "标签");
            }
        } catch (Exception e) {
            article.title = this.getPageTitle();
        }
        Element content = document.select("div.entry-content").first();
        // These nodes are removed before extractBody runs, so they never reach the video
        // replacement or fitIframes.
        Elements ads = content.select("p.hiddenContent, iframe, img.wp-image-13713");
        if (ads != null)
            ads.remove();
        article.content = extractBody(content);
        // Removes the "&gt;&gt;" marker using removeFromText.
        article.content = this.removeFromText(article.content, "&gt;&gt;");
        return article;
    }

    // replaces the embedded video blocks with player nodes
    protected String extractBody(Element content) {
        // body is a string snapshot. Each video block is found by its outerHtml text and replaced
        // with the player's outerHtml, while content itself is left unchanged.
        String body = content.html();
        for (Element node : content.select("div.youku_video")) {
            String id = node.attr("id");
            // The div's id attribute serves as the video id for a TYPE_YOUKU player.
            Element yokuNode = VideoTopicContentActivity.buildPlayer(
                    VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, id);
            body = body.replace(node.outerHtml(), yokuNode.outerHtml());
        }

        for (Element node : content.select("div.appgameqqvideo")) {
            // The video id is the text between "vid=" and "&amp" in the block's HTML, a Tencent id.
            String vid = TextUtil.substringBetween(node.html(), "vid=", "&amp");
            Element yokuNode = VideoTopicContentActivity.buildPlayer(
                    VideoTopicContentActivity.VideoNodeType.TYPE_TENCENT, vid);
            body = body.replace(node.outerHtml(), yokuNode.outerHtml());
        }

        // fitIframes receives the activity as context along with the rewritten body, and its
        // result becomes the article content.
        return TextUtil.fitIframes(this, body);
    }
}
