/*
 * Entry screen that requires exit confirmation on back and runs ActivityHelper.initApp with its
 * AdConfig before the base onCreate.
 */
package com.jalletia.activity;

import android.os.Bundle;

public class MyMainActivity extends MyDoubleKeyBackActivity {

    ActivityHelper.AdConfig launchConfig;

    public MyMainActivity(ActivityHelper.AdConfig launchConfig) {
        this.launchConfig = launchConfig;
        setConfirmExit(true);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Runs before super.onCreate, so before the overlay holder is registered and before the
        // page title is read.
        ActivityHelper.initApp(this, launchConfig);
        super.onCreate(savedInstanceState);
    }

    


}
