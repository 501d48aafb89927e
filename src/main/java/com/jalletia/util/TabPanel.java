/*
 * Vertical layout that holds a radio-button tab bar and one content view, which is rebuilt on
 * every tab switch. A TabList model holds TabItems, each with a title and a ViewFactory. setModel
 * numbers the items, creates one button per item tagged with its index, and shows the first tab.
 * Checking a button calls showTab through TabCheckListener, which removes the old content, creates
 * a fresh view from the factory, wraps it in a ScrollView if the item is scrollable, and inserts
 * it above or below the bar.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jalletia.umeng.XiaomiPrefs;

import java.util.ArrayList;

/**
 * 用选项卡切换多个视图
 */
public class TabPanel extends LinearLayout
{
    /**
     * Bar height in pixels, read once when the class loads.
     */
    static final int TAB_BAR_HEIGHT = AppUtil.getDimensionPixelSize2(R.dimen.dp35);

    public static interface ViewFactory
    {
        View createView();
    }

    public static class TabList
    {
        ArrayList<TabItem> items = new ArrayList<TabPanel.TabItem>();

        protected TabItem createItem(boolean ifXiaomi, String title,
                boolean scrollable, ViewFactory f)
        {
            TabItem item = null;
            {
                // When XiaomiPrefs.refreshXiaomiFlag() is true, items flagged ifXiaomi are skipped
                // by returning null. Items that are not flagged are always created.
                if (!ifXiaomi || !XiaomiPrefs.refreshXiaomiFlag())
                {
                    item = new TabItem(title, f);
                    item.scrollable = scrollable;
                }
            }
            return item;
        }

        public void addItem(boolean ifXiaomi, String title, ViewFactory f)
        {
            TabItem item = createItem(ifXiaomi, title, false, f);
            // Null items are not added, so excluded items leave no gap and the indexes assigned in
            // setModel stay contiguous.
            if (item != null)
                items.add(item);
        }

        public void addScrollItem(boolean ifXiaomi, String title, ViewFactory f)
        {
            TabItem item = createItem(ifXiaomi, title, true, f);
            if (item != null)
                items.add(item);
        }
    }

    public static class TabItem
    {
        public TabItem(String title, ViewFactory f)
        {
            this.title = title;
            viewFactory = f;
        }

        String title;
        /**
         * setModel sets this to the item's position in the list, and the same value becomes the
         * button tag.
         */
        int index;
        ViewFactory viewFactory;
        boolean scrollable = false;
    }

    private FlowRadioGroup tabGroup;
    TabList model;
    View currentView = null;
    /**
     * Zero height with weight 1 makes the content fill whatever space the tab bar leaves.
     */
    LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
    boolean tabBarBottom;

    public TabPanel(Context context, boolean tabBarBottom)
    {
        super(context);
        this.tabBarBottom = tabBarBottom;
        this.setOrientation(VERTICAL);

        tabGroup = (FlowRadioGroup) AppUtil.inflateView(R.layout.main_tab_view);
        addView(tabGroup, ViewGroup.LayoutParams.MATCH_PARENT, TAB_BAR_HEIGHT);
    }

    private MyRadioButton createTabButton(String text, int index)
    {
        MyRadioButton button = MyRadioButton.createRadioButton();
        button.setText(text);
        button.setTag(Integer.valueOf(index));
        button.setTextColor(AppUtil
                .getColorStateList2(R.drawable.tab_host_bar_font_selector));
        button.setBackgroundResource(R.drawable.s_btn_checked_gray_black);
        return button;
    }

    public void setModel(TabList model)
    {
        this.model = model;
        int itemCount = model.items.size();
        MyRadioButton[] views = new MyRadioButton[itemCount];
        for (int i = 0; i < itemCount; i++)
        {
            TabItem d = model.items.get(i);
            d.index = i;
            views[i] = createTabButton(d.title, d.index);
        }

        // Looks the bar up again by id inside the inflated layout, replacing the reference set in
        // the constructor.
        tabGroup = (FlowRadioGroup) findViewById(R.id.main_menu_bar);
        tabGroup.setViews(views, 0);
        tabGroup.setColumnCount(views.length);
        tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        // Shows tab 0 directly. An empty model throws ArrayIndexOutOfBoundsException here.
        showTab((Integer) views[0].getTag());
    }

    void showTab(int index)
    {
        // Only one content view is attached at a time. A new view is created on every switch, so a
        // tab's view state is not kept.
        if (currentView != null)
        {
            removeView(currentView);
            currentView = null;
        }
        TabItem item = model.items.get(index);
        currentView = item.viewFactory.createView();
        if (item.scrollable)
        {
            ScrollView scrollView = new ScrollView(getContext());
            scrollView.setFillViewport(true);
            scrollView.addView(currentView);
            currentView = scrollView;
        }
        int lastIndex = getContentIndex();
        addView(currentView, lastIndex, contentParams);
    }

    /**
     * The content goes above the tab bar (child 0) or below it (child 1), depending on tabBarBottom.
     */
    int getContentIndex()
    {
        return tabBarBottom ? 0 : 1;
    }

    public void setTabsVisible(boolean visible)
    {
        AppUtil.toggleGone(tabGroup, visible);
    }

    public FlowRadioGroup getTabGroup()
    {
        return tabGroup;
    }
}
