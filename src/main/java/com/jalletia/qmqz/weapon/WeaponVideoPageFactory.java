/*
 * A tab view factory for the video page. Each createView builds a search result loader and a
 * search URL from a fixed prefix, a full-width space and the weapon's name, calls reload with that
 * URL and returns the loader as the tab's view.
 */
package com.jalletia.qmqz.weapon;

import android.view.View;

import com.jalletia.util.TabPanel;
import com.jalletia.video_topic.SKVideoTopicListActivity;

class WeaponVideoPageFactory implements TabPanel.ViewFactory {

    final WeaponViewPager pager;
    private final WeaponInfoActivity.WeaponData weaponInfo;

    WeaponVideoPageFactory(WeaponViewPager p, WeaponInfoActivity.WeaponData weaponData) {
        pager = p;
        weaponInfo = weaponData;
    }

    @Override
    public View createView() {
        SKVideoTopicListActivity.SearchResultLoader resultLoader = new SKVideoTopicListActivity.SearchResultLoader(pager.getContext());
        String link = SKVideoTopicListActivity.SearchResultLoader.buildSearchUrl("全民枪战　" + weaponInfo.name);
        resultLoader.reload(link);
        return resultLoader;
    }
}
