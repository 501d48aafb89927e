/*
 * Shows one level of a weapon: its name and icon, two HTML blocks of stats, and up to two cost
 * rows. bind picks level i from the list the level rows were loaded into and fills the text views.
 * It shows the next-upgrade cost only for levels that can be upgraded, and the cumulative cost
 * only past the first level. The layout must supply every id looked up in the constructor.
 */
package com.jalletia.qmqz.weapon;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.qmqz.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.TextUtil;

import java.util.ArrayList;

public class WeaponLevelInfoView extends MyLinearLayout {

    TextView nameView;
    TextView attr1View;
    TextView attr2View;
    ImageView iconView;
    WeaponLevelupCostView nextLevelupCostView;
    WeaponLevelupCostView totalLevelupCostView;

    public WeaponLevelInfoView(Context context) {
        super(context);
        // Inflating comes first because the findViewById calls below search the inflated layout.
        inflateLayout(R.layout.weapon_level_info);
        this.nameView = findViewById(R.id.name);
        this.attr1View = findViewById(R.id.attr1);
        this.attr2View = findViewById(R.id.attr2);
        this.iconView = findViewById(R.id.icon);
        this.nextLevelupCostView = findViewById(R.id.next_levelup_cost);
        this.totalLevelupCostView = findViewById(R.id.total_levelup_cost);
    }

    /**
     * str is the label shown in the total-cost title, i the index into arrayList, str2 the weapon
     * type and str3 how the weapon is obtained; an i outside the list throws
     * IndexOutOfBoundsException.
     */
    public void bind(String str, int i, ArrayList<WeaponInfoActivity.WeaponLevelData> arrayList, String str2, String str3) {
        WeaponInfoActivity.WeaponLevelData weaponLevelData = arrayList.get(i);
        this.nameView.setText(weaponLevelData.name);
        this.iconView.setBackgroundResource(weaponLevelData.icon);
        // This one string resource is passed with every value to TextUtil.wrapColor before the
        // text goes through Html.fromHtml, and <br /> separates the lines.
        String string2 = AppUtil.getString2(R.string.font_zheng_wen);
        String attr1 = String.format("伤害　：　%s<br />精度　：　%s<br />跑动　：　%s<br />弹药　：　%s<br />射速　：　%s<br />稳定　：　%s<br />射程　：　%s<br />穿甲　：　%s",
                TextUtil.wrapColor(weaponLevelData.hurt, string2),
                TextUtil.wrapColor(weaponLevelData.hit, string2),
                TextUtil.wrapColor(weaponLevelData.move, string2),
                TextUtil.wrapColor(weaponLevelData.bulletNum, string2),
                TextUtil.wrapColor(weaponLevelData.speed, string2),
                TextUtil.wrapColor(weaponLevelData.kick, string2),
                TextUtil.wrapColor(weaponLevelData.bulletRange, string2),
                TextUtil.wrapColor(weaponLevelData.pass, string2));
        this.attr1View.setText(Html.fromHtml(attr1));
        String html2 = String.format("武器类型：%s<br />武器星级：%s<br />获取方法：%s<br />生化打击：%s<br />英雄打击：%s<br />快速切枪：%s<br />快速切弹：%s<br />瞄准镜　：%s",
                TextUtil.wrapColor(str2, string2),
                TextUtil.wrapColor(weaponLevelData.level, string2),
                TextUtil.wrapColor(str3, string2),
                TextUtil.wrapColor(weaponLevelData.bioDamage, string2),
                TextUtil.wrapColor(weaponLevelData.heroDamage, string2),
                TextUtil.wrapColor(weaponLevelData.quickSwapGun, string2),
                TextUtil.wrapColor(weaponLevelData.quickSwapBullet, string2),
                TextUtil.wrapColor(weaponLevelData.scope, string2));
        this.attr2View.setText(Html.fromHtml(html2));
        // Hidden views are shown again explicitly because the same view can be bound again for
        // another level.
        if (weaponLevelData.isUpgradable()) {
            AppUtil.toggleGone(this.nextLevelupCostView, false);
            this.nextLevelupCostView.setCosts("下级强化花费：", weaponLevelData.levelupPoint, weaponLevelData.levelupFragment, weaponLevelData.levelupCard);
        } else {
            AppUtil.toggleGone(this.nextLevelupCostView, true);
        }
        // The total is the sum of the upgrade costs of levels 0 to i-1, which is what it takes to
        // reach level i; for i = 2 it adds the point, fragment and card costs of entries 0 and 1.
        // Level 0 has no such cost, so the row is hidden.
        if (i != 0) {
            int i2;
            AppUtil.toggleGone(this.totalLevelupCostView, false);
            i2 = 0;
            int i3 = 0;
            int i4 = 0;
            for (int i5 = 0; i5 < i; i5++) {
                WeaponInfoActivity.WeaponLevelData weaponLevelData2 = (WeaponInfoActivity.WeaponLevelData) arrayList.get(i5);
                i3 += weaponLevelData2.levelupPoint;
                i4 += weaponLevelData2.levelupFragment;
                i2 += weaponLevelData2.levelupCard;
            }
            this.totalLevelupCostView.setCosts(String.format("初始到%s共花费：", str), i3, i4, i2);
            return;
        }
        AppUtil.toggleGone(this.totalLevelupCostView, true);
    }
}
