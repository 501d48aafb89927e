/*
 * Tests the hero and equipment lists and the game-launch action, each against a freshly imported
 * database plus rows the test inserts. The type screens fill a MyGridView after an idle. A grid
 * tap starts an About activity, and its intent is fed to a real build of that activity to check
 * the title and text. names flattens a grid's items into their texts.
 */
package com.jalletia.qmqz.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.jalletia.qmqz.R;
import com.jalletia.qmqz.TestDatabase;
import com.jalletia.qmqz.equipment.EquipmentAboutActivity;
import com.jalletia.qmqz.TestScreens;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyGridView;
import com.jalletia.util.TypeChoiceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class HeroTypeActivityTest
{
    @Test
    public void listsTheHeroesOfTheLastCampAndOpensOne() throws Exception
    {
        TestDatabase.importDatabase();
        // Two rows share the 叛军 camp and one is 生化, so the grid's camp filter is visible in the
        // result.
        TestDatabase.insert("hero", "name, camp, attr", "灵狐者", "叛军", "敏捷");
        TestDatabase.insert("hero", "name, camp, attr", "终结者", "生化", "强壮");
        TestDatabase.insert("hero", "name, camp, attr", "刀锋", "叛军", "迅捷");

        HeroTypeActivity heroes = Robolectric.buildActivity(HeroTypeActivity.class).setup().get();
        TestScreens.idle();
        // Only the 叛军 heroes appear, in insert order; the 生化 row is left out.
        assertEquals(Arrays.asList("灵狐者", "刀锋"), names(heroes.grid));

        // The view passed is the grid child at the same position, 1, the second listed hero.
        heroes.grid.performItemClick(heroes.grid.getChildAt(1), 1, 0);
        Intent next = shadowOf(heroes).getNextStartedActivity();
        assertEquals(HeroAboutActivity.class.getName(), next.getComponent().getClassName());
        // The activity_data extra carries the pixel size of R.dimen.dp292, compared as an int with
        // 0 as the missing default.
        assertEquals(heroes.getResources().getDimensionPixelSize(R.dimen.dp292),
                next.getIntExtra(heroes.getString(R.string.activity_data), 0));

        HeroAboutActivity detail = Robolectric.buildActivity(HeroAboutActivity.class, next).setup().get();
        assertEquals("刀锋", detail.getPageTitle());
        // The detail line uses full-width spaces around the colon, so the searched text must use
        // them too.
        assertTrue(TestScreens.textShown(detail.getWindow().getDecorView(), "属性　:　迅捷"));
    }

    @Test
    public void listsEquipmentOfAChosenTypeBySubTypeAndOpensOne() throws Exception
    {
        TestDatabase.importDatabase();
        // attr holds newline-separated name:value pairs; two 手雷-type rows with sub_type 2 and 1,
        // and one 装甲 row.
        TestDatabase.insert("equipment", "name, type, sub_type, attr, get", "烟雾弹", "手雷", "2", "范围:大\n时间:5秒", "商城");
        TestDatabase.insert("equipment", "name, type, sub_type, attr, get", "手雷", "手雷", "1", "伤害:100\n范围:中", "任务");
        TestDatabase.insert("equipment", "name, type, sub_type, attr, get", "头盔", "装甲", "1", "防御:10\n重量:1", "商城");

        EquipmentTypeActivity equipment = Robolectric.buildActivity(EquipmentTypeActivity.class).setup().get();
        TestScreens.idle();
        // Before any type is chosen, only the 装甲 item is listed.
        assertEquals(Arrays.asList("头盔"), names(equipment.grid));

        TypeChoiceView types = TestScreens.find(equipment.getWindow().getDecorView(), TypeChoiceView.class);
        types.performItemClick(types.getChildAt(0), 0, 0);
        TestScreens.idle();
        // Choosing type index 0 lists both 手雷 items by sub_type, 1 before 2, which reverses their
        // insert order.
        assertEquals(Arrays.asList("手雷", "烟雾弹"), names(equipment.grid));

        equipment.grid.performItemClick(equipment.grid.getChildAt(1), 1, 0);
        Intent next = shadowOf(equipment).getNextStartedActivity();
        EquipmentAboutActivity detail = Robolectric.buildActivity(EquipmentAboutActivity.class, next).setup().get();
        assertEquals("烟雾弹", detail.getPageTitle());
        // The detail screen shows the item's type with the same full-width spacing as the hero
        // screen.
        assertTrue(TestScreens.textShown(detail.getWindow().getDecorView(), "类型　:　手雷"));
    }

    @Test
    public void gameActionStartsTheInstalledGame() throws Exception
    {
        TestDatabase.importDatabase();
        // The game is registered in the shadow package manager as installed, with a
        // MAIN/LAUNCHER/DEFAULT activity the action can resolve.
        ComponentName game = new ComponentName("com.crisisfire.android.uc", "com.crisisfire.android.uc.UnityPlayerNativeActivity");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = game.getPackageName();
        pm.installPackage(info);
        pm.addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        launcher.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(game, launcher);

        HeroTypeActivity heroes = Robolectric.buildActivity(HeroTypeActivity.class).setup().get();
        // Clears intents started during setup, so the next one read is the action button's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        TestScreens.find(heroes.getWindow().getDecorView(), ActionBarItem.class).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent must name exactly the registered game component.
        assertEquals(game, started.getComponent());
    }

    /**
     * Collects the text of each item from getItems in order, each item being an ImageTextItem.
     */
    static List<String> names(MyGridView grid)
    {
        List<String> names = new ArrayList<String>();
        for (Object item : grid.getItems())
        {
            names.add(((ImageText.ImageTextItem) item).text);
        }
        return names;
    }
}
