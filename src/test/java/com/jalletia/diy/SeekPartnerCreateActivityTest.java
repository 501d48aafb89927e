/*
 * Robolectric tests for the partner profile form. openTheForm sets up AppUtil with a throwaway
 * activity, signs in a stub player and builds a two-item form. It then opens the create screen
 * with the form serialised under activity_data. publish clicks the BtnAdd button and waits for
 * idle, and line(i) reads the i-th list row as a PartnerEditLine. signIn and signOut are static so
 * the partner list tests reuse them.
 */
package com.jalletia.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jalletia.qmqz.TestScreens;
import com.jalletia.util.AppUtil;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.R;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.login.Loginable;
import com.umeng.comm.core.sdkmanager.LoginSDKManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SeekPartnerCreateActivityTest
{
    SeekPartnerCreateActivity create;

    @Before
    public void openTheForm()
    {
        AppUtil.init(Robolectric.buildActivity(Activity.class).create().get());
        signIn();
        SeekPartnerListActivity.PartnerFormData form = new SeekPartnerListActivity.PartnerFormData("seekpartner");
        // The nickname item is required, as the missing-field test shows: leaving it empty blocks
        // publishing.
        form.addItem("游戏昵称", true, true);
        // The city item is optional; when left blank it is returned as an empty string.
        form.addItem("所在城市", false);
        Bundle args = SeekPartnerCreateActivity.createPageArgs("玩家资料创建");
        args.putSerializable(RuntimeEnvironment.getApplication().getString(R.string.activity_data), form);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeekPartnerCreateActivity.class).putExtras(args);
        create = Robolectric.buildActivity(SeekPartnerCreateActivity.class, intent).setup().get();
    }

    @Test
    public void publishingWithoutARequiredFieldNamesIt()
    {
        // Only the city is filled in, so publishing fails on the required nickname.
        line(1).setValue("上海");
        publish();
        // The reason is read from the tip_msg view of the latest toast, and the screen stays open.
        TextView tip = (TextView) ShadowToast.getLatestToast().getView().findViewById(com.jalletia.base.R.id.tip_msg);
        assertEquals("游戏昵称未填写", tip.getText().toString());
        assertFalse(create.isFinishing());
    }

    @Test
    public void publishingReturnsTheFilledForm()
    {
        // Only the nickname is filled in; the result still lists the city, empty, with the keys in
        // form order.
        line(0).setValue("阿枪");
        publish();
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        SeekPartnerListLoadder.PartnerListData data = (SeekPartnerListLoadder.PartnerListData)
                shadowOf(create).getResultIntent().getSerializableExtra(AppUtil.getString2(R.string.activity_data));
        // The returned data serialises to JSON with one key per form item.
        assertEquals("{\"游戏昵称\":\"阿枪\",\"所在城市\":\"\"}", data.toJson().toString());
    }

    /** A player already signed in to the community. */
    static void signIn()
    {
        // Registers a stub sign-in: login completes at once with code 200 and the config's current
        // user, isLogined always returns true, and logout does nothing.
        LoginSDKManager.getInstance().addAndUse(new Loginable()
        {
            public void login(Context context, LoginListener listener)
            {
                listener.onComplete(200, CommunityFactory.getCommSDK(context).getConfig().loginedUser);
            }

            public void logout(Context context, LoginListener listener)
            {
            }

            public boolean isLogined(Context context)
            {
                return true;
            }
        });
        CommUser player = new CommUser();
        player.id = "p1";
        player.gender = CommUser.Gender.FEMALE;
        // The player is set on the SDK config, which is where the stub's login reads the user
        // from.
        CommunityFactory.getCommSDK(RuntimeEnvironment.getApplication()).getConfig().loginedUser = player;
    }

    @After
    public void leaveSignedOut()
    {
        signOut();
    }

    /** Leaves the community signed out, without a registered sign-in, for the tests after. */
    static void signOut()
    {
        // Both the registered sign-in and the config user are cleared, so no state leaks into
        // other test classes.
        LoginSDKManager.getInstance().addAndUse(null);
        CommunityFactory.getCommSDK(RuntimeEnvironment.getApplication()).getConfig().loginedUser = null;
    }

    PartnerEditLine line(int i)
    {
        // getChildAt works on laid-out child views, so index i is the i-th form row only while all
        // rows are on screen.
        return (PartnerEditLine) create.listView.getChildAt(i);
    }

    void publish()
    {
        TestScreens.find(create.getWindow().getDecorView(), BtnAdd.class).performClick();
        TestScreens.idle();
    }
}
