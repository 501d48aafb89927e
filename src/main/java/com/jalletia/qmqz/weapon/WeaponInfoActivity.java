/*
 * Weapon detail page and the data model behind it. onCreate reads a weapon name from the extras,
 * builds a WeaponData from the database with fromName, and hands it to WeaponInfoPanel. The panel
 * shows a WeaponInfoView in a scroll view and attaches comments keyed by the weapon. WeaponData
 * holds a weapon row plus its weapon_level rows as WeaponLevelData, one per enhancement level, and
 * WeaponInfoView turns those levels into level choices.
 */
package com.jalletia.qmqz.weapon;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import com.jalletia.activity.MyPageTabSubActiity;
import com.jalletia.chat.ChatKeys;
import com.jalletia.qmqz.R;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyScrollView;
import com.jalletia.util.TextUtil;
import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.TypeChoiceView;

import java.io.Serializable;
import java.util.ArrayList;

public class WeaponInfoActivity extends MyPageTabSubActiity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundles = getIntent().getExtras();
		String weaponName2 = bundles.getString(AppUtil
				.getString2(R.string.activity_data));
		WeaponData weaponData = WeaponData.fromName(weaponName2);

		WeaponInfoPanel weaponInfo = new WeaponInfoPanel(this);
		weaponInfo.setComment(weaponData);
		setContentView(weaponInfo);
	}

	public static class WeaponInfoPanel extends MyCommentView {
		WeaponInfoView infoView = new WeaponInfoView(getContext());

		public WeaponInfoPanel(Context context) {
			super(context);

			MyScrollView scrollView = new MyScrollView(getContext());
			scrollView.addContentView(infoView);
			addChildView(scrollView);
		}

		public void setComment(WeaponData weaponData) {
			infoView.setWeapon(weaponData);

			// Comments are keyed by the weapon name and a cache key made of weapon_ followed by
			// the name.
			ChatKeys.ChatKey chatKey = new ChatKeys.ChatKey(weaponData.name,
					weaponData.getCacheKey());
			setComment(chatKey);
		}
	}

	public static class WeaponInfoView extends MyLinearLayout {
		public WeaponInfoView(Context context) {
			super(context);

			inflateLayout(R.layout.weapon_info);

			// The level view is added to the choice container here, before setWeapon supplies the
			// choices.
			levelAdapter = new WeaponLevelInfoView(getContext());
			levelContainer = (TypeChoiceContainer) findViewById(R.id.level_container);
			levelContainer.addItem(levelAdapter);
			infoText = (TextView) findViewById(R.id.info);
		}

		TextView infoText;

		TypeChoiceContainer levelContainer;
		WeaponLevelInfoView levelAdapter;

		public void setWeapon(WeaponData weaponData) {
			infoText.setText(TextUtil.indentParagraphs(weaponData.info));
			int count = weaponData.levels.size();
			String title;
			WeaponLevelData level;
			ArrayList<TypeChoiceView.ChoiceItem> choiceItems = new ArrayList<TypeChoiceView.ChoiceItem>();
			for (int i = 0; i < count; i++) {
				level = weaponData.levels.get(i);
				// A single level gets one initial title that says whether it has upgrade costs.
				// Otherwise index 0 is the initial level and index i is enhancement i, so three
				// levels give initial, enhancement 1 and enhancement 2.
				title = (count == 1 ? String.format("初始（%s）",
						level.isUpgradable() ? "暂无强化数据" : "不可强化") : i == 0 ? "初始"
						: ("强化" + i));
				TypeChoiceView.ChoiceItem choiceItem = new TypeChoiceView.ChoiceItem(title, null);
				choiceItems.add(choiceItem);
			}
			count = choiceItems.size();
			// The third argument is the choice count capped at 5, so 7 levels pass 5 and 3 levels
			// pass 3; the listener is bound to this weapon.
			levelContainer.setChoices(0, choiceItems, count > 5 ? 5
					: choiceItems.size(),
					new WeaponTypeChoiceListener(this, weaponData));
		}
	}

	/**
	 * One enhancement level of a weapon, read from a weapon_level row. Stats are kept as the text
	 * stored in the database, while icon and the three upgrade costs are integers.
	 */
	public static class WeaponLevelData {
		String name;
		String hurt;
		String speed;
		String hit;
		String kick;
		String move;
		String bulletRange;
		String bulletNum;
		String pass;
		String bioDamage;
		String heroDamage;
		String quickSwapBullet;
		String quickSwapGun;
		String scope;
		/**
		 * Upgrade costs of this level; zero means that resource is not needed.
		 */
		int levelupPoint;
		int levelupCard;
		int levelupFragment;
		int icon;
		String level;

		/**
		 * Each field is read from a column of the current row; several columns map to differently
		 * named fields, such as yingxiong_daji to heroDamage.
		 */
		public static WeaponLevelData fromCursor(Cursor cursor) {
			WeaponLevelData level = new WeaponLevelData();
			level.level = MyDBManager.getStringColumn(cursor, "level");
			level.name = MyDBManager.getStringColumn(cursor, "name");
			level.hurt = MyDBManager.getStringColumn(cursor, "hurt");
			level.speed = MyDBManager.getStringColumn(cursor, "speed");
			level.hit = MyDBManager.getStringColumn(cursor, "hit");
			level.kick = MyDBManager.getStringColumn(cursor, "kick");
			level.move = MyDBManager.getStringColumn(cursor, "move");

			level.bulletRange = MyDBManager.getStringColumn(cursor, "bullet_range");
			level.bulletNum = MyDBManager.getStringColumn(cursor, "bullet_num");
			level.kick = MyDBManager.getStringColumn(cursor, "kick");

			level.pass = MyDBManager.getStringColumn(cursor, "pass");
			level.heroDamage = MyDBManager.getStringColumn(cursor, "yingxiong_daji");
			level.bioDamage = MyDBManager.getStringColumn(cursor, "shenghua_daji");
			level.quickSwapGun = MyDBManager.getStringColumn(cursor, "qieqiang");
			level.quickSwapBullet = MyDBManager.getStringColumn(cursor, "qiedan");
			level.icon = MyDBManager.getIntFromString(cursor, "icon");
			level.levelupPoint = MyDBManager.getIntColumn(cursor, "levelup_point_int");
			level.levelupFragment = MyDBManager.getIntColumn(cursor,
					"levelup_fragment_int");
			level.levelupCard = MyDBManager.getIntColumn(cursor, "levelup_card_int");

			return level;
		}

		public boolean isUpgradable() {
			// A level counts as upgradable when any of the three costs is non-zero; if all three
			// are zero it is not upgradable.
			return levelupCard != 0 || levelupFragment != 0 || levelupPoint != 0;
		}
	}

	/**
	 * A weapon row and its levels; levels starts empty and is filled by loadLevels.
	 */
	public static class WeaponData implements Serializable {
		private static final long serialVersionUID = 1l;
		int icon;
		public String name;
		public String type;
		public String info;
		public String source;
		public String finderAdapter;
		public String video;
		ArrayList<WeaponLevelData> levels = new ArrayList<WeaponInfoActivity.WeaponLevelData>();

		public static void fillFromCursor(WeaponData weaponData, Cursor cursor) {
			weaponData.icon = MyDBManager.getIntFromString(cursor, "icon");
			weaponData.name = MyDBManager.getStringColumn(cursor, "name");
			weaponData.info = MyDBManager.getStringColumn(cursor, "info");
			weaponData.type = MyDBManager.getStringColumn(cursor, "type");
			// The get column is stored as source.
			weaponData.source = MyDBManager.getStringColumn(cursor, "get");
			weaponData.finderAdapter = MyDBManager.getStringColumn(cursor,
					"finder_adapter");
			weaponData.video = MyDBManager.getStringColumn(cursor, "video");
		}

		/**
		 * Queries the weapon_level rows whose src equals the quoted weapon name and passes each
		 * one to a WeaponInfoRowHandler built on this weaponData, so name must already be set.
		 */
		protected static void loadLevels(WeaponData weaponData) {
			MyDBManager
					.queryForEach(
							String.format(
									"select * from weapon_level where src = %s",
									MyDBManager.sqlQuote(weaponData.name)),
							new WeaponInfoRowHandler(weaponData));
		}

		/**
		 * Builds from a cursor already positioned on a weapon row, then runs a second query for
		 * that weapon's levels.
		 */
		public static WeaponData fromCursor(Cursor cursor) {
			WeaponData weaponData = new WeaponData();
			fillFromCursor(weaponData, cursor);
			loadLevels(weaponData);
			return weaponData;
		}

		public static WeaponData fromName(String weaponName) {
			WeaponData weaponData = new WeaponData();
			MyDBManager
					.queryForEach(
							String.format(
									"select * from weapon where name = %s",
									MyDBManager.sqlQuote(weaponName)),
							new WeaponInfoLoadCallback(weaponData));
			// loadLevels quotes weaponData.name, so it runs after the weapon query's callback has
			// had the chance to fill the object.
			loadLevels(weaponData);
			return weaponData;
		}

		public String getCacheKey() {
			return "weapon_" + name;
		}
	}
}
