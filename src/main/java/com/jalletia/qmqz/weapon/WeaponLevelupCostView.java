/*
 * Row showing a level's name and its upgrade costs. setCosts writes each non-zero cost into its
 * text view and hides the views of any cost that is zero, so only the costs a level needs are
 * shown.
 */
package com.jalletia.qmqz.weapon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.qmqz.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;

public class WeaponLevelupCostView extends MyLinearLayout {
	public WeaponLevelupCostView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(R.layout.weapon_levelup_cost_view);

		setGravity(Gravity.CENTER_VERTICAL);
		setOrientation(HORIZONTAL);

		nameView = (TextView) findViewById(R.id.name);
		levelupPointView = (TextView) findViewById(R.id.levelup_point);
		levelupPointIcon = (ImageView) findViewById(R.id.icon_levelup_point);

		levelupCardView = (TextView) findViewById(R.id.levelup_card);
		levelupFragmentView = (TextView) findViewById(R.id.levelup_fragment);
		levelupFragmentIcon = (ImageView) findViewById(R.id.icon_levelup_fragment);
	}

	TextView nameView;
	TextView levelupPointView;
	ImageView levelupPointIcon;
	TextView levelupCardView;
	TextView levelupFragmentView;
	ImageView levelupFragmentIcon;

	public void setCosts(String name, int levelupPoint, int levelupFragment,
			int levelupCard) {
		nameView.setText(name);
		// Text is set only for a non-zero cost; a zero cost keeps its old text but is hidden just
		// below.
		if (levelupPoint != 0)
			levelupPointView.setText(String.valueOf(levelupPoint));
		AppUtil.toggleGone(levelupPointView, levelupPoint == 0);
		AppUtil.toggleGone(levelupPointIcon, levelupPoint == 0);

		if (levelupFragment != 0)
			levelupFragmentView.setText(String.valueOf(levelupFragment));
		AppUtil.toggleGone(levelupFragmentView, levelupFragment == 0);
		AppUtil.toggleGone(levelupFragmentIcon, levelupFragment == 0);

		if (levelupCard != 0)
			levelupCardView.setText(String.valueOf(levelupCard) + "张传奇改装卡");
		AppUtil.toggleGone(levelupCardView, levelupCard == 0);
	}
}
