/*
 * Paged topic list for one site. The adapter fetches a list page, turns each li of ul.de-review
 * into a TopicItem, and follows the 下一页 link for the next request. pageUrl carries the next page's
 * address between calls, so requests must run in page order starting at 0. Tapping an item opens
 * DLTopicContentActivity with the item's title and stored link.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DLTopicListActivity extends TopicListActivity {

    @Override
    public TopicListAdapter initPageFrame() {
        return new DLTopicListAdapter(this);
    }

    public static class DLTopicListAdapter extends TopicListAdapter {
        /**
         * Address that the next requestData call fetches; the url argument is read only when the
         * page index is 0.
         */
        String pageUrl;

        public DLTopicListAdapter(Context context) {
            super(context);
            setUseBriefContainer(true);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TopicItem item = (TopicItem) getItem(position);
            DLTopicContentActivity.startTopicActivity(getContext(), item.title, item.content,
                    DLTopicContentActivity.class);
        }

        @Override
        public Object requestData(String url, int currentPage) {
            if (currentPage == 0) {
                pageUrl = url;
            }
            Document document = new HtmlParser(pageUrl).getDocument();
            // If the page has no ul.de-review, first() returns null and the chained select throws,
            // so the request fails rather than returning an empty list.
            Elements list = document.select("ul.de-review").first().select("li");
            ArrayList<Object> topicItems = new ArrayList<Object>();
            for (Element node : list) {
                TopicItem item = parseItem(node);
                if (item != null) {
                    topicItems.add(item);
                }
            }

            // With no usable next link, pageUrl keeps its old value and setNoMorePages is called.
            Element nextPage = document.select("a:contains(下一页)").first();
            if (nextPage != null && nextPage.hasAttr("href")) {
                pageUrl = nextPage.attr("href");
            } else {
                this.setNoMorePages();
            }
            return topicItems;
        }

        /**
         * Returns null when the li has no link, and the caller then drops it. A missing span only
         * leaves date unset.
         */
        TopicItem parseItem(Element node) {
            TopicItem item = new TopicItem();
            try {
                Element link = node.select("a").first();
                item.content = link.attr("href");
                item.title = link.text();
            } catch (Exception e) {
                return null;
            }
            try {
                item.date = node.select("span").first().text();
            } catch (Exception e) {
            }
            return item;
        }
    }
}
