/*
 * Shows a gift list loaded from a URL passed in the intent. A GiftListLoader, padded by 10dp,
 * becomes the whole content view. The key of the intent extra is itself read from a string
 * resource.
 */
package com.jalletia.topic;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

public class BDGiftListActivity extends MyPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(AppUtil.getString2(R.string.url));

        GiftListLoader loader = new GiftListLoader(this);
        loader.reload(url);

        int spacing = AppUtil.getDimensionPixelSize2(R.dimen.dp10);
        loader.setPadding(spacing, spacing, spacing, spacing);
        setContentView(loader);
    }
}
