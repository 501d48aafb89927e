/*
 * On click, starts SeekPartnerListActivity with arguments built from the bundle given at
 * construction: the button name stored under SEEKPARTNER_BTN_NAME_KEY and the page data stored
 * under SEEKPARTNER_PARAM_KEY.
 */
package com.jalletia.community;

import android.os.Bundle;
import android.view.View;

import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.util.AppUtil;

/**
 * Opens the partner finder with the page data and button label the page was given.
 */
class SeekPartnerClickListener implements View.OnClickListener {
    final MyCommunityActivity activity;
    private final Bundle args;

    SeekPartnerClickListener(MyCommunityActivity activity, Bundle args) {
        this.activity = activity;
        this.args = args;
    }

    @Override
    public void onClick(View v) {
        // The bundle is read only at click time. Both keys are expected to be present then, and
        // the stored serializable must be a PartnerPageData for the cast to succeed.
        AppUtil.startActivity2(activity, SeekPartnerListActivity.class, SeekPartnerListActivity.createArguments(
                args.getString(MyCommunityActivity.SEEKPARTNER_BTN_NAME_KEY),
                (SeekPartnerListActivity.PartnerPageData) args.getSerializable(MyCommunityActivity.SEEKPARTNER_PARAM_KEY)));
    }
}
