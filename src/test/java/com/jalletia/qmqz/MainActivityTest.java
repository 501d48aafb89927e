package com.jalletia.qmqz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlags;
import com.android.sdksandbox.flags.Flags;
import com.jalletia.chat.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    MainActivity main;
    FeatureFlags platformFlags;

    @Before
    public void start() throws Exception
    {
        TestDatabase.importDatabase();
        // The tab bar hosts its tabs through LocalActivityManager; on SDK 35 that asks the
        // system about sandboxed SDK activities, which Robolectric can't answer: that check is off.
        platformFlags = ReflectionHelpers.getStaticField(Flags.class, "FEATURE_FLAGS");
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(platformFlags);
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.idle();
    }

    @After
    public void restoreFlags()
    {
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", platformFlags);
    }

    @Test
    public void showsTheSixTabsWithTheWeaponTabFirst()
    {
        RadioGroup bar = (RadioGroup) main.findViewById(com.jalletia.util.R.id.main_menu_bar);
        assertEquals(6, bar.getChildCount());
        assertEquals("武器库", ((RadioButton) bar.getChildAt(0)).getText().toString());
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof WeaponTypeActivity);

        ((RadioButton) bar.getChildAt(5)).performClick();
        ChatActivity chat = (ChatActivity) main.getLocalActivityManager().getCurrentActivity();
        assertEquals("水区", chat.getPageTitle());
        assertEquals("全民枪战助手_shuiqu", chat.getIntent().getStringExtra(main.getString(R.string.id)));
    }

    @Test
    public void backExitsOnlyWhenPressedTwice()
    {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        TextView tip = (TextView) ShadowToast.getLatestToast().getView().findViewById(com.jalletia.base.R.id.tip_msg);
        assertEquals("再按一次退出软件", tip.getText().toString());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
