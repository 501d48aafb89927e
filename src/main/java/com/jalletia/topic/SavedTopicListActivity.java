/*
 * Shows saved topics in a paged list and opens a tapped one as a saved topic page. start stores a
 * topic type in the intent, and onCreate hands it (or "" when absent) to SavedTopicGridView.
 * onResume reloads the list each time the page returns to the front. Items come from
 * TopicDao.listTopicsByAuthor with the stored value, not from the reload query.
 */
package com.jalletia.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

import java.util.ArrayList;

public class SavedTopicListActivity extends MyPageActivity {
    public static void start(Context context, String pageTitle, String type) {
        Bundle args = createPageArgs(pageTitle);
        args.putString(AppUtil.getString2(R.string.topic_type), type);
        AppUtil.startActivity2(context, SavedTopicListActivity.class, args);
    }

    public static void start(Context context) {
        // The no-argument form titles the page with the my_saved string and passes an empty type.
        start(context, AppUtil.getString2(R.string.my_saved), "");
    }

    /**
     * topicType must not be null, since equals is called on it.
     */
    public static boolean isMySaved(String topicType) {
        return topicType.equals(AppUtil.getString2(R.string.my_saved));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras();
        gridView = new SavedTopicGridView(this);
        gridView.setTopicType(AppUtil.getBundleString(args, AppUtil.getString2(R.string.topic_type), ""));
        setContentView(gridView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume also follows onCreate, this performs the first load too and refreshes
        // the list after returning from a content page.
        gridView.initViews();
    }

    SavedTopicGridView gridView;

    public static class SavedTopicGridView extends DbTopicListAdapter {

        String topicType = "";
        public SavedTopicGridView(Context context) {
            super(context);
            setPageEnabled(true);
        }

        public void setTopicType(String topicType) {
            this.topicType = topicType;
        }

        public void initViews() {
            reload("");
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TopicListAdapter.TopicItem item = (TopicListAdapter.TopicItem)getItem(position);
            SavedTopicContentActivity.start(getContext(), item);
        }

        @Override
        public ArrayList<TopicListAdapter.TopicItem> loadItems(String sql) {
            return TopicDao.listTopicsByAuthor(topicType);
        }
    }

}
