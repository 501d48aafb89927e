/*
 * Tests the weapon tab's picker and compare views over three inserted weapons of two types.
 * openWeaponTab builds WeaponTypeActivity and finds its WeaponPickerView, the state every test
 * starts from. names reads the picker grid's items, and pick drives the search dialog that the
 * compare view's headers open.
 */
package com.jalletia.qmqz.weapon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalletia.qmqz.R;
import com.jalletia.qmqz.TestDatabase;
import com.jalletia.qmqz.TestScreens;
import com.jalletia.qmqz.WeaponTypeActivity;
import com.jalletia.util.ImageText;
import com.jalletia.util.TypeChoiceView;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeaponPickerViewTest
{
    /**
     * The weapon tab activity built fresh for each test.
     */
    WeaponTypeActivity tab;
    /**
     * The picker found in the tab's window; both the filter test and the pager test work on its
     * grid.
     */
    WeaponPickerView picker;

    @Before
    public void openWeaponTab() throws Exception
    {
        TestDatabase.importDatabase();
        // Two 步枪 weapons and one 手枪, with name_py holding a lowercase form of each name.
        TestDatabase.insert("weapon", "name, name_py, type, icon", "AK47", "ak47", "步枪", "ak47");
        TestDatabase.insert("weapon", "name, name_py, type, icon", "沙漠之鹰", "smzy", "手枪", "");
        TestDatabase.insert("weapon", "name, name_py, type, icon", "M4A1", "m4a1", "步枪", "");
        tab = Robolectric.buildActivity(WeaponTypeActivity.class).setup().get();
        TestScreens.idle();
        picker = TestScreens.find(tab.getWindow().getDecorView(), WeaponPickerView.class);
    }

    @Test
    public void listsEveryWeaponThenFiltersByTypeAndName()
    {
        // Unfiltered, the grid lists every weapon in insert order.
        assertEquals(Arrays.asList("AK47", "沙漠之鹰", "M4A1"), names());

        TypeChoiceView types = TestScreens.find(picker, TypeChoiceView.class);
        types.performItemClick(types.getChildAt(0), 0, 0);
        TestScreens.idle();
        // Type index 0 keeps only the 手枪 weapon.
        assertEquals(Arrays.asList("沙漠之鹰"), names());

        // Typing m4 yields the 步枪 M4A1 although 手枪 was chosen before, so the name search runs
        // across all types; it is checked without an idle.
        picker.getEditText().setText("m4");
        assertEquals(Arrays.asList("M4A1"), names());
    }

    @Test
    public void tappingAWeaponOpensThePagerOverTheListedWeapons()
    {
        WeaponPickerView.WeaponGridView grid = picker.weaponGridView;
        // Position 2 is M4A1, the third listed weapon.
        grid.performItemClick(grid.getChildAt(2), 2, 0);

        Intent next = shadowOf(tab).getNextStartedActivity();
        assertEquals(WeaponViewPagerActivity.class.getName(), next.getComponent().getClassName());
        MyViewPagerActivity.ViewPagerData data = (MyViewPagerActivity.ViewPagerData)
                next.getSerializableExtra(tab.getString(R.string.activity_data));
        // The pager receives every listed name and the tapped index, so it opens on M4A1 and can
        // page across all three.
        assertEquals(Arrays.asList("AK47", "沙漠之鹰", "M4A1"), data.items);
        assertEquals(2, data.position);
    }

    @Test
    public void comparesTwoPickedWeaponsLevelByLevel()
    {
        // AK47 gets levels 3 and 4 and M4A1 only level 3; only the first row sets
        // levelup_point_int, to 500.
        TestDatabase.insert("weapon_level", "src, level, hurt, levelup_point_int", "AK47", "3", "30", 500);
        TestDatabase.insert("weapon_level", "src, level, hurt", "AK47", "4", "36");
        TestDatabase.insert("weapon_level", "src, level, hurt", "M4A1", "3", "28");
        WeaponCompareView compare = TestScreens.find(tab.getWindow().getDecorView(), WeaponCompareView.class);

        pick(compare, compare.getLeftItem(), "AK47");
        // With one side picked, no damage row is shown yet.
        assertFalse(TestScreens.textShown(compare, "伤害"));
        pick(compare, compare.getRightItem(), "M4A1");
        // The picked names are drawn in the page's text colour, not white on the light header.
        assertEquals(tab.getResources().getColor(R.color.font_zheng_wen), compare.getRightItem().getTextView().getCurrentTextColor());
        // With both sides picked, the table shows level-3 damage for each: 30 and 28.
        assertTrue(TestScreens.textShown(compare, "30"));
        assertTrue(TestScreens.textShown(compare, "28"));

        // The left level button steps to the next upgrade level and the table follows.
        compare.levelupText1.performClick();
        // One click moves the left side from level 3 to 4, labelled 强化1, and its damage becomes 36
        // in place of 30.
        assertEquals("强化1", compare.levelupText1.getText().toString());
        assertTrue(TestScreens.textShown(compare, "36"));
        assertFalse(TestScreens.textShown(compare, "30"));
    }

    /** Taps a header, then the weapon in the search dialog it opens. */
    void pick(WeaponCompareView compare, View header, String name)
    {
        // The header click opens compare.dialog, and the results grid is searched in that dialog's
        // own window.
        header.performClick();
        WeaponPickerView.WeaponGridView results = TestScreens.find(compare.dialog.getWindow().getDecorView(),
                WeaponPickerView.WeaponGridView.class);
        // Each item whose text equals the name is clicked; a name not listed clicks nothing, and
        // the later assertions fail.
        for (int i = 0; i < results.getCount(); i++)
        {
            if (((ImageText.ImageTextItem) results.getItemAtPosition(i)).text.equals(name))
                results.performItemClick(null, i, 0);
        }
    }

    /**
     * Texts of the picker grid's items in their listed order.
     */
    List<String> names()
    {
        List<String> names = new ArrayList<String>();
        for (Object item : picker.weaponGridView.getItems())
        {
            names.add(((ImageText.ImageTextItem) item).text);
        }
        return names;
    }
}
