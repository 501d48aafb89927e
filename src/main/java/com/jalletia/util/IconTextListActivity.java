package com.jalletia.util;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;

public abstract class IconTextListActivity extends MyPageActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The activity expects an IconTextItemList under the activity_data key, normally put there by
        // createArguments. If it is missing, item.items throws a NullPointerException.
        IconTextListView.IconTextItemList item = (IconTextListView.IconTextItemList) getIntent().getSerializableExtra(AppUtil.getString2(R.string.activity_data));
        
        IconTextListView myPageFrame = initPageFrame();
        myPageFrame.setItems(item.items);
        setContentView(myPageFrame);
    }
    
    public abstract IconTextListView initPageFrame();
    
    /**
     * The context parameter is not used.
     */
    public static Bundle createArguments(Context context, String pageTitle, IconTextListView.IconTextItemList item) {
        Bundle data = MyPageActivity.createPageArgs(pageTitle);
        data.putSerializable(AppUtil.getString2(R.string.activity_data), item);
        return data;
    }
}
