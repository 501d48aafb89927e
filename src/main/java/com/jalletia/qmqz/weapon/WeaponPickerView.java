/*
 * A weapon picker: a search box and a bar of weapon-type choices above an image grid. Typing goes
 * to WeaponSearchListener and a type choice goes to WeaponTypeFilterListener. Both build a SQL
 * query and hand it to the grid's loadItems, which maps the rows through WeaponItemMapper. Tapping
 * a grid item opens WeaponViewPagerActivity at the tapped position, with each loaded name as a
 * page.
 */
package com.jalletia.qmqz.weapon;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;
import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.TypeChoiceView;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.util.ArrayList;

public class WeaponPickerView extends MyEditText.EditTextContainer {

    WeaponGridView weaponGridView = new WeaponGridView(getContext());

    public static class WeaponGridView extends ImageTextGridView {

        int itemWidth = AppUtil.getDimensionPixelSize2(R.dimen.dp125);
        /**
         * The height keeps a 26:11 width-to-height ratio using integer division; a 250 px width
         * gives 2750 / 26 = 105 px.
         */
        int itemHeight = itemWidth * 11 / 26;
        int textColor = AppUtil.getColor2(R.color.font_black_3);
        int textSize = AppUtil.getDimensionPixelSize2(R.dimen.sp14);

        public WeaponGridView(Context context) {
            super(context);
            setSpacing(AppUtil.getDimensionPixelSize2(R.dimen.dp20));
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The names are collected in grid order, so position points to the same weapon in the
            // pager's list.
            ArrayList<String> texts = new ArrayList<>();
            ArrayList<ImageText.ImageTextItem> items = (ArrayList<ImageText.ImageTextItem>) (ArrayList) getItems();
            for (ImageText.ImageTextItem item : items) {
                texts.add(item.text);
            }
            MyViewPagerActivity.ViewPagerData viewPagerData = new MyViewPagerActivity.ViewPagerData(texts, position);
            WeaponViewPagerActivity.start(getContext(), WeaponViewPagerActivity.class, viewPagerData);
        }

        @Override
        public void onItemViewCreated(ImageText imageText) {
            imageText.setBackgroundResource(R.drawable.white_border_gray);
            imageText.setTextLayoutSize(itemWidth, itemHeight);
            imageText.setIconBackgroundColor(AppUtil.getColor2(R.color.transparent));
            imageText.setTextColor(textColor);
            imageText.setTextSizePx(textSize);
        }

        public void loadItems(String sql) {
            // Delegates to the base loader and maps each result row through WeaponItemMapper.
            loadItems(sql, 2, new WeaponItemMapper(this));
        }
    }

    public WeaponPickerView(Context context) {
        super(context);
        TypeChoiceContainer choiceContainer = new TypeChoiceContainer(getContext());
        showWithResultCallback("输入名字或拼音首字母以搜索", choiceContainer, new WeaponSearchListener(this));
        ArrayList<TypeChoiceView.ChoiceItem> choiceItems = new ArrayList<>();
        choiceItems.add(new TypeChoiceView.ChoiceItem("手", "手枪"));
        choiceItems.add(new TypeChoiceView.ChoiceItem("狙", "狙击枪"));
        choiceItems.add(new TypeChoiceView.ChoiceItem("冲", "冲锋枪"));
        choiceItems.add(new TypeChoiceView.ChoiceItem("\u9730", "\u9730\u5f39\u67aa"));
        choiceItems.add(new TypeChoiceView.ChoiceItem("步", "步枪"));
        choiceItems.add(new TypeChoiceView.ChoiceItem("机", "机枪"));
        // Its empty value is what lets this choice show all types.
        choiceItems.add(new TypeChoiceView.ChoiceItem("全", ""));
        choiceContainer.setChoices(6, choiceItems, 7, new WeaponTypeFilterListener(this));
        choiceContainer.addItem(weaponGridView);
    }
}
