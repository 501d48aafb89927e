package com.jalletia.util;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;

public abstract class IconTextListActivity extends MyPageActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The activity expects an IconListItem under the activity_data key, normally put there by
        // createArguments. If it is missing, item.items throws a NullPointerException.
        IconListView.IconListItem item = (IconListView.IconListItem) getIntent().getSerializableExtra(AppUtil.getString(R.string.activity_data));
        
        IconListView myPageFrame = initPageFrame();
        myPageFrame.setItems(item.items);
        setContentView(myPageFrame);
    }
    
    public abstract IconListView initPageFrame();
    
    /**
     * The context parameter is not used.
     */
    public static Bundle createArguments(Context context, String pageTitle, IconListView.IconListItem item) {
        Bundle data = MyPageActivity.createPageArgs(pageTitle);
        data.putSerializable(AppUtil.getString(R.string.activity_data), item);
        return data;
    }
}
