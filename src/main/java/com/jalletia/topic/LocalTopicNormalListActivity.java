/*
 * Lists the local_topic rows of one type in a text grid and opens a tapped entry as a local topic
 * page. start stores the type under the id string key and the column count under COLUMN_NUM_KEY,
 * and onCreate reads both back. LocalTopicGridView then queries the rows and maps them through
 * TitleCursorMapper. A tap rebuilds the same type-and-title query that
 * LocalTopicNormalContentActivity.start uses.
 */
package com.jalletia.topic;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;

public class LocalTopicNormalListActivity extends MyPageActivity {
    public static void start(Context context, String pageTitle, String type, int columneNum) {
        Bundle args = createPageArgs(pageTitle);
        args.putString(AppUtil.getString2(R.string.id), type);
        args.putInt(COLUMN_NUM_KEY, columneNum);
        AppUtil.startActivity2(context, LocalTopicNormalListActivity.class, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras();
        String type = args.getString(AppUtil.getString2(R.string.id));
        // Bundle.getInt returns 0 when the key is absent, so callers should go through start to
        // get a real column count.
        int columnNum = args.getInt(COLUMN_NUM_KEY);
        LocalTopicGridView loader = new LocalTopicGridView(this);
        loader.loadTopics(type, columnNum);
        setContentView(loader);
    }

    public static final String COLUMN_NUM_KEY = "column_num";

    public static class LocalTopicGridView extends TextViewGridView {
        public LocalTopicGridView(Context context) {
            super(context);
        }

        public LocalTopicGridView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onItemClick(View view, int position, TextViewGridView.TextItem item) {
            Bundle args = LocalTopicNormalContentActivity.newArguments(
                    item.title,
                    String.format("select * from local_topic where type = %s and title = %s",
                            MyDBManager.sqlQuote(item.type),
                            MyDBManager.sqlQuote(item.title)));
            AppUtil.startActivity2(getContext(), LocalTopicNormalContentActivity.class, args);
        }

        /**
         * The type is quoted for the query and also passed to the mapper, together with this grid
         * view.
         */
        public void loadTopics(String type, int columnNum) {
            loadItems("select * from local_topic where type = " + MyDBManager.sqlQuote(type),
                    columnNum,
                    new TitleCursorMapper(this, type));
        }
    }
}
