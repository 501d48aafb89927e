/*
 * Search results for one site. buildSearchUrl puts the UTF-8 encoded keyword into a fixed search
 * address. requestData appends a 1-based page parameter, parses each div.list_content under
 * div.news into a TopicItem, and stops paging once the page count read on the first request is
 * reached. Tapping a result opens PPWTopicContentActivity with its title and absolute link.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.TextUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PPWTopicSearchActivity extends TopicSearchActivity {

    @Override
    public SearchResultList initPageFrame() {
        return new PPWTopicSearchAdapter(this);
    }

    public static class PPWTopicSearchAdapter extends SearchResultList {
        /**
         * Set only on request 0, from the number of links in div.yellow, and kept for later
         * requests.
         */
        int totalPages;
        public PPWTopicSearchAdapter(Context context) {
            super(context);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TopicItem item = (TopicItem) getItem(position);
            PPWTopicContentActivity.startTopicActivity(getContext(), item.title, item.content,
                    PPWTopicContentActivity.class);
        }

        @Override
        public Object requestData(String url, int currentPage) {
            // currentPage is 0-based while the site's page parameter is 1-based, so request 0
            // fetches page=1.
            url = String.format("%s&page=%d", url, currentPage + 1);
            
            ArrayList<Object> topicItems = new ArrayList<Object>();
            
            Document document = new HtmlParser(url).getDocument();
            Elements items = document.select("div.news div.list_content");
            int resultCount = items.size();
            for (int i = 0; i < resultCount; i++) {
                Element node = items.get(i);
                TopicItem item = parseItem(node);
                if (item != null) {
                    topicItems.add(item);
                }
            }

            if (currentPage == 0) {
                Elements gifs = document.select("div.yellow > a[href]");
                // If the first page has no such links, totalPages is 0, and the check below ends
                // paging after that first page.
                totalPages = gifs.size();
            }
            // Example: with totalPages 3, setNoMorePages is called on request index 2, which fetches
            // page=3.
            if (totalPages <= currentPage + 1) {
                this.setNoMorePages();
            }

            return topicItems;
        }

        TopicItem parseItem(Element node) {
            TopicItem item = new TopicItem();

            // A missing h2 link or div.list_zi2 throws and fails the whole request; only the date
            // is optional.
            Element link = node.select("h2 > a[title]").first();
            item.title = link.text();
            // The href is treated as relative and joined to a fixed site root, forming the link
            // that content holds for the content activity.
            item.content = "http://www.pipaw.com/" + link.attr("href");
            item.imageUrl = findFirstImageSrc(node);
            item.brief = node.select("div.list_zi2").first().text().replace("查看全文", "");
            Element dateNode = node.select("span.ha2_1").first();
            if (dateNode != null)
                item.date = dateNode.text();
            return item;
        }

        @Override
        public String buildSearchUrl(String keyword) {
            return String.format("http://www.pipaw.com/qmqz/search.html?keyword=%s",
                    TextUtil.encodeUrlUtf8(keyword));
        }
    }
}
