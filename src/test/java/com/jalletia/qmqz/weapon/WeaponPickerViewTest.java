package com.jalletia.qmqz.weapon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
    WeaponTypeActivity tab;
    WeaponPickerView picker;

    @Before
    public void openWeaponTab() throws Exception
    {
        TestDatabase.importDatabase();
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
        assertEquals(Arrays.asList("AK47", "沙漠之鹰", "M4A1"), names());

        TypeChoiceView types = TestScreens.find(picker, TypeChoiceView.class);
        types.performItemClick(types.getChildAt(0), 0, 0);
        TestScreens.idle();
        assertEquals(Arrays.asList("沙漠之鹰"), names());

        picker.getEditText().setText("m4");
        assertEquals(Arrays.asList("M4A1"), names());
    }

    @Test
    public void tappingAWeaponOpensThePagerOverTheListedWeapons()
    {
        WeaponPickerView.WeaponGridView grid = picker.weaponGridView;
        grid.performItemClick(grid.getChildAt(2), 2, 0);

        Intent next = shadowOf(tab).getNextStartedActivity();
        assertEquals(WeaponViewPagerActivity.class.getName(), next.getComponent().getClassName());
        MyViewPagerActivity.ViewPagerData data = (MyViewPagerActivity.ViewPagerData)
                next.getSerializableExtra(tab.getString(R.string.activity_data));
        assertEquals(Arrays.asList("AK47", "沙漠之鹰", "M4A1"), data.items);
        assertEquals(2, data.position);
    }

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
