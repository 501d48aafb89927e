/*
 * Paged text list of a site's topics. Each li in dl.hd_list becomes a TopicItem with a link, a
 * title cut after 】 when the title contains one, and a date from its i element; pageUrl carries
 * the 下一页 link between requests. Tapping an item starts RWTTopicContentActivity with the title
 * arguments plus the link under the url string-resource key. isAppgameUrl tests whether a URL
 * contains a fixed domain fragment.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;
import com.jalletia.util.TextUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RWTTopicListActivity extends TopicListActivity {

    @Override
    public TopicListAdapter initPageFrame() {
        return new RWTTopicListAdapter(this);
    }

    public static class RWTTopicListAdapter extends TopicListAdapter {
        String pageUrl;

        public RWTTopicListAdapter(Context context) {
            super(context);
            setUseBriefContainer(true);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TopicItem item = (TopicItem) this.getItem(position);
            Bundle bundle = RWTTopicContentActivity.createPageArgs(item.title);
            bundle.putString(AppUtil.getString2(R.string.url), item.content);
            AppUtil.startActivity2(this.getContext(), RWTTopicContentActivity.class, bundle);
        }

        @Override
        public Object requestData(String url, int currentPage) {
            // Page 0 resets pageUrl to the passed url; later pages ignore url and use the stored
            // next link.
            if (currentPage == 0) {
                pageUrl = url;
            }
            ArrayList<Object> topicItems = new ArrayList<Object>();
            Document document = new HtmlParser(pageUrl).getDocument();
            Elements list = document.select("dl.hd_list li");
            int len = list.size();
            for (int i = 0; i < len; i++) {
                Element node = list.get(i);
                TopicListAdapter.TopicItem item = parseItem(node);
                topicItems.add(item);
            }
            Element nextPage = document.select("a:contains(下一页)").first();
            // Here an anchor is enough to continue: its href is stored without the hasAttr check
            // that the grid adapter makes.
            if (nextPage == null) {
                this.setNoMorePages();
            } else {
                pageUrl = nextPage.attr("href");
            }
            return topicItems;
        }

        TopicItem parseItem(Element node) {
            TopicItem item = new TopicItem();
            Element link = node.select("a").first();
            item.content = link.attr("href");
            item.title = link.text();
            // Example: "【Guide】Boss tips" becomes "Boss tips"; titles without 】 stay as they are.
            if (item.title.contains("】")) {
                item.title = TextUtil.substringAfter(item.title, "】");
            }

            // The date is optional: with no i element, date keeps whatever TopicItem set.
            Element dateNode = node.select("i").first();
            if (dateNode != null)
                item.date = dateNode.text();
            return item;
        }

        public static boolean isAppgameUrl(String url) {
            // This is a substring match, so any address containing the fragment counts; a null url
            // throws.
            return url.contains(".appgame.com");
        }
    }
}
